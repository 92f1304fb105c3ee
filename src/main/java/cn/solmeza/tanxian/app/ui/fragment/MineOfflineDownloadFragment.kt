/*
 * Lists the offline maps that are downloaded or downloading, and lets each row trigger a gateway
 * action chosen by MineOfflineMapActionPolicy for the DOWNLOAD_MANAGER surface. refreshRegions
 * rebuilds the list, the count text and the empty state from the gateway whenever an action
 * succeeds or the offline service reports a region update. The fragment listens to the gateway
 * from initViews until onDestroyView. selectedRegions carries failed region codes between
 * callbacks, so each failure is toasted once.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.maplib.offline.OfflineDownloadState
import cn.solmeza.tanxian.app.databinding.FragmentMineOfflineDownloadBinding
import cn.solmeza.tanxian.app.feature.map.model.MineOfflineMapAction
import cn.solmeza.tanxian.app.feature.map.model.MineOfflineMapActionPolicy
import cn.solmeza.tanxian.app.feature.map.model.MineOfflineMapSurface
import cn.solmeza.tanxian.app.manager.MapOfflineGateway
import cn.solmeza.tanxian.app.ui.adapter.MineOfflineDownloadAdapter
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialogSpec
import cn.solmeza.tanxian.maplib.offline.MapOfflineRegion
import cn.solmeza.tanxian.maplib.offline.OfflineMapService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * “我的”离线地图 - 下载管理页。
 */
@AndroidEntryPoint
class MineOfflineDownloadFragment : Hilt_MineOfflineDownloadFragment<FragmentMineOfflineDownloadBinding>(), OfflineMapService.Listener {
    @Inject
    lateinit var mapOfflineGateway: MapOfflineGateway

    /**
     * Every gateway call is wrapped in runCatching: a failure only shows a toast, and only a
     * successful call refreshes the list. Starting a fresh download is not offered from this page.
     */
    private val downloadAdapter =
        MineOfflineDownloadAdapter { region ->
            when (MineOfflineMapActionPolicy.resolveAction(region.state, MineOfflineMapSurface.DOWNLOAD_MANAGER)) {
                MineOfflineMapAction.START_DOWNLOAD -> Unit
                MineOfflineMapAction.PAUSE -> runCatching { mapOfflineGateway.pauseDownload(region.code) }
                    .onSuccess {
                        showToast(getString(R.string.map_offline_download_pause_format, region.name))
                        refreshRegions()
                    }.onFailure { throwable ->
                        showToast(getString(R.string.request_failed_format, describeError(throwable)))
                    }
                MineOfflineMapAction.UPDATE -> runCatching { mapOfflineGateway.startDownload(region.code) }
                    .onSuccess {
                        showToast(getString(R.string.map_offline_update_done_format, region.name))
                        refreshRegions()
                    }.onFailure { throwable ->
                        showToast(getString(R.string.request_failed_format, describeError(throwable)))
                    }
                // Resume and retry both go through startDownload and differ only in their toast
                // text.
                MineOfflineMapAction.RESUME -> runCatching { mapOfflineGateway.startDownload(region.code) }
                    .onSuccess {
                        showToast(getString(R.string.map_offline_download_resume_format, region.name))
                        refreshRegions()
                    }.onFailure { throwable ->
                        showToast(getString(R.string.map_offline_download_failed_format, describeError(throwable)))
                    }
                // Deletion runs only after the user confirms in the dialog.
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
                                    refreshRegions()
                                }.onFailure { throwable ->
                                    showToast(getString(R.string.request_failed_format, describeError(throwable)))
                                }
                        }
                    )
                }
                MineOfflineMapAction.RETRY -> runCatching { mapOfflineGateway.startDownload(region.code) }
                    .onSuccess {
                        showToast(getString(R.string.map_offline_download_start_format, region.name))
                        refreshRegions()
                    }.onFailure { throwable ->
                        showToast(getString(R.string.map_offline_download_failed_format, describeError(throwable)))
                    }
                MineOfflineMapAction.NONE -> Unit
            }
        }
    /**
     * Holds the failed region codes already toasted; a code is cleared as soon as a non-FAILED
     * update for it arrives.
     */
    val selectedRegions = linkedSetOf<String>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineOfflineDownloadBinding {
        return FragmentMineOfflineDownloadBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Registration lasts until removeListener in onDestroyView, which matches the lifetime of
        // the binding that refreshRegions writes to.
        mapOfflineGateway.addListener(this)
        refreshRegions()
    }

    override fun initWithBundle(bundle: Bundle?) {
        binding.downloadList.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Item animations are off, so rows are not animated each time the list is replaced.
            itemAnimator = null
            adapter = downloadAdapter
        }
    }

    override fun onRegionUpdated(region: MapOfflineRegion) {
        // The handler touches views, so it is posted to the UI thread; with no activity attached,
        // the update is dropped.
        activity?.runOnUiThread {
            // Dropped once the view is gone. A failure toasts once while shown; any other state
            // clears the region, so a later failure toasts again (TaskRunnable 18).
            if (!isAdded || view == null) return@runOnUiThread
            if (region.state != OfflineDownloadState.FAILED) {
                selectedRegions.remove(region.code)
            } else if (isVisible && selectedRegions.add(region.code)) {
                showToast(region.errorMessage ?: getString(R.string.mine_offline_download_failed))
            }
            // Each accepted update refreshes the whole list from the gateway rather than patching
            // the one region.
            refreshRegions()
        }
    }

    override fun onDestroyView() {
        mapOfflineGateway.removeListener(this)
        super.onDestroyView()
    }

    /**
     * Needs a live binding, which is why the update path checks for a view first. Because
     * distinctBy keeps the first occurrence, a code present in both lists keeps its downloaded
     * entry: downloaded [A] plus downloading [A, B] gives [A from downloaded, B].
     */
    fun refreshRegions() {
        // 已下载与下载中合并，按城市编码去重
        val items = runCatching {
            (mapOfflineGateway.downloadedMaps + mapOfflineGateway.downloadingMaps)
                .distinctBy { it.code }
        }.getOrElse { throwable ->
            showToast(getString(R.string.request_failed_format, describeError(throwable)))
            // On failure the list becomes empty, so the count reads zero and the empty layout is
            // shown.
            emptyList()
        }
        downloadAdapter.replaceItems(items)
        // The count is of merged rows, so a map that is both downloaded and downloading counts
        // once.
        binding.countText.text = getString(R.string.map_offline_downloaded_count_format, items.size)
        // The list and the empty layout are always toggled opposite each other.
        binding.downloadList.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
        binding.emptyLayout.visibility = if (items.isNotEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Returns the message when it is non-blank, and otherwise the simple class name; a
         * NullPointerException with no message gives "NullPointerException".
         */
        fun describeError(throwable: Throwable): String {
            return throwable.message?.takeIf { it.isNotBlank() } ?: throwable.javaClass.simpleName
        }
    }
}
