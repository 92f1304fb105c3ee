/*
 * Holds one agreement record with every field required; implementing Serializable lets Java
 * serialization write it.
 */
package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

data class ThreeAgreementBean(
    var id: Int,
    var title: String,
    var status: Int,
    var time: String,
    var pid: String,
    var code: String,
    var type: String,
    var content: String
) : Serializable
