/*
 * Implements every AMapNaviListener callback in one of two ways. Display, traffic, camera, lane,
 * voice, service-area, GPS and aimless-mode updates return Unit and ignore their arguments.
 * Initialization failure, navigation start, location change, emulator end, arrival and route
 * calculation results throw NullPointerException back to whatever invokes the listener. The class
 * keeps no state, so every instance behaves the same.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo

internal class ExistingAmapNaviListener : AMapNaviListener {
    /**
     * Throws unconditionally, so the exception propagates into the caller of this callback.
     */
    override fun onInitNaviFailure() {
        throw NullPointerException()
    }

    /**
     * The success counterpart does nothing.
     */
    override fun onInitNaviSuccess() = Unit

    override fun onStartNavi(p0: Int) {
        throw NullPointerException()
    }

    override fun onTrafficStatusUpdate() = Unit

    override fun hideLaneInfo() = Unit

    override fun hideModeCross() = Unit

    override fun hideCross() = Unit

    /**
     * Throws even when location is null, because the argument is never examined.
     */
    override fun onLocationChange(location: AMapNaviLocation?) {
        throw NullPointerException()
    }

    override fun onGetNavigationText(p0: Int, p1: String?) = Unit

    override fun onGetNavigationText(type: String?) = Unit

    override fun onEndEmulatorNavi() {
        throw NullPointerException()
    }

    override fun onArriveDestination() {
        throw NullPointerException()
    }

    override fun onArrivedWayPoint(p0: Int) = Unit

    /**
     * Both failure overloads throw whatever their argument is, a result object or an integer code.
     */
    override fun onCalculateRouteFailure(result: AMapCalcRouteResult?) {
        result?.errorDetail ?: result?.errorDescription
        throw NullPointerException()
    }

    override fun onCalculateRouteFailure(errorInfo: Int) {
        throw NullPointerException()
    }

    /**
     * Both success overloads throw too, so no route result is ever passed on from this listener.
     */
    override fun onCalculateRouteSuccess(result: AMapCalcRouteResult?) {
        throw NullPointerException()
    }

    override fun onCalculateRouteSuccess(routeIds: IntArray?) {
        throw NullPointerException()
    }

    override fun notifyParallelRoad(p0: Int) = Unit

    override fun OnUpdateTrafficFacility(infos: Array<out AMapNaviTrafficFacilityInfo>?) = Unit

    override fun OnUpdateTrafficFacility(p0: AMapNaviTrafficFacilityInfo?) = Unit

    override fun showCross(cross: AMapNaviCross?) = Unit

    override fun showModeCross(cross: AMapModelCross?) = Unit

    override fun showLaneInfo(laneInfos: Array<out AMapLaneInfo>?, p1: ByteArray?, p2: ByteArray?) = Unit

    override fun showLaneInfo(laneInfo: AMapLaneInfo?) = Unit

    override fun updateCameraInfo(infos: Array<out AMapNaviCameraInfo>?) = Unit

    override fun updateIntervalCameraInfo(
        previous: AMapNaviCameraInfo?,
        current: AMapNaviCameraInfo?,
        distance: Int,
    ) = Unit

    override fun onServiceAreaUpdate(infos: Array<out AMapServiceAreaInfo>?) = Unit

    override fun onPlayRing(type: Int) = Unit

    override fun onNaviRouteNotify(data: AMapNaviRouteNotifyData?) = Unit

    override fun onGpsOpenStatus(enabled: Boolean) = Unit

    /**
     * Unlike the other throwing callbacks, this one checks its argument: a null NaviInfo returns
     * normally, and any non-null update throws.
     */
    override fun onNaviInfoUpdate(naviInfo: NaviInfo?) {
        if (naviInfo != null) {
            throw NullPointerException()
        }
    }

    override fun updateAimlessModeCongestionInfo(info: AimLessModeCongestionInfo?) = Unit

    override fun updateAimlessModeStatistics(stat: AimLessModeStat?) = Unit

    override fun onGpsSignalWeak(enabled: Boolean) = Unit

    /**
     * Re-route notices for traffic jams and yaw are ignored, since the class keeps no state to
     * react with.
     */
    override fun onReCalculateRouteForTrafficJam() = Unit

    override fun onReCalculateRouteForYaw() = Unit
}
