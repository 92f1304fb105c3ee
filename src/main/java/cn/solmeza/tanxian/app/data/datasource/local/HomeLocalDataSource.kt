/*
 * Builds the two fixed MapAvatarMarkerSpec values used for map markers; both leave avatarUrl null.
 */
package cn.solmeza.tanxian.app.data.datasource.local

import cn.solmeza.tanxian.maplib.core.MapAvatarMarkerSpec
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeLocalDataSource @Inject constructor() {
    /**
     * No label. Background and placeholder share one resource id, and the avatar is 23 dp.
     */
    fun createDefaultMarkerSpec(): MapAvatarMarkerSpec = MapAvatarMarkerSpec(
        backgroundResId = 2131755297,
        avatarUrl = null,
        placeholderResId = 2131755297,
        errorResId = 2131755348,
        avatarSizeDp = 23,
        labelText = null,
        labelBackgroundColorResId = null,
        labelTextColorResId = null
    )
    /**
     * userId is used only as the label text, which comes with label colours. Placeholder and error
     * share one resource id, and the avatar is 25 dp.
     */
    fun createAvatarMarkerSpec(userId: String): MapAvatarMarkerSpec = MapAvatarMarkerSpec(
        backgroundResId = 2131755357,
        avatarUrl = null,
        placeholderResId = 2131755099,
        errorResId = 2131755099,
        avatarSizeDp = 25,
        labelText = userId,
        labelBackgroundColorResId = 2131099844,
        labelTextColorResId = 2131100863
    )

    companion object
}
