/*
 * Turns a map marker's tag string into one of five typed payloads. It matches a fixed prefix and
 * parses the rest as integers. An unknown prefix or a non-numeric remainder gives null, so callers
 * branch on the returned subtype.
 */
package cn.solmeza.tanxian.app.data.model

/**
 * 地图点标记携带的副信息，可根据副信息字符串匹配解析出具体类型，
 * 从而获取对应的 sosId 或 materialId 等数据。
 */
sealed interface HomeMapMarkerPayload {

    /** 附近用户点位 */
    data class NearbyUser(
        val userId: Int,
    ) : HomeMapMarkerPayload

    /** 救援任务点位 */
    data class SosTask(
        val sosId: Int,
    ) : HomeMapMarkerPayload

    /** 物料点位 */
    data class Material(
        val materialId: Int,
    ) : HomeMapMarkerPayload

    /** 官方路线点位 */
    data class OfficialRoute(
        val routeId: Int,
    ) : HomeMapMarkerPayload

    /** 搜救人员点位 */
    data class Rescuer(
        val id: Int,
        val type: Int?,
    ) : HomeMapMarkerPayload

    companion object {
        /**
         * A null tag becomes an empty string and returns null. Prefixes are tried in order and the
         * first match decides the result, so a bad number after a matching prefix returns null.
         */
        fun parsePayload(raw: String?): HomeMapMarkerPayload? {
            val value = raw.orEmpty()
            return when {
                value.startsWith(PREFIX_NEARBY_USER) -> {
                    value.removePrefix(PREFIX_NEARBY_USER).toIntOrNull()
                        ?.let(HomeMapMarkerPayload::NearbyUser)
                }

                value.startsWith(PREFIX_RESCUE_TASK) -> {
                    value.removePrefix(PREFIX_RESCUE_TASK).toIntOrNull()
                        ?.let(HomeMapMarkerPayload::SosTask)
                }

                value.startsWith(PREFIX_MATERIAL) -> {
                    value.removePrefix(PREFIX_MATERIAL).toIntOrNull()
                        ?.let(HomeMapMarkerPayload::Material)
                }

                value.startsWith(PREFIX_OFFICIAL_ROUTE) -> {
                    value.removePrefix(PREFIX_OFFICIAL_ROUTE).toIntOrNull()
                        ?.let(HomeMapMarkerPayload::OfficialRoute)
                }

                value.startsWith(PREFIX_RESCUE_TEAM) -> {
                    // Segments that aren't integers are dropped, not rejected, so
                    // "rescue_team_3_x" yields [3] and a Rescuer with id 3.
                    val parts = value.removePrefix(PREFIX_RESCUE_TEAM)
                        .split("_")
                        .mapNotNull { it.toIntOrNull() }
                    when (parts.size) {
                        1 -> HomeMapMarkerPayload.Rescuer(id = parts[0], type = null)
                        // With two numbers, the first is the type and the second the id:
                        // "rescue_team_2_15" gives Rescuer(id = 15, type = 2). Zero or three or
                        // more numbers give null.
                        2 -> HomeMapMarkerPayload.Rescuer(id = parts[1], type = parts[0])
                        else -> null
                    }
                }

                else -> null
            }
        }

        // ==================== 私有常量 ====================

        private const val PREFIX_NEARBY_USER = "nearby_user_"
        private const val PREFIX_RESCUE_TASK = "rescue_task_"
        private const val PREFIX_MATERIAL = "material_"
        private const val PREFIX_OFFICIAL_ROUTE = "official_route_"
        private const val PREFIX_RESCUE_TEAM = "rescue_team_"
    }
}
