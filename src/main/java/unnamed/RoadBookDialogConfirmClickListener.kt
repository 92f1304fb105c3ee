/*
 * Handles the confirm button of two road-book bottom sheets, one picking a record target and one
 * publishing an unpublished route. Each constructor stores its arguments in the same shared
 * fields, with a different meaning per constructor, and sets kind. onClick then casts the fields
 * back according to kind. An empty picker choice, or a review state other than READY, leaves the
 * dialog open.
 */
package unnamed

import android.view.View
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteTargetItemBean
import cn.solmeza.tanxian.app.databinding.DialogRoadBookRecordTargetBinding
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity
import cn.solmeza.tanxian.app.ui.fragment.RoadBookPublishDialogMode
import cn.solmeza.tanxian.app.ui.fragment.RoadBookPublishReviewState
import cn.solmeza.tanxian.app.ui.fragment.RoadBookUnpublishedRouteFragment
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookMineRouteViewModel
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordTarget
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import kotlin.jvm.internal.Ref

// kind 0: record target dialog confirm; kind 1: publish dialog confirm
class RoadBookDialogConfirmClickListener : View.OnClickListener {
    /**
     * Field meanings depend on the constructor. target holds the binding or the route bean, holder
     * the activity or the review state, extra the text ref or the fragment, and value the list ref
     * or the mode.
     */
    private val kind: Int
    private val target: Any
    private val holder: Any?
    private val extra: Any
    private val dialog: CommonBottomSheetDialog?
    private val value: Any

    constructor(
        listRef: Ref.ObjectRef<List<RoadBookRouteTargetItemBean>>,
        binding: DialogRoadBookRecordTargetBinding,
        activity: RoadBookRecordActivity,
        dialog: CommonBottomSheetDialog?,
        textRef: Ref.ObjectRef<String>,
    ) {
        this.kind = 0
        this.target = binding
        this.holder = activity
        this.extra = textRef
        this.dialog = dialog
        this.value = listRef
    }

    constructor(
        mode: RoadBookPublishDialogMode,
        sheet: CommonBottomSheetDialog?,
        fragment: RoadBookUnpublishedRouteFragment,
        detailBean: RoadBookMineRouteBean,
        reviewSnapshot: RoadBookPublishReviewState?,
    ) {
        this.kind = 1
        this.target = detailBean
        this.holder = reviewSnapshot
        this.extra = fragment
        this.dialog = sheet
        this.value = mode
    }

    override fun onClick(v: View?) {
        when (this.kind) {
            0 -> {
                val listRef = this.value as Ref.ObjectRef<List<RoadBookRouteTargetItemBean>>
                val binding = this.target as DialogRoadBookRecordTargetBinding
                val activity = this.holder as RoadBookRecordActivity
                val textRef = this.extra as Ref.ObjectRef<String>
                // The picker value indexes the list held by the ObjectRef at click time. With
                // three items, a value of 3 or -1 gives null, so a toast is shown instead of a
                // target.
                val targetItem = listRef.element.getOrNull(binding.targetPicker.value)
                if (targetItem == null) {
                    activity.showToast(activity.getString(2131953138))
                } else {
                    this.dialog?.dismiss()
                    // textRef.element is read at click time, so any change made to it after
                    // construction is used. The dialog is dismissed before the target is applied.
                    activity.applyRecordTarget(RoadBookRecordTarget(textRef.element, targetItem))
                }
                return
            }
            1 -> {
                val mode = this.value as RoadBookPublishDialogMode
                val detailBean = this.target as RoadBookMineRouteBean
                val reviewSnapshot = this.holder as RoadBookPublishReviewState?
                val fragment = this.extra as RoadBookUnpublishedRouteFragment
                val sheet = this.dialog

                // Branching on ordinal ties this code to the enum's declaration order. An ordinal
                // above 2 throws NoWhenBranchMatchedException.
                when (mode.ordinal) {
                    0 -> {
                        sheet?.dismiss()
                        (fragment.getViewModel() as RoadBookMineRouteViewModel).syncLocalRoute(detailBean)
                    }
                    // nothing to do for this mode
                    1 -> Unit
                    2 -> {
                        // Publishing needs the review snapshot to be READY. A null or any other
                        // state does nothing and keeps the sheet open.
                        if (reviewSnapshot == RoadBookPublishReviewState.READY) {
                            sheet?.dismiss()
                            // Only a positive id is published. Otherwise the sheet has already
                            // been dismissed and a toast is shown instead.
                            if (detailBean.id > 0) {
                                (fragment.getViewModel() as RoadBookMineRouteViewModel).publishRoute(detailBean.id)
                            } else {
                                fragment.showToast(fragment.getString(2131953082))
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return
            }
        }
    }
}
