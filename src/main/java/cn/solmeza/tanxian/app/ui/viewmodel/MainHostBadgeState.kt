package cn.solmeza.tanxian.app.ui.viewmodel

/** 主 Tab 角标聚合 */
data class MainHostBadgeState(
    val messageUnreadCount: Int,
    val rescueWorkCount: Int,
)
