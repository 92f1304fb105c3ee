/*
 * Declares a singleton object that has no members of its own.
 */
package cn.solmeza.tanxian.baselib.common.util

object CountFormatUtils
