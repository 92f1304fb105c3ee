/*
 * Implements GeoFenceService on the AMap fence SDK through a broadcast receiver for fence
 * callbacks. On each callback intent, the receiver reads the fence id, custom id, event code and
 * location error code. It maps the event code to a MapGeoFenceStatus and reads the GeoFence extra
 * with the typed or deprecated getter, depending on the API level.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import cn.solmeza.tanxian.maplib.fence.GeoFenceService
import cn.solmeza.tanxian.maplib.fence.MapGeoFenceStatus

import com.amap.api.fence.GeoFence

import unnamed.Api33Compat

/**
 * 高德地理围栏服务门面。
 */
class AmapGeoFenceService : GeoFenceService {

    /**
     * 高德电子围栏广播接收器，读取回调 `Intent` 中的围栏结果。
     */
    private val broadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) {
                return
            }

            val fenceId = intent.getStringExtra("fenceid")
            val customId = intent.getStringExtra("customId")
            // A missing event extra reads as 0, which the mapping below turns into UNKNOWN.
            val status = intent.getIntExtra("event", 0)
            // Codes 1 to 4 map in order to IN, OUT, STAYED and LOCATION_FAILED. For example, event
            // 2 gives OUT, and any other value gives UNKNOWN.
            val fenceStatus = when (status) {
                1 -> MapGeoFenceStatus.IN
                2 -> MapGeoFenceStatus.OUT
                3 -> MapGeoFenceStatus.STAYED
                4 -> MapGeoFenceStatus.LOCATION_FAILED
                else -> MapGeoFenceStatus.UNKNOWN
            }
            val errorCode = intent.getIntExtra("location_errorcode", 0)
            val extraInfo = when {
                // From API 33 the fence is read through Api33Compat. Older releases use the
                // deprecated untyped getter.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    Api33Compat.getFenceExtra(intent)

                else -> @Suppress("DEPRECATION") intent.getParcelableExtra<GeoFence>("fence")
            }
        }
    }
}
