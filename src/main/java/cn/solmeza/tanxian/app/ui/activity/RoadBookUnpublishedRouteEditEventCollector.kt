/*
 * Turns each page event from the view model into an action on the route edit activity. A
 * motion-type event opens a bottom sheet with a grid on top of the open content dialog and keeps
 * that sheet in the activity's exportDialog field while it is showing. Picking an entry writes the
 * type back to the activity and the content dialog. The other events finish the activity, show the
 * event's message, set RESULT_OK or dismiss a dialog, in a different mix for each case.
 */
package cn.solmeza.tanxian.app.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import cn.solmeza.tanxian.app.databinding.DialogRoadBookMotionTypeBinding
import cn.solmeza.tanxian.app.ui.adapter.RoadBookMotionTypeAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookUnpublishedRouteEditEvent
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import kotlinx.coroutines.flow.FlowCollector

internal class RoadBookUnpublishedRouteEditEventCollector(
    private val activity: RoadBookUnpublishedRouteEditActivity,
) : FlowCollector<RoadBookUnpublishedRouteEditEvent> {

    override suspend fun emit(value: RoadBookUnpublishedRouteEditEvent) {
        val event = value
        when (event) {
            is RoadBookUnpublishedRouteEditEvent.ShowMotionTypes -> {
                val motions = event.items
                // The sheet only makes sense over the content dialog, so the event is dropped when
                // that dialog's binding is missing or the dialog is not showing.
                if (activity.contentBinding == null || activity.contentDialog?.isShowing != true) {
                    return
                }
                // Any sheet already stored in exportDialog is closed first, so at most one is
                // open.
                activity.exportDialog?.dismiss()
                val motionBinding = DialogRoadBookMotionTypeBinding.inflate(activity.layoutInflater)
                val motionList = motionBinding.typeList
                val motionAdapter = RoadBookMotionTypeAdapter()
                // Items are laid out three per row.
                motionList.layoutManager = GridLayoutManager(activity, 3)
                // A null item animator turns off item change animations when the list is filled.
                motionList.itemAnimator = null
                motionList.adapter = motionAdapter
                motionAdapter.replaceItems(motions)
                CommonDialogs.showBottomSheet(
                    activity,
                    motionBinding.rootLayout,
                    true,
                    true,
                ).also { dialog ->
                    if (dialog == null) {
                        // Because also is inline, this return leaves emit itself. If no sheet
                        // could be created, nothing is stored and no listeners are set.
                        return
                    }
                    activity.exportDialog = dialog
                    dialog.setOnDismissListener {
                        // The identity check means a sheet dismissed after a newer one replaced it
                        // does not clear the newer reference.
                        if (activity.exportDialog === dialog) {
                            activity.exportDialog = null
                        }
                    }
                    motionBinding.closeIcon.setOnClickListener { dialog.dismiss() }
                    // Picking a type sets it as the content dialog's motion type.
                    motionAdapter.listener = {
                        activity.motionType = it
                        activity.contentBinding?.countText?.text = it.text
                        dialog.dismiss()
                    }
                }
            }

            // Close finishes the activity without setting a result.
            RoadBookUnpublishedRouteEditEvent.Close -> activity.finish()
            is RoadBookUnpublishedRouteEditEvent.Published -> {
                activity.setResult(android.app.Activity.RESULT_OK)
                activity.finish()
            }

            is RoadBookUnpublishedRouteEditEvent.Saved -> {
                activity.showToast(event.message)
                activity.setResult(android.app.Activity.RESULT_OK)
                // After a save, the activity stays open and only the content dialog is closed.
                activity.contentDialog?.dismiss()
            }

            is RoadBookUnpublishedRouteEditEvent.ImprintSaved -> {
                activity.showToast(event.message)
                activity.setResult(android.app.Activity.RESULT_OK)
                activity.imprintDialog?.dismiss()
            }

            is RoadBookUnpublishedRouteEditEvent.ImprintDeleted -> {
                activity.showToast(event.message)
                // Deleting an imprint only shows the message and sets the result; no dialog is
                // dismissed here.
                activity.setResult(android.app.Activity.RESULT_OK)
            }
        }
    }
}
