/*
 * Turns map callbacks into HomeFragment state updates and actions. Camera start, view-state change
 * and camera idle each copy the latest MapViewState and its layer into the fragment. The last two
 * also forward any location snapshot. After that, a view-state change refreshes nearby content and
 * an idle camera asks the view model to reload overlays. A tapped marker is looked up in the
 * current map scene: a rescuer team opens a bottom sheet kept in fragment.sosDialog, an official
 * route opens route recommendation, and any other marker goes to the view model.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.view.View
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.HomeMapMarkerPayload
import cn.solmeza.tanxian.app.databinding.FragmentHomeRescuerDetailBottomSheetBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapDrawState
import cn.solmeza.tanxian.maplib.core.MapEventListener
import cn.solmeza.tanxian.maplib.core.MapMarkerSelection
import cn.solmeza.tanxian.maplib.core.MapViewState
import cn.solmeza.tanxian.maplib.location.hasValidPoint
import cn.solmeza.tanxian.maplib.location.isLive

/**
 * 地图事件监听器：统一在这里响应 mapLib 的相机、定位、叠加物点击事件。
 */
internal class HomeMapEventListener(private val fragment: HomeFragment) : MapEventListener {


    override fun onMapReady() {

    }

    override fun onDrawStateChanged(drawState: MapDrawState) {

    }

    /**
     * The selection's markerId serves as the category and its payloadKey as the id, with a null
     * key becoming an empty string. Both are matched against the scene last stored in
     * fragment.uiState.
     */
    override fun onMarkerSelected(selection: MapMarkerSelection) {
        val category = selection.markerId
        val id = selection.payloadKey.orEmpty()
        val currentScene = fragment.uiState.mapScene
        //判端是否为救援队
        val rescuerTeamData = currentScene.findRescuerTeam(category, id)
        if (rescuerTeamData == null) {
            val marker = currentScene.findMarker(category, id) //地图标记点
            // The scene marker's own payloadKey is used first. When the scene has no such marker,
            // the raw selection key is parsed instead, and the same fallback goes to the view
            // model below.
            val payload = HomeMapMarkerPayload.parsePayload(marker?.payloadKey ?: id)
            if (payload is HomeMapMarkerPayload.OfficialRoute) { //官方路线
                // A route id of zero or less drops the tap without feedback.
                if (payload.routeId <= 0) return
                val routePoint = marker?.position
                // 仅当官方路线时查看路线详情
                val currentSnapshot = fragment.mapRuntimeGateway.getLastLocation()
                    ?.takeIf { it.hasValidPoint() && it.isLive && fragment.isValidLatLng(it.point) }
                // The start point is chosen in this order: a live, valid last location, then the
                // camera target, then the route marker's position. If none passes isValidLatLng,
                // nothing opens. Example: with no live fix and the camera at 30.5,114.3, the
                // camera target is sent.
                val point = currentSnapshot?.point
                    ?: fragment.mapViewState?.camera?.target?.takeIf { fragment.isValidLatLng(it) }
                    ?: routePoint?.takeIf { fragment.isValidLatLng(it) }
                ?: return
                fragment.appNavigator.openRouteRecommend(
                    context = fragment.requireContext(),
                    bookId = payload.routeId,
                    lat = point.latitude,
                    lon = point.longitude,
                    address = currentSnapshot?.address.orEmpty().ifBlank {
                        // Used whenever there is no live snapshot or its address is blank, which
                        // covers every case where the camera or marker point was chosen.
                        fragment.uiState.location.address
                    }
                )
            } else {
                // 其他地图标记点交给 ViewModel 打开详情。
                fragment.viewModel.openHomeMapMarkerDetail(marker?.payloadKey ?: id)
            }
        } else {
            // Inflating the sheet and calling requireContext need an attached fragment with a live
            // view, so a tap after the view is gone is ignored.
            if (!fragment.isAdded || fragment.view == null) return
            // Any open sheet is closed first, so sosDialog holds at most this one.
            fragment.dismissSosDialog()
            val binding =
                FragmentHomeRescuerDetailBottomSheetBinding.inflate(fragment.layoutInflater)
            GlideUtils.loadCircularImage( //加载logo
                imageView = binding.rescuerLogoView,
                url = rescuerTeamData.logo,
                placeHolderImage = 2131755099,
                errorImage = 2131755099
            )
            binding.rescuerNameView.text = fragment.textOrDefault(rescuerTeamData.title, fragment.getString(2131951997))   //救援队名称
            binding.rescuerIntroView.text = fragment.textOrDefault(rescuerTeamData.intro, //救援队介绍
                fragment.getString(2131951996)
            )
            binding.rescuerAreaView.text = fragment.textOrDefault(rescuerTeamData.area, //地区
                fragment.getString(2131952002)
            )
            binding.rescuerServiceScopeView.text = fragment.textOrDefault(rescuerTeamData.scope, //服务范围
                fragment.getString(2131952002)
            )
            // A negative count is shown as 0; for example, -2 becomes 0.
            binding.rescuerCountView.text =
                fragment.getString(2131951998,   //救援人员数量
                    rescuerTeamData.rescuer_count.coerceAtLeast(0)
                )
            binding.rescuerCommandRemoteTextView.visibility = View.GONE
            binding.rescuerSkillsLayout.setSkills(rescuerTeamData.skills_arr)
            binding.rescuerCloseView.setOnClickListener { //救援队关闭
                fragment.dismissSosDialog()
            }
            binding.rescuerPhoneView.setOnClickListener { //救援队呼叫
                fragment.dialPhone(rescuerTeamData.phone)
            }
            val context = fragment.requireContext()
            fragment.sosDialog = CommonDialogs.showBottomSheet(
                context = context,
                view = binding.root,
                cancelable = true,
                canceledOnTouchOutside = true
            )?.also { dialog ->
                dialog.setOnDismissListener {
                    // The identity check stops a late dismissal of an older sheet from clearing a
                    // newer sheet already stored in the field.
                    if (fragment.sosDialog === dialog) {
                        fragment.sosDialog = null
                    }
                }
            }
        }
    }

    /**
     * Every view-state change triggers refreshNearby, after the state and any location snapshot
     * are stored.
     */
    override fun onViewStateChanged(viewState: MapViewState) {
        fragment.mapViewState = viewState
        fragment.layerMode = viewState.layer
        viewState.locationSnapshot?.let(fragment::handleLocationSnapshot)
        fragment.refreshNearby()
    }

    override fun onCameraMove(state: MapViewState?) {
    }

    override fun onMapClick(point: GeoPoint?) {

    }

    /** 地图移动结束 */
    override fun onCameraIdle(viewState: MapViewState) {
        fragment.mapViewState = viewState
        fragment.layerMode = viewState.layer
        viewState.locationSnapshot?.let(fragment::handleLocationSnapshot)
        // Overlays reload only when a valid point can be derived from this state. Otherwise the
        // idle event only updates state.
        val point = fragment.findValidLocationPoint(viewState) ?: return
        (fragment.viewModel)
            .updateMapOverlays(
                center = point,
                zoomLevel = viewState.camera.zoom,
                visibleBounds = viewState.visibleBounds,
                overlayKeys = fragment.selectedOverlayFilters(),
                force = false
            )
    }

    override fun onCameraStart(state: MapViewState?) {
        val viewState = state ?: return
        fragment.mapViewState = viewState
        fragment.layerMode = viewState.layer
    }

}
