/*
 * Renders the exploration-archive timeline, one row per MineExplorationArchiveTimelineRow, and
 * each row wraps a MineExplorationArchiveItem. onBindItem fills the year header, the day and
 * month, the title, an info line of address, mileage and duration, the category and level icons,
 * and a rounded cover. Blank icon URLs hide their view instead of loading. Taps on the avatar area
 * and on the detail area are handled by MineExplorationArchiveItemClickListener instances, which
 * receive this adapter, so the two nullable callbacks are reachable from them. createBinding
 * checks twelve child views in order and fails on the first one that is missing.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.MineExplorationArchiveItem
import cn.solmeza.tanxian.app.databinding.ItemMineExplorationArchiveBinding
import cn.solmeza.tanxian.app.feature.mine.MineExplorationArchiveTimeline
import cn.solmeza.tanxian.app.feature.mine.MineExplorationArchiveTimelineRow
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.MineExplorationArchiveItemClickListener

internal class MineExplorationArchiveAdapter : ViewBindingQuickAdapter<MineExplorationArchiveTimelineRow, ItemMineExplorationArchiveBinding>() {
    /**
     * The callbacks start as null and are not invoked in this file; the adapter itself is handed
     * to each row's click listeners.
     */
    var onAvatarClick: ((MineExplorationArchiveItem) -> Unit)? = null
    var onDetailClick: ((MineExplorationArchiveItem) -> Unit)? = null

    override fun onBindItem(holder: ItemMineExplorationArchiveBinding, item: MineExplorationArchiveTimelineRow, position: Int) {
        val context = holder.root.context
        val archive = item.item
        // The year text is set on every row, but only rows flagged with showYearHeader show it.
        holder.tvYear.isVisible = item.showYearHeader
        holder.tvYear.text = context.getString(R.string.mine_exploration_archive_year, item.year)
        // Day and month both come from formatDatePart, fed the archive's day or month plus
        // applyTimeText. The calls differ in their first two arguments: 2 and false for the day, 1
        // and true for the month.
        holder.tvDay.text = context.getString(
            R.string.mine_exploration_archive_day,
            MineExplorationArchiveTimeline.formatDatePart(2, false, archive.day, archive.applyTimeText)
        )
        holder.tvMonth.text = context.getString(
            R.string.mine_exploration_archive_month,
            MineExplorationArchiveTimeline.formatDatePart(1, true, archive.month, archive.applyTimeText)
        )
        // ifBlank also covers whitespace-only titles, which get the placeholder string.
        holder.tvTitle.text = archive.title.ifBlank { context.getString(R.string.mine_exploration_archive_title_placeholder) }
        // The mileage part is always added, so the line is never empty. For example, a blank
        // address, a mileage that formatPlainNumber renders as "12" and a duration "1h" give "12公里
        // | 1h".
        holder.tvInfo.text = buildList {
            archive.address.takeIf { it.isNotBlank() }?.let(::add)
            add("${MineExplorationArchiveTimeline.formatPlainNumber(archive.mileage)}公里")
            archive.durationText.takeIf { it.isNotBlank() }?.let(::add)
        }.joinToString(" | ")

        // Visibility follows the same blank check as the load. When the URL is blank, resetImage
        // is called instead of leaving the old image, because the binding may be reused for
        // another row.
        holder.ivCateIcon.isVisible = archive.cateIcon.isNotBlank()
        if (archive.cateIcon.isNotBlank()) {
            GlideUtils.loadImageSimple(holder.ivCateIcon, archive.cateIcon)
        } else {
            GlideUtils.resetImage(holder.ivCateIcon, null)
        }

        // The avatar area gets the listener with 1 and the detail area gets it with 0. Both
        // capture this row's archive, and both are rebuilt on every bind.
        holder.flAvatar.setOnClickListener(MineExplorationArchiveItemClickListener(this, archive, 1))
        holder.clDetail.setOnClickListener(MineExplorationArchiveItemClickListener(this, archive, 0))

        // The cover is center-cropped with a pixel size read from a dimension resource. The same
        // drawable is passed as both of the last two arguments.
        GlideUtils.loadCenterCropRoundedImage(
            holder.ivCover,
            archive.cover,
            holder.root.resources.getDimensionPixelSize(2131167101),
            R.drawable.bg_mine_explorer_asset,
            R.drawable.bg_mine_explorer_asset
        )

        // Uses the same show-or-reset pattern as the category icon, so a reused row never keeps a
        // stale level badge.
        holder.ivLevelIcon.isVisible = archive.levelIcon.isNotBlank()
        if (archive.levelIcon.isNotBlank()) {
            GlideUtils.loadImageSimple(holder.ivLevelIcon, archive.levelIcon)
        } else {
            GlideUtils.resetImage(holder.ivLevelIcon, null)
        }
    }

    // 逐个查找必需的子 View，缺失时以其资源名报错。
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMineExplorationArchiveBinding {
        val view = inflater.inflate(2131558657, parent, false)
        // missingId tracks the next view to be checked, so the final throw names the first lookup
        // that returned null.
        var missingId = 2131362037
        val clDetail = ViewBindings.findChildViewById(view, 2131362037) as ConstraintLayout?
        if (clDetail != null) {
            missingId = 2131362315
            val flAvatar = ViewBindings.findChildViewById(view, 2131362315) as FrameLayout?
            if (flAvatar != null) {
                missingId = 2131362430
                val ivCover = ViewBindings.findChildViewById(view, 2131362430) as ImageView?
                if (ivCover != null) {
                    missingId = 2131362431
                    val ivLevelIcon = ViewBindings.findChildViewById(view, 2131362431) as ImageView?
                    if (ivLevelIcon != null) {
                        missingId = 2131362432
                        // This ImageView is only checked for presence and is not stored in the
                        // binding.
                        if ((ViewBindings.findChildViewById(view, 2131362432) as ImageView?) != null) {
                            missingId = 2131362434
                            val ivCateIcon = ViewBindings.findChildViewById(view, 2131362434) as ImageView?
                            if (ivCateIcon != null) {
                                missingId = 2131362698
                                // This LinearLayout is likewise only checked and then dropped.
                                if ((ViewBindings.findChildViewById(view, 2131362698) as LinearLayout?) != null) {
                                    missingId = 2131363737
                                    val tvDay = ViewBindings.findChildViewById(view, 2131363737) as TextView?
                                    if (tvDay != null) {
                                        missingId = 2131363738
                                        // This TextView is only checked and is not passed on.
                                        if ((ViewBindings.findChildViewById(view, 2131363738) as TextView?) != null) {
                                            missingId = 2131363739
                                            val tvInfo = ViewBindings.findChildViewById(view, 2131363739) as TextView?
                                            if (tvInfo != null) {
                                                missingId = 2131363740
                                                val tvMonth = ViewBindings.findChildViewById(view, 2131363740) as TextView?
                                                if (tvMonth != null) {
                                                    missingId = 2131363742
                                                    val tvTitle = ViewBindings.findChildViewById(view, 2131363742) as TextView?
                                                    if (tvTitle != null) {
                                                        missingId = 2131363743
                                                        val tvYear = ViewBindings.findChildViewById(view, 2131363743) as TextView?
                                                        if (tvYear != null) {
                                                            missingId = 2131364338
                                                            val divider = ViewBindings.findChildViewById(view, 2131364338) as View?
                                                            if (divider != null) {
                                                                // The argument order must match the binding's
                                                                // constructor. The LinearLayout root comes first,
                                                                // then the ten stored children and the divider.
                                                                return ItemMineExplorationArchiveBinding(
                                                                    view as LinearLayout,
                                                                    clDetail, flAvatar, ivCover, ivLevelIcon, ivCateIcon, tvDay,
                                                                    tvInfo, tvMonth, tvTitle, tvYear, divider
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
