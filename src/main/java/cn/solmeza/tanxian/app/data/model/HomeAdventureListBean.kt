package cn.solmeza.tanxian.app.data.model

/**
 * 探险点列表实体。
 */
data class HomeAdventureListBean(
    val list: List<HomeAdventureItemBean>,
    val province: List<HomeAdventureAreaBean>,
    val project: List<String>
)
