/*
 * Holds an invite total and its page of invite item beans.
 */
package cn.solmeza.tanxian.app.data.model

data class MineInviteListBean(
    val count: Int,
    val list: List<MineInviteItemBean>,
)
