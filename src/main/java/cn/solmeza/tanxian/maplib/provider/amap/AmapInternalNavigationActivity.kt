/*
 * Runs in-app turn-by-turn navigation with the AMap navigation SDK. onCreate reads a route type
 * and start and end coordinates from intent extras, obtains the navigation engine, sets up the
 * navigation view and asks the engine to plan a walk, ride or drive route. The engine answers
 * through naviListener, whose success callbacks call startNavigation to begin GPS guidance. Every
 * failure goes through showErrorAndFinish, and onDestroy detaches the listener and shuts the
 * engine down.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import cn.solmeza.tanxian.maplib.databinding.ActivityAmapInternalNavigationBinding
import cn.solmeza.tanxian.maplib.navigation.InternalNavigationRouteContract
import cn.solmeza.tanxian.maplib.route.RouteMode

import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AMapNaviViewListener
import com.amap.api.navi.AMapNaviViewOptions
import com.amap.api.navi.SimpleNaviListener
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.NaviLatLng

import java.util.Locale

internal class AmapInternalNavigationActivity : Activity() {

    private lateinit var binding: ActivityAmapInternalNavigationBinding
    private var naviEngine: AMapNavi? = null
    /**
     * Set once startNavigation passes its checks, so a second success callback cannot start
     * navigation again.
     */
    private var naviStarted: Boolean = false
    /**
     * onCreate overwrites this with resolveRouteMode, which falls back to DRIVE.
     */
    private var routeMode: RouteMode = RouteMode.WALK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        routeMode = resolveRouteMode(intent?.getStringExtra("internal_navigation_route_type"))

        // Runs before the engine is obtained, the same order ensureClient in AmapLocationService
        // follows before building a location client.
        MapsPrivacyInitializer.setUpMaps(applicationContext)

        // On failure the engine stays null and finish is requested, but onCreate still inflates
        // the view so binding exists for onResume and onPause; the null check below then skips all
        // route work.
        naviEngine = runCatching {
            AMapNavi.getInstance(applicationContext).apply {
                addAMapNaviListener(naviListener)
                setUseInnerVoice(true, true)
                setEmulatorNaviSpeed(60)
            }
        }.getOrElse { throwable ->
            Log.e(TAG, "init navi engine failed", throwable)
            showErrorAndFinish("导航初始化失败")
            null
        }

        binding = ActivityAmapInternalNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.naviView.apply {
            // Passes the saved state through, matching the onResume, onPause, onSaveInstanceState
            // and onDestroy forwarding below.
            onCreate(savedInstanceState)
            setAMapNaviViewListener(naviViewListener)
            // Keeps the view's existing options when present, then turns on the traffic line,
            // automatic route drawing and overview display.
            viewOptions = (viewOptions ?: AMapNaviViewOptions()).apply {
                setTrafficLine(true)
                setAutoDrawRoute(true)
                setAutoDisplayOverview(true)
            }
            setNaviMode(0)
        }

        val engine = naviEngine ?: return
        // extractLatLng reads intent without a null check, so a missing intent must end here.
        if (intent == null) {
            showErrorAndFinish("导航参数无效")
            return
        }
        val startPoint = extractLatLng(
            latitudeKey = "internal_navigation_start_lat",
            longitudeKey = "internal_navigation_start_lng"
        )
        val endPoint = extractLatLng(
            latitudeKey = "internal_navigation_end_lat",
            longitudeKey = "internal_navigation_end_lng"
        )
        // A true result only means the request was issued; navigation starts later from
        // naviListener when the engine reports success.
        if (startPoint != null && endPoint != null) {
            Log.d(TAG, "calculate internal route: mode=$routeMode, start=${startPoint.latitude},${startPoint.longitude}, " +
                "end=${endPoint.latitude},${endPoint.longitude}")
            val calculated = runCatching {
                // Any mode other than these three evaluates to false and ends in the planning
                // error.
                when (routeMode) {
                    RouteMode.WALK -> engine.calculateWalkRoute(startPoint, endPoint)
                    RouteMode.RIDE -> engine.calculateRideRoute(startPoint, endPoint)
                    RouteMode.DRIVE -> engine.calculateDriveRoute(
                        listOf(startPoint),
                        listOf(endPoint),
                        null,
                        10
                    )
                    else -> false
                }
            }.getOrElse { error ->
                Log.e(TAG, "calculate internal route failed", error)
                false
            }
            if (!calculated) {
                showErrorAndFinish("导航路径规划失败")
            }
        } else if (!engine.naviPaths.isNullOrEmpty()) {
            // Without usable coordinates, paths the engine already holds are navigated directly;
            // with neither, the activity finishes.
            startNavigation()
        } else {
            showErrorAndFinish("导航参数无效")
        }
    }

    /**
     * Each cleanup call is wrapped separately so one that throws does not skip the rest.
     */
    override fun onDestroy() {
        val engine = naviEngine
        if (engine != null) {
            runCatching { engine.removeAMapNaviListener(naviListener) }
            runCatching { engine.stopNavi() }
            runCatching { engine.stopGPS() }
            runCatching { AMapNavi.destroy() }
        }
        naviEngine = null
        if (this::binding.isInitialized) {
            binding.naviView.onDestroy()
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.naviView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.naviView.onPause()
    }

    /**
     * Saves the view's state before super, and only if onCreate got far enough to create the
     * binding.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (this::binding.isInitialized) {
            binding.naviView.onSaveInstanceState(outState)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Only cancel and back react, both closing the activity; back returns true to mark the click
     * handled.
     */
    private val naviViewListener: AMapNaviViewListener = object : AMapNaviViewListener {
        override fun onNaviSetting() = Unit

        override fun onNaviCancel() {
            finish()
        }

        override fun onNaviBackClick(): Boolean {
            finish()
            return true
        }

        override fun onNaviMapMode(naviMode: Int) = Unit

        override fun onNaviTurnClick() = Unit

        override fun onNextRoadClick() = Unit

        override fun onScanViewButtonClick() = Unit

        override fun onLockMap(isLock: Boolean) = Unit

        override fun onNaviViewLoaded() {
            Log.d(TAG, "navi view loaded")
        }

        override fun onMapTypeChanged(mapType: Int) = Unit

        override fun onNaviViewShowMode(showMode: Int) = Unit
    }

    /**
     * Both success overloads log the planned paths and call startNavigation, whose naviStarted
     * flag stops navigation from starting twice if both fire.
     */
    private val naviListener: AMapNaviListener = object : SimpleNaviListener() {
        override fun onCalculateRouteSuccess(result: AMapCalcRouteResult?) {
            val calcType = result?.calcRouteType
            val errorCode = result?.errorCode
            logNaviPaths("route calculated: calcType=$calcType, errorCode=$errorCode")
            startNavigation()
        }

        override fun onCalculateRouteFailure(result: AMapCalcRouteResult?) {
            // Prefers the SDK's error detail, then its description, then the generic planning
            // failure text.
            showErrorAndFinish(result?.errorDetail ?: result?.errorDescription ?: "导航路径规划失败")
        }

        override fun onCalculateRouteFailure(errorCode: Int) {
            showErrorAndFinish("导航路径规划失败:$errorCode")
        }

        override fun onCalculateRouteSuccess(routeIds: IntArray?) {
            val ids = routeIds?.joinToString() ?: ""
            logNaviPaths("route calculated: ids=$ids")
            startNavigation()
        }

        override fun onInitNaviFailure() {
            showErrorAndFinish("导航初始化失败")
        }
    }

    private fun resolveRouteMode(routeType: String?): RouteMode {
        // Locale.ROOT keeps matching independent of the device locale, so 'WALKING' maps to WALK;
        // null or any other value resolves to DRIVE.
        return when (routeType?.lowercase(Locale.ROOT)) {
            "walking" -> RouteMode.WALK
            "biking" -> RouteMode.RIDE
            "driving" -> RouteMode.DRIVE
            else -> RouteMode.DRIVE
        }
    }

    private fun extractLatLng(latitudeKey: String, longitudeKey: String): NaviLatLng? {
        // A missing extra reads as NaN; null is returned whenever isValidLatLng rejects the pair.
        val latitude = intent.getDoubleExtra(latitudeKey, Double.NaN)
        val longitude = intent.getDoubleExtra(longitudeKey, Double.NaN)
        if (!InternalNavigationRouteContract.isValidLatLng(latitude, longitude)) {
            return null
        }
        return NaviLatLng(latitude, longitude)
    }

    private fun startNavigation() {
        if (naviStarted) {
            return
        }
        if (naviEngine?.naviPaths.orEmpty().isEmpty()) {
            showErrorAndFinish("导航路径为空")
            return
        }
        // The flag is set before startNavi and stays set even when starting fails, since that path
        // finishes the activity.
        naviStarted = true
        // 1 selects real GPS navigation
        val startResult = naviEngine?.startNavi(1) == true
        Log.d(TAG, "start internal GPS navigation: started=$startResult")
        if (!startResult) {
            showErrorAndFinish("导航启动失败")
        }
    }

    /**
     * finish only schedules closing, so callers that must not continue return right after this
     * call.
     */
    private fun showErrorAndFinish(message: String) {
        Log.e(TAG, message)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun logNaviPaths(prefix: String) {
        val paths = naviEngine?.naviPaths ?: emptyMap()
        // One entry per path, joined by ';': two paths give
        // 'len=1200m,time=600s;len=1500m,time=720s'.
        val summary = paths.entries.joinToString(separator = ";") { (_, path) ->
            "len=${path.allLength}m,time=${path.allTime}s"
        }
        Log.d(TAG, "$prefix, pathCount=${paths.size}, paths=[$summary]")
    }

    private companion object {
        private const val TAG = "AmapInternalNavigation"
    }
}
