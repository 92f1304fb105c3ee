package cn.solmeza.tanxian.app.data.repository

import cn.solmeza.tanxian.app.data.model.HomeMapMarkerResponseBean
import cn.solmeza.tanxian.app.data.model.HomeMapOverlayKeys
import cn.solmeza.tanxian.app.data.model.HomeMapScene
import cn.solmeza.tanxian.app.data.model.HomeMaterialMarkerResponseBean
import cn.solmeza.tanxian.app.data.model.HomeOfficialRouteMarkerBean
import cn.solmeza.tanxian.app.data.model.HomeRescuerTeamMapBean
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import javax.inject.Inject

/**
 * Turns the home map's marker responses into one scene. Each marker carries a payload key that
 * HomeMapMarkerPayload.parsePayload reads back ("nearby_user_1", "rescue_team_2", "material_3",
 * "official_route_4") and the overlay key of its layer; points without a usable position are
 * left out.
 */
class HomeMapSceneAssembler @Inject constructor() {
    companion object {
        /**
         * Null inputs count as empty. With all four null, the scene starts empty and filtering has
         * nothing to drop.
         */
        fun assembleMapScene(
            markers: HomeMapMarkerResponseBean?,
            rescuers: List<HomeRescuerTeamMapBean>?,
            materials: HomeMaterialMarkerResponseBean?,
            routes: List<HomeOfficialRouteMarkerBean>?,
            visibleOverlayKeys: Set<String>,
        ): HomeMapScene {
            val specs = mutableListOf<MapMarkerSpec>()
            // Keeps insertion order. Two teams with the same id share one key, so the later team
            // replaces the earlier one here, while both markers stay in specs.
            val teams = linkedMapOf<String, HomeRescuerTeamMapBean>()
            markers?.user.orEmpty().forEach { user ->
                point(user.lat, user.lng)?.let {
                    specs += spec("nearby_user_${user.uid}", it, user.nickname, HomeMapOverlayKeys.NEARBY)
                }
            }
            rescuers.orEmpty().forEach { team ->
                point(team.lat.toDoubleOrNull(), team.lng.toDoubleOrNull())?.let {
                    val key = "rescue_team_${team.id}"
                    specs += spec(key, it, team.title, HomeMapOverlayKeys.RESCUE)
                    teams[key] = team
                }
            }
            materials?.list.orEmpty().forEach { material ->
                point(material.lat.toDoubleOrNull(), material.lng.toDoubleOrNull())?.let {
                    specs += spec("material_${material.id}", it, material.title, HomeMapOverlayKeys.MATERIAL)
                }
            }
            routes.orEmpty().forEach { route ->
                point(route.lat?.toDoubleOrNull(), route.lng?.toDoubleOrNull())?.let {
                    specs += spec("official_route_${route.id}", it, route.title, HomeMapOverlayKeys.OFFICIAL_ROUTE)
                }
            }
            // filterByKeys receives a fresh insertion-ordered copy of the visible keys and decides
            // which markers remain.
            return HomeMapScene(markers = specs, rescuerTeamsByPayloadKey = teams)
                .filterByKeys(LinkedHashSet(visibleOverlayKeys))
        }

        /** Missing, non-finite, out-of-range and exact (0, 0) positions give null. */
        private fun point(lat: Double?, lng: Double?): GeoPoint? {
            if (lat == null || lng == null || !lat.isFinite() || !lng.isFinite()) return null
            // For example, (0.0, 0.0) and (91.0, 10.0) give null, while (0.0, 10.0) is kept,
            // because only the case where both coordinates are zero is rejected.
            if (lat !in -90.0..90.0 || lng !in -180.0..180.0 || (lat == 0.0 && lng == 0.0)) return null
            return GeoPoint(latitude = lat, longitude = lng)
        }

        /**
         * One key serves as both the marker id and the payload key, and each marker belongs to a
         * single overlay.
         */
        private fun spec(key: String, position: GeoPoint, title: String?, overlayKey: String) = MapMarkerSpec(
            id = key,
            position = position,
            title = title,
            payloadKey = key,
            overlayKeys = setOf(overlayKey),
        )
    }
}
