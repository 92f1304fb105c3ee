/*
 * Each constant's name is also the fragment tag MainActivity uses to find that tab.
 */
package cn.solmeza.tanxian.app.feature.main

/**
 * 首页底部页签。
 */
internal enum class MainTabDestination {
    HOME,
    DISCOVER,
    RESCUE,
    MESSAGE,
    MINE
}
