/*
 * Names the four home-map overlay layers, with only the nearby layer visible by default. It also
 * trims any key set down to those four names.
 */
package cn.solmeza.tanxian.app.data.model

/**
 * 首页地图叠加图层 key。
 */
object HomeMapOverlayKeys {
    const val NEARBY = "nearby"
    const val RESCUE = "rescue"
    const val MATERIAL = "material"
    const val OFFICIAL_ROUTE = "official_route"

    private val ALL: Set<String> =
        setOf(NEARBY, RESCUE, MATERIAL, OFFICIAL_ROUTE)

    private val DEFAULT_VISIBLE: Set<String> = setOf(NEARBY)

    /** 默认可见的叠加集合（仅附近用户） */
    fun getDefaultVisible(): Set<String> = DEFAULT_VISIBLE

    /** 仅保留已知 key */
    fun filterKnownKeys(keys: Set<String>): LinkedHashSet<String> {
        // Keeps the input's iteration order while dropping unknown keys, and an empty input yields
        // an empty set.
        return keys.filterTo(linkedSetOf()) { it in ALL }
    }

}
