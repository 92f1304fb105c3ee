/*
 * Declares an empty interface with no members of its own.
 */
package cn.solmeza.tanxian.app.manager

interface MapToolGateway
