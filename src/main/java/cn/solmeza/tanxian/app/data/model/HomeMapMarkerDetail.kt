/*
 * Wraps each of four detail bean types in its own subtype, so a when over the sealed interface can
 * be exhaustive.
 */
package cn.solmeza.tanxian.app.data.model

/**
 * 地图点位详情，按点位类型区分。
 */
sealed interface HomeMapMarkerDetail {
    data class Sos(val sos: HomeMapSosDetailBean) : HomeMapMarkerDetail

    data class Rescuer(val rescuer: HomeMapRescuerDetailBean) : HomeMapMarkerDetail

    data class Material(val material: HomeMapMaterialPointDetailBean) : HomeMapMarkerDetail

    data class NearbyUser(val user: HomeMapNearbyUserDetailBean) : HomeMapMarkerDetail
}
