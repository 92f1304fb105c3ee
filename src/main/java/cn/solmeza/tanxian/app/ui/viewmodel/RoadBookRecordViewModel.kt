package cn.solmeza.tanxian.app.ui.viewmodel

/**
 * Default for RoadBookRecordUiState.quickInputLabels. It is internal, so it is visible only within
 * this module.
 */
internal val defaultQuickInputLabels = listOf(
    "向左转",
    "向右转",
    "靠左走",
    "靠右走",
    "直行",
    "卫生间",
    "商店",
    "景点",
    "休息区",
    "露营区",
    "肉食动物",
    "有水源",
    "可垂钓",
    "渡口",
    "公交站",
)
