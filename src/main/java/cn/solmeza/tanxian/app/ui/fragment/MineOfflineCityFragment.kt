/*
 * Shows the offline-map city list grouped by province, and turns a tap on a city into a gateway
 * call chosen by MineOfflineMapActionPolicy for the CITY_LIST surface. Each successful action, and
 * each region update from the offline service, rebuilds the list through loadProvinces, which
 * reads the gateway's city list afresh. The fragment registers as an OfflineMapService.Listener in
 * initViews and unregisters in onDestroyView. selectedRegions is state shared between update
 * callbacks; it remembers which failed region codes have already been toasted.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.maplib.offline.OfflineDownloadState
import cn.solmeza.tanxian.app.databinding.FragmentMineOfflineCityBinding
import cn.solmeza.tanxian.app.feature.map.model.MineOfflineMapAction
import cn.solmeza.tanxian.app.feature.map.model.MineOfflineMapActionPolicy
import cn.solmeza.tanxian.app.feature.map.model.MineOfflineMapSurface
import cn.solmeza.tanxian.app.manager.MapOfflineGateway
import cn.solmeza.tanxian.app.ui.adapter.MineOfflineProvinceAdapter
import cn.solmeza.tanxian.app.ui.adapter.MineOfflineProvinceItem
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialogSpec
import cn.solmeza.tanxian.maplib.offline.MapOfflineRegion
import cn.solmeza.tanxian.maplib.offline.OfflineMapService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * “我的”离线地图 - 城市列表页。
 */
@AndroidEntryPoint
class MineOfflineCityFragment : Hilt_MineOfflineCityFragment<FragmentMineOfflineCityBinding>(), OfflineMapService.Listener {
    @Inject
    lateinit var mapOfflineGateway: MapOfflineGateway

    /**
     * Each tap is resolved from the region's current state. Start, pause, update and resume call
     * the gateway directly, each wrapped in runCatching so that a throwing gateway produces a
     * toast instead of a crash. Only a successful call reloads the list.
     */
    private val provinceAdapter =
        MineOfflineProvinceAdapter { region ->
            when (MineOfflineMapActionPolicy.resolveAction(region.state, MineOfflineMapSurface.CITY_LIST)) {
                MineOfflineMapAction.START_DOWNLOAD -> runCatching { mapOfflineGateway.startDownload(region.code) }
                    .onSuccess {
                        showToast(getString(R.string.map_offline_download_start_format, region.name))
                        loadProvinces()
                    }.onFailure { throwable ->
                        showToast(getString(R.string.map_offline_download_failed_format, describeError(throwable)))
                    }
                MineOfflineMapAction.PAUSE -> runCatching { mapOfflineGateway.pauseDownload(region.code) }
                    .onSuccess {
                        showToast(getString(R.string.map_offline_download_pause_format, region.name))
                        loadProvinces()
                    }.onFailure { throwable ->
                        showToast(getString(R.string.request_failed_format, describeError(throwable)))
                    }
                MineOfflineMapAction.UPDATE -> runCatching { mapOfflineGateway.startDownload(region.code) }
                    .onSuccess {
                        showToast(getString(R.string.map_offline_update_done_format, region.name))
                        loadProvinces()
                    }.onFailure { throwable ->
                        showToast(getString(R.string.request_failed_format, describeError(throwable)))
                    }
                // Resuming reuses startDownload; the branches differ only in their toast text.
                MineOfflineMapAction.RESUME -> runCatching { mapOfflineGateway.startDownload(region.code) }
                    .onSuccess {
                        showToast(getString(R.string.map_offline_download_resume_format, region.name))
                        loadProvinces()
                    }.onFailure { throwable ->
                        showToast(getString(R.string.map_offline_download_failed_format, describeError(throwable)))
                    }
                // Deletion waits for the user to confirm; cancelling leaves both the map and the
                // list untouched.
                MineOfflineMapAction.DELETE -> {
                    CommonDialogs.showConfirmDialog(
                        requireContext(),
                        ConfirmDialogSpec(
                            title = getString(R.string.delete),
                            message = getString(R.string.map_offline_delete_message_format, region.name),
                            cancelText = getString(R.string.cancel),
                            confirmText = getString(R.string.confirm)
                        ),
                        onceAction = null,
                        onConfirm = {
                            runCatching { mapOfflineGateway.deleteMap(region.code) }
                                .onSuccess {
                                    showToast(getString(R.string.map_offline_delete_done_format, region.name))
                                    loadProvinces()
                                }.onFailure { throwable ->
                                    showToast(getString(R.string.request_failed_format, describeError(throwable)))
                                }
                        }
                    )
                }
                // Retry and no-action taps do nothing on this surface.
                MineOfflineMapAction.RETRY -> Unit
                MineOfflineMapAction.NONE -> Unit
            }
        }
    /**
     * Holds the codes of regions whose FAILED state has already been toasted, in insertion order;
     * add returning false is what suppresses a repeated toast.
     */
    val selectedRegions = linkedSetOf<String>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineOfflineCityBinding {
        return FragmentMineOfflineCityBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // This registration is paired with removeListener in onDestroyView, so the fragment stops
        // receiving updates once its view is gone.
        mapOfflineGateway.addListener(this)
        loadProvinces()
    }

    override fun initWithBundle(bundle: Bundle?) {
        binding.cityList.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Item animations are off, so rows are not animated each time the list is resubmitted.
            itemAnimator = null
            adapter = provinceAdapter
        }
    }

    override fun onRegionUpdated(region: MapOfflineRegion) {
        // The handler touches views and the adapter, so it is posted to the UI thread; with no
        // activity attached, the update is dropped.
        activity?.runOnUiThread {
            // Dropped once the view is gone. A failure toasts once while shown; any other state
            // clears the region, so a later failure toasts again (TaskRunnable 17).
            if (!isAdded || view == null) return@runOnUiThread
            if (region.state != OfflineDownloadState.FAILED) {
                selectedRegions.remove(region.code)
            } else if (isVisible && selectedRegions.add(region.code)) {
                showToast(region.errorMessage ?: getString(R.string.mine_offline_download_failed))
            }
            // Every accepted update reloads the whole list, whether or not the state changed.
            loadProvinces()
        }
    }

    override fun onDestroyView() {
        mapOfflineGateway.removeListener(this)
        super.onDestroyView()
    }

    /**
     * Builds one MineOfflineProvinceItem per province group and copies each group's cities into a
     * new mutable list. If reading the gateway throws, the error is toasted and an empty list is
     * submitted, so stale rows do not remain.
     */
    fun loadProvinces() {
        runCatching {
            mapOfflineGateway.cityList.map { group ->
                MineOfflineProvinceItem(
                    provinceName = group.provinceName,
                    cities = group.cities.toMutableList()
                )
            }
        }.onSuccess { provinces ->
            provinceAdapter.submitProvinces(provinces)
        }.onFailure { throwable ->
            showToast(getString(R.string.request_failed_format, describeError(throwable)))
            provinceAdapter.submitProvinces(emptyList())
        }
    }

    companion object {
        /**
         * Uses the throwable's message unless it is null or blank, and otherwise the class's
         * simple name; an IllegalStateException with message " " gives "IllegalStateException".
         */
        fun describeError(throwable: Throwable): String {
            return throwable.message?.takeIf { it.isNotBlank() } ?: throwable.javaClass.simpleName
        }
    }
}
