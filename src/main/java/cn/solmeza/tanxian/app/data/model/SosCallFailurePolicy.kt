/*
 * Declares a singleton object with no members or state.
 */
package cn.solmeza.tanxian.app.data.model

object SosCallFailurePolicy
