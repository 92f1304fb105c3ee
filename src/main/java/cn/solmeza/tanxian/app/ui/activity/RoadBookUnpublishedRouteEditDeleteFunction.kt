/*
 * Wraps a bound reference whose receiver is the route edit activity and, for a tapped route note,
 * asks for confirmation before the view model deletes it. Deletion is offered only when the
 * screen's source is LOCAL or the note already has a non-blank remote id.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookUnpublishedRouteEditSource
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialogSpec
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 本地草稿或已有服务端 id 的事件，确认后删除。
 */
internal class RoadBookUnpublishedRouteEditDeleteFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<RoadBookLocalRouteNoteBean, Any?> {
    override fun invoke(p1: RoadBookLocalRouteNoteBean) {
        val activity = receiver as RoadBookUnpublishedRouteEditActivity
        // A note from a non-local source with a blank remoteNoteId falls through silently, and no
        // dialog is shown.
        if (activity.viewModel.uiState.value.source == RoadBookUnpublishedRouteEditSource.LOCAL
            || p1.remoteNoteId.isNotBlank()
        ) {
            CommonDialogs.showConfirmDialog(
                activity,
                ConfirmDialogSpec(null, activity.getString(R.string.road_book_edit_delete_event)),
                { activity.viewModel.deleteImprint(p1) },
                null
            )
        }
    }
}
