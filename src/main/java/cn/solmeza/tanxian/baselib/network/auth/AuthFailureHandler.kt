/*
 * Marker interface with no members; CoordinatedAuthFailureHandler implements it.
 */
package cn.solmeza.tanxian.baselib.network.auth

interface AuthFailureHandler
