/*
 * Lists, as a closed set, every place a legacy message link can lead to. Destinations that need an
 * argument are data classes holding it, and fixed screens are data objects with no state. Because
 * the interface is sealed, an exhaustive `when` over it must handle every case, including
 * Unsupported.
 */
package cn.solmeza.tanxian.app.feature.message

internal sealed interface LegacyMessageLinkDestination {
    /**
     * Community ids are Int, while the road book ids below are kept as String.
     */
    data class CommunityDetail(val id: Int) : LegacyMessageLinkDestination
    data object MineInviteCode : LegacyMessageLinkDestination
    data object MineSystemSetting : LegacyMessageLinkDestination
    data object MineContactCustomer : LegacyMessageLinkDestination
    data object MineWearableDevices : LegacyMessageLinkDestination
    data object MineOfflineMap : LegacyMessageLinkDestination
    data object MinePoints : LegacyMessageLinkDestination
    data object MineAuth : LegacyMessageLinkDestination
    data object MineRescue : LegacyMessageLinkDestination
    data object MyJiuYuanTeam : LegacyMessageLinkDestination
    data class QrCodeDownload(val url: String) : LegacyMessageLinkDestination
    data object HomeAdventureList : LegacyMessageLinkDestination
    data object HomeSearch : LegacyMessageLinkDestination
    data class DiscoverArticleDetail(val id: Int, val cate: Int) : LegacyMessageLinkDestination
    data class DiscoverNewsDetail(val id: Int) : LegacyMessageLinkDestination
    data class RoadBookRouteDetail(val id: String) : LegacyMessageLinkDestination
    data class RoadBookRouteNoteDetail(val id: String) : LegacyMessageLinkDestination
    data object RoadBook : LegacyMessageLinkDestination
    data class Web(val url: String) : LegacyMessageLinkDestination
    data class MainTab(val page: String) : LegacyMessageLinkDestination
    /**
     * Carries no data, so every Unsupported value is the same instance.
     */
    data object Unsupported : LegacyMessageLinkDestination
}
