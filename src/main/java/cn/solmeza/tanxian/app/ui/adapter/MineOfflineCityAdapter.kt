/*
 * Binds one city row of the offline-map list: its name, a progress bar, a status line and a
 * download button that passes the row's MapOfflineRegion to the constructor callback. Each bind
 * first puts every view into its default look. The branch chosen by item.state's ordinal then
 * changes only what differs, so a recycled row never keeps the look of the region it showed
 * before.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ItemMineOfflineCityBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import cn.solmeza.tanxian.maplib.offline.MapOfflineRegion

class MineOfflineCityAdapter(
    val onDownloadClick: (MapOfflineRegion) -> Unit,
) : ViewBindingQuickAdapter<MapOfflineRegion, ItemMineOfflineCityBinding>() {

    init {
        // The same callback is also handed to the base class's listener field, besides being wired
        // to the button below.
        listener = onDownloadClick
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMineOfflineCityBinding {
        return ItemMineOfflineCityBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: ItemMineOfflineCityBinding, item: MapOfflineRegion, position: Int) {
        val context = binding.root.context

        binding.tvCityName.text = item.name
        // Clamped so the bar never gets an out-of-range value: 130 shows as 100 and -5 as 0. The
        // bar is then hidden unless ordinal 1 or 4 shows it again.
        binding.pbProgress.progress = item.progress.coerceIn(0, 100)
        binding.btnDownload.text = context.getString(R.string.offline_maps_download)
        binding.btnDownload.setBackgroundResource(R.drawable.shape_button_download)
        binding.btnDownload.setTextColor(context.getColor(R.color.map_colorPrimary))
        binding.btnDownload.visibility = View.VISIBLE
        // Set on every bind because ordinal 2 clears it. Without this, a row rebound after showing
        // a downloaded region would keep a button with no listener.
        binding.btnDownload.setOnClickListener {
            onDownloadClick(item)
        }
        binding.pbProgress.visibility = View.GONE

        // 按下载状态（OfflineDownloadState）的序号区分展示
        when (item.state.ordinal) {
            // Every branch sets the status text and color, so tvStatus needs no reset above.
            // Ordinal 0 leaves the status blank and keeps the default button. Any ordinal outside
            // 0 to 6 throws NoWhenBranchMatchedException.
            0 -> {
                binding.tvStatus.text = ""
                binding.tvStatus.setTextColor(context.getColor(R.color.map_colorOutline))
            }
            1 -> {
                binding.tvStatus.text = context.getString(R.string.offline_maps_state_downloading)
                binding.tvStatus.setTextColor(context.getColor(R.color.map_colorPrimary))
                binding.pbProgress.visibility = View.VISIBLE
            }
            2 -> {
                binding.tvStatus.text = context.getString(R.string.offline_maps_state_downloaded)
                binding.tvStatus.setTextColor(context.getColor(R.color.map_colorSuccess))
                binding.btnDownload.visibility = View.GONE
                // Besides hiding the button, its listener is dropped, so the hidden view holds no
                // reference to this item.
                binding.btnDownload.setOnClickListener(null)
            }
            3 -> {
                binding.tvStatus.text = context.getString(R.string.offline_maps_state_error)
                binding.tvStatus.setTextColor(context.getColor(R.color.map_colorError))
            }
            4 -> {
                binding.tvStatus.text = context.getString(R.string.offline_maps_state_paused)
                binding.tvStatus.setTextColor(context.getColor(R.color.map_colorTertiary))
                binding.pbProgress.visibility = View.VISIBLE
            }
            5 -> {
                binding.tvStatus.text = context.getString(R.string.offline_maps_state_update)
                binding.tvStatus.setTextColor(context.getColor(R.color.map_colorSecondary))
                // Only this branch changes the button's label and background; the defaults set
                // above restore them on the next bind.
                binding.btnDownload.text = context.getString(R.string.offline_maps_update)
                binding.btnDownload.setBackgroundResource(R.drawable.shape_button_resume)
            }
            6 -> {
                binding.tvStatus.text = context.getString(R.string.offline_maps_state_waiting)
                binding.tvStatus.setTextColor(context.getColor(R.color.map_colorPrimary))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
