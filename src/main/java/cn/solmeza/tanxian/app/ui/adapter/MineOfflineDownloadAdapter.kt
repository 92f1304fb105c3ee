/*
 * Binds one row of the offline download list, showing a region's name, progress, status, an
 * optional error line and a single action button whose label follows the state. As in the city
 * list, defaults come first and the branch chosen by item.state's ordinal overrides them, so
 * recycled rows start clean. Whatever label it shows, the button only calls the constructor
 * callback with the row's region. Any choice between pause, resume, retry, update and delete must
 * therefore come from the region itself.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ItemMineOfflineDownloadBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import cn.solmeza.tanxian.maplib.offline.MapOfflineRegion

class MineOfflineDownloadAdapter(
    val onDownloadClick: (MapOfflineRegion) -> Unit,
) : ViewBindingQuickAdapter<MapOfflineRegion, ItemMineOfflineDownloadBinding>() {

    init {
        // The constructor callback is also stored in the base class's listener field.
        listener = onDownloadClick
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMineOfflineDownloadBinding {
        return ItemMineOfflineDownloadBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(
        binding: ItemMineOfflineDownloadBinding,
        item: MapOfflineRegion,
        position: Int,
    ) {
        val context = binding.root.context
        // Clamped once and reused for both the bar and the formatted status text of ordinals 1 and
        // 6, so a raw 250 shows as 100 in both.
        val progress = item.progress.coerceIn(0, 100)
        binding.tvCityName.text = item.name
        binding.pbProgress.progress = progress
        // The error line and the button's text color are reset here because ordinal 3 shows the
        // error and ordinal 2 recolors the button. Without this reset, a reused row would keep
        // them.
        binding.tvError.visibility = View.GONE
        binding.tvStatus.visibility = View.VISIBLE
        binding.btnAction.visibility = View.VISIBLE
        binding.btnAction.setTextColor(context.getColor(R.color.map_colorPrimary))
        binding.btnAction.setBackgroundResource(R.drawable.shape_button_download)
        binding.btnAction.setOnClickListener {
            onDownloadClick(item)
        }

        // 按下载状态（OfflineDownloadState）的序号区分展示
        when (item.state.ordinal) {
            // A region in ordinal 0 gets neither a bar nor a button here. The listener is cleared
            // too, so the row offers no action.
            0 -> {
                binding.tvStatus.text = context.getString(R.string.offline_maps_state_not_downloaded)
                binding.tvStatus.setTextColor(context.getColor(R.color.map_colorOutline))
                binding.pbProgress.visibility = View.GONE
                binding.btnAction.visibility = View.GONE
                binding.btnAction.setOnClickListener(null)
            }
            1 -> {
                // The clamped progress is formatted into the status text, so the text and the bar
                // show the same number.
                binding.tvStatus.text = context.getString(R.string.offline_maps_state_downloading_progress, progress)
                binding.tvStatus.setTextColor(context.getColor(R.color.map_colorPrimary))
                binding.pbProgress.visibility = View.VISIBLE
                binding.btnAction.text = context.getString(R.string.offline_maps_pause)
                binding.btnAction.setBackgroundResource(R.drawable.shape_button_resume)
            }
            2 -> {
                binding.tvStatus.text = context.getString(R.string.offline_maps_state_downloaded)
                binding.tvStatus.setTextColor(context.getColor(R.color.map_colorSuccess))
                binding.pbProgress.visibility = View.GONE
                binding.btnAction.text = context.getString(R.string.offline_maps_delete)
                binding.btnAction.setBackgroundResource(R.drawable.shape_button_delete)
                binding.btnAction.setTextColor(context.getColor(R.color.map_colorOnPrimary))
            }
            3 -> {
                binding.tvStatus.text = context.getString(R.string.offline_maps_state_error)
                binding.tvStatus.setTextColor(context.getColor(R.color.map_colorError))
                binding.pbProgress.visibility = View.GONE
                binding.btnAction.text = context.getString(R.string.offline_maps_retry)
                binding.btnAction.setBackgroundResource(R.drawable.shape_button_download)
                // The region's own errorMessage is preferred; when it is null, the generic error
                // string fills this second line as well.
                binding.tvError.text = item.errorMessage ?: context.getString(R.string.offline_maps_state_error)
                binding.tvError.visibility = View.VISIBLE
            }
            4 -> {
                binding.tvStatus.text = context.getString(R.string.offline_maps_state_paused)
                binding.tvStatus.setTextColor(context.getColor(R.color.map_colorTertiary))
                // Paused hides the bar in this list, while the city list keeps it visible for the
                // same ordinal.
                binding.pbProgress.visibility = View.GONE
                binding.btnAction.text = context.getString(R.string.offline_maps_resume)
                binding.btnAction.setBackgroundResource(R.drawable.shape_button_download)
            }
            5 -> {
                binding.tvStatus.text = context.getString(R.string.offline_maps_state_update_available)
                binding.tvStatus.setTextColor(context.getColor(R.color.map_colorSecondary))
                binding.pbProgress.visibility = View.GONE
                binding.btnAction.text = context.getString(R.string.offline_maps_update)
                binding.btnAction.setBackgroundResource(R.drawable.shape_button_resume)
            }
            6 -> {
                // Waiting shows progress in both the text and the bar, but it removes the button
                // and its listener, so a queued region cannot be acted on from this row. Ordinals
                // outside 0 to 6 throw.
                binding.tvStatus.text = context.getString(R.string.offline_maps_state_waiting_progress, progress)
                binding.tvStatus.setTextColor(context.getColor(R.color.map_colorPrimary))
                binding.pbProgress.visibility = View.VISIBLE
                binding.btnAction.visibility = View.GONE
                binding.btnAction.setOnClickListener(null)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
