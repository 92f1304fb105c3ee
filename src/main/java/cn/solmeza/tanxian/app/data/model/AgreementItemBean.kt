/*
 * Holds one agreement entry; unlike most beans here, not Serializable.
 */
package cn.solmeza.tanxian.app.data.model

data class AgreementItemBean(
    var id: Int,
    var type: Int,
    var name: String,
    var url: String,
    var addtime: Long
)
