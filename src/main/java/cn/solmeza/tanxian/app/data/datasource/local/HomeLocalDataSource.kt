package cn.solmeza.tanxian.app.data.datasource.local

import cn.solmeza.tanxian.maplib.core.MapAvatarMarkerSpec
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeLocalDataSource @Inject constructor() {
    /**
     * The default marker carries no user id, so every call returns an equal spec.
     */
    fun createDefaultMarkerSpec(): MapAvatarMarkerSpec = MapAvatarMarkerSpec(
        2131755297,
        null,
        2131755297,
        2131755348,
        23,
        null,
        null,
        null
    )
    /**
     * Only this spec carries userId; all other arguments are fixed.
     */
    fun createAvatarMarkerSpec(userId: String): MapAvatarMarkerSpec = MapAvatarMarkerSpec(
        2131755357,
        null,
        2131755099,
        2131755099,
        25,
        userId,
        2131099844,
        2131100863
    )

    companion object
}
