/*
 * Declares an internal singleton object whose body is empty.
 */
package cn.solmeza.tanxian.app.feature.message

internal object OfficeMessagePagingPolicy
