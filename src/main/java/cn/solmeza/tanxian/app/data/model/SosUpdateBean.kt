/*
 * Mutable record of mostly nullable strings plus three nullable integers. Every property defaults
 * to null, so an instance can be created empty and filled in one field at a time.
 */
package cn.solmeza.tanxian.app.data.model

data class SosUpdateBean(
    var sid: Int? = null,
    var uid: Int? = null,
    var did: String? = null,
    var lng: String? = null,
    var lat: String? = null,
    var tp: String? = null,
    var rpn: String? = null,
    var rtn: String? = null,
    var rlg: String? = null,
    var rlt: String? = null,
    var rid: String? = null,
    var rn: String? = null,
    var ads: String? = null,
    var egy: String? = null,
    var eau: String? = null,
    var st: String? = null,
    var mrk: String? = null,
    var cn1: String? = null,
    var cn2: String? = null,
    var et: String? = null,
    var cde: String? = null,
    var ste: Int? = null
)
