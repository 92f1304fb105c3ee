/*
 * Binds route rows for the user's own route lists, where the `type` given at construction decides
 * which status badge, tappable status action and action buttons each row gets. `onBindItem` first
 * derives a visual status from `resolveStatus` and a tap action from `resolveClickType`. Each rule
 * depends on two things: whether the bean has a local package (a non-blank `localMainId`) and
 * whether it has an `archiveStatus`. The row's views are then reset and filled from those results.
 * Click listeners are rebuilt on every bind so that they capture the bound bean. `filter` removes
 * rows and republishes the remaining list.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookLocalUploadState
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean
import cn.solmeza.tanxian.app.databinding.ItemRoadBookMineRouteBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.DispatchClickListener
import unnamed.RoadBookMineRouteClickListener
import unnamed.RoadBookUnpublishedRouteFunction

class RoadBookMineRouteAdapter(
    val type: Int
) : ViewBindingQuickAdapter<RoadBookMineRouteBean, ItemRoadBookMineRouteBinding>() {

    var onItemClick: ((RoadBookMineRouteBean, MineRouteArchiveClickAction) -> Unit)? = null
    var onSelectionChanged: ((RoadBookMineRouteBean) -> Unit)? = null
    var visibilityHandler: RoadBookUnpublishedRouteFunction? = null
    var actionHandler: RoadBookUnpublishedRouteFunction? = null

    var onStatusChange: ((RoadBookMineRouteBean) -> Unit)? = null

    /**
     * Only list types 0 and 1 ever get a badge. A local package gets one only on type 1, where its
     * upload state picks it: 1 gives WAITING_UPLOAD, 2 or 3 give UPLOADING, and any other value
     * gives APPLY. A server route maps `archiveStatus` 0 to 3 onto APPLY, REVIEWING, REJECTED and
     * ARCHIVED, and an unknown value gives no badge.
     */
    private fun resolveStatus(
        bean: RoadBookMineRouteBean,
        type: Int
    ): MineRouteVisualStatus? {
        val hasLocalPackage = bean.localMainId.isNotBlank()

        return if (hasLocalPackage) {
            when (type) {
                1 -> {
                    val state = bean.localUploadState
                    when (state) {
                        1 -> MineRouteVisualStatus.WAITING_UPLOAD
                        2,
                        3 -> MineRouteVisualStatus.UPLOADING
                        else -> MineRouteVisualStatus.APPLY
                    }
                }

                else -> null
            }
        } else {
            val isMineStatusPage = type == 0 || type == 1
            val status = when (bean.archiveStatus) {
                0 -> MineRouteVisualStatus.APPLY
                1 -> MineRouteVisualStatus.REVIEWING
                2 -> MineRouteVisualStatus.REJECTED
                3 -> MineRouteVisualStatus.ARCHIVED
                else -> null
            }
            if (isMineStatusPage) status else null
        }
    }

    /**
     * A local package on list type 1 gets LOCAL_PREREQUISITE unless `isUploadActive` reports its
     * upload as running. A server route on type 0 or 1 is tappable only with `archiveStatus` 0
     * (APPLY) or 2 (VIEW_REJECTED_REASON). Every other case is NONE, which later leaves the status
     * row unclickable.
     */
    private fun resolveClickType(bean: RoadBookMineRouteBean, listType: Int): MineRouteArchiveClickAction {
        val hasLocalPackage = bean.localMainId.isNotBlank()
        if (hasLocalPackage) {
            return when (listType) {
                1 -> {
                    if (!RoadBookLocalUploadState.isUploadActive(bean.localUploadState)) {
                        MineRouteArchiveClickAction.LOCAL_PREREQUISITE
                    } else {
                        MineRouteArchiveClickAction.NONE
                    }
                }

                else -> MineRouteArchiveClickAction.NONE
            }
        }

        return when (listType) {
            0, 1 -> when (bean.archiveStatus) {
                0 -> MineRouteArchiveClickAction.APPLY
                2 -> MineRouteArchiveClickAction.VIEW_REJECTED_REASON
                else -> MineRouteArchiveClickAction.NONE
            }

            else -> MineRouteArchiveClickAction.NONE
        }
    }

    override fun onBindItem(binding: ItemRoadBookMineRouteBinding, item: RoadBookMineRouteBean, position: Int) {
        with(binding){
            item.apply {
                // The list's page type (1 unpublished, 0 published), not the route bean's own type field.
                val type = this@RoadBookMineRouteAdapter.type
                val isLocalPackage = localMainId.isNotBlank()
                // A null or blank mileage is shown as "0.00" rather than as an empty gap in the
                // subtitle.
                val safeDistance= mileage.orEmpty().ifBlank { "0.00" }
                
                val archiveStatusVisual = resolveStatus(this, type)
                val clickType = resolveClickType(this, type)

                // A local package that is currently uploading hides every action
                val shouldShowActions = !isLocalPackage || !RoadBookLocalUploadState.isUploadActive(localUploadState)
                // Sync appears only for a local package that is idle on list type 1 and has
                // `localUploaded` equal to 0. For example, a local package with upload state 1
                // shows sync only if `isUploadActive(1)` is false.
                val shouldShowSync = type == 1 && shouldShowActions && isLocalPackage && localUploaded == 0
                val shouldShowEdit = type == 1 && shouldShowActions && (isLocalPackage || archiveStatus == 0 || archiveStatus == 2)

                // On list type 0, the first three flags are always false, so only the fourth flag,
                // `shouldShowActions`, can be true.
                val actionVisibility = MineRouteActionVisibility(
                    shouldShowSync,
                    type == 1 && shouldShowActions,
                    shouldShowEdit,
                    shouldShowActions
                )

                tvTitle.text = title.orEmpty()
                tvSubtitle.text = tvSubtitle.context.getString(
                    R.string.rb_route_desc_text,
                    cateText?.text.orEmpty().ifBlank {
                        when (cate) {
                            1 -> "散步"
                            2 -> "徒步"
                            3 -> "跑步"
                            4 -> "自行车"
                            5 -> "摩托车"
                            6 -> "自驾"
                            7 -> "轮滑"
                            8 -> "滑雪"
                            9 -> "游泳"
                            10 -> "舟船"
                            else -> "其他"
                        }
                    },
                    safeDistance,
                    formatTimestamp(startTime)
                )

                // Falls back to `img` when `cover` is null or blank; if both are empty, Glide gets
                // an empty URL and the default drawable is used as its placeholder.
                val coverUrl = cover.orEmpty().ifBlank { img.orEmpty() }
                val radius = ivCover.resources.getDimensionPixelSize(R.dimen.rb_img_radius)
                GlideUtils.loadCenterCropRoundedImage(ivCover, coverUrl, radius, R.drawable.ic_road_book_default)

                // Level icons are requested only on list type 0, and a blank or whitespace-only
                // URL counts as no icon.
                val shouldLoadIcon = type == 0
                val iconUrl = if (shouldLoadIcon) levelIcon.orEmpty().trim().takeIf { it.isNotEmpty() } else null
                // A recycled row may still hold the previous item's icon, tag and visibility, so
                // all three are cleared before any new request.
                ivUserLevelIcon.tag = null
                GlideUtils.resetImage(ivUserLevelIcon, null)
                ivUserLevelIcon.visibility = View.GONE

                if (iconUrl != null) {
                    // A new state object is stored in the view's tag and the same object is handed
                    // to the callback, so the tag and the callback share one object for this bind
                    // only.
                    val requestState = LevelIconRequestState(iconUrl)
                    ivUserLevelIcon.tag = requestState
                    GlideUtils.loadDrawable(
                        root.context,
                        iconUrl,
                        LevelIconCallback(ivUserLevelIcon, requestState, iconUrl, 0)
                    )
                }

                // The container is hidden whenever `resolveStatus` returns null, so its text,
                // colour and arrow are set only in the non-null branch and may keep stale values
                // while hidden.
                llStatusContainer.visibility = if (archiveStatusVisual != null) View.VISIBLE else View.GONE
                if (archiveStatusVisual != null) {
                    tvArchiveStatus.setText(archiveStatusVisual.label)
                    val color = root.context.getColor(archiveStatusVisual.colorRes)
                    tvArchiveStatus.setTextColor(color)
                    ivArchiveStatus.visibility = if (archiveStatusVisual.showArrow) View.VISIBLE else View.GONE
                    ivArchiveStatus.imageTintList = ColorStateList.valueOf(color)
                }

                // All four buttons are forced to GONE first because recycled rows keep the
                // visibility from their last bind; only the flags below turn them back on.
                ibSync.visibility = View.GONE
                ibDelete.visibility = View.GONE
                ibEdit.visibility = View.GONE
                ibPublish.visibility = View.GONE

                if (actionVisibility.showSync) {
                    ibSync.visibility = View.VISIBLE
                }
                if (actionVisibility.showDelete) {
                    ibDelete.visibility = View.VISIBLE
                }
                if (actionVisibility.showEdit) {
                    ibEdit.visibility = View.VISIBLE
                }
                if (actionVisibility.showPublish) {
                    ibPublish.visibility = View.VISIBLE
                }

                // Rebound on every bind so the listener holds the current item. The number tells
                // it which button fired: 0 sync, 1 delete, 2 publish, 3 edit.
                ibSync.setOnClickListener(RoadBookMineRouteClickListener(this@RoadBookMineRouteAdapter, this, 0))
                ibDelete.setOnClickListener(RoadBookMineRouteClickListener(this@RoadBookMineRouteAdapter, this, 1))
                ibPublish.setOnClickListener(RoadBookMineRouteClickListener(this@RoadBookMineRouteAdapter, this, 2))
                ibEdit.setOnClickListener(RoadBookMineRouteClickListener(this@RoadBookMineRouteAdapter, this, 3))

                // Clearing the listener as well as `isClickable` matters: a recycled row would
                // otherwise keep the previous item's listener and action.
                if (clickType != MineRouteArchiveClickAction.NONE) {
                    llStatusContainer.setOnClickListener(
                        DispatchClickListener(this@RoadBookMineRouteAdapter, 2, this, clickType)
                    )
                } else {
                    llStatusContainer.setOnClickListener(null)
                }
                llStatusContainer.isClickable = clickType != MineRouteArchiveClickAction.NONE
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRoadBookMineRouteBinding {
        return ItemRoadBookMineRouteBinding.inflate(inflater, parent, false)
    }

    class LevelIconRequestState(val url: String)

    /**
     * A non-blank `localMainId` removes every row with that local id and ignores `routeId`;
     * otherwise every row whose `id` equals `routeId` is removed. For example, `filter(5, "")`
     * drops all rows with id 5, and duplicates go too. Null items returned by `getItem` are
     * skipped, and the new list is passed to `replaceItems`.
     */
    fun filter(routeId: Int, localMainId: String) {
        val updatedList = mutableListOf<RoadBookMineRouteBean>()
        repeat(getItemCount()) { index ->
            getItem(index)?.let { bean ->
            var shouldKeep = true
            if (localMainId.isNotBlank()) {
                shouldKeep = bean.localMainId != localMainId
            } else if (bean.id == routeId) {
                shouldKeep = false
            }
            if (shouldKeep) {
                updatedList.add(bean)
            }
            }
        }
        replaceItems(updatedList.toList())
    }
}
