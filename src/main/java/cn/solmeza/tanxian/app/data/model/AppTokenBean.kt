/*
 * Pairs a token string with an expire value held as Long.
 */
package cn.solmeza.tanxian.app.data.model

data class AppTokenBean(
    var token: String,
    var expire: Long
)
