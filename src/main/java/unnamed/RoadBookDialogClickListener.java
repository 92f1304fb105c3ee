/*
 * Click listener shared by a message detail list, a road-book recording dialog and a route-note
 * list, with a boolean that gates or steers what the click does. Type 0 forwards the message item
 * to the adapter's click listener only when the flag is true, type 1 closes the dialog and then
 * stops or continues recording, and any other type passes the note to the adapter's note callback
 * when the flag is true and a callback is set.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.solmeza.tanxian.app.data.model.OfficeMessageDetailItemBean;
import cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean;
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity;
import cn.solmeza.tanxian.app.ui.adapter.OfficeMessageDetailAdapter;
import cn.solmeza.tanxian.app.ui.adapter.RoadBookRouteNoteAdapter;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordUiState;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordViewModel;
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class RoadBookDialogClickListener implements View.OnClickListener {
    public final int type;
    public final boolean enabled;
    public final Object owner;
    public final Object payload;

    /**
     * Always builds a type 1 listener; here the flag chooses between stopping and continuing
     * rather than gating the click.
     */
    public RoadBookDialogClickListener(Dialog dialog, boolean z, RoadBookRecordActivity roadBookRecordActivity) {
        this.type = 1;
        this.owner = dialog;
        this.enabled = z;
        this.payload = roadBookRecordActivity;
    }

    /**
     * The caller passes the branch number last; any value other than 0 or 1 uses the route-note
     * branch.
     */
    public RoadBookDialogClickListener(boolean z, ViewBindingQuickAdapter viewBindingQuickAdapter, Object obj, int i) {
        this.type = i;
        this.enabled = z;
        this.owner = viewBindingQuickAdapter;
        this.payload = obj;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.payload;
        Object obj2 = this.owner;
        boolean z = this.enabled;
        switch (i) {
            case 0:
                OfficeMessageDetailAdapter officeMessageDetailAdapter = (OfficeMessageDetailAdapter) obj2;
                OfficeMessageDetailItemBean officeMessageDetailItemBean = (OfficeMessageDetailItemBean) obj;
                if (z) {
                    officeMessageDetailAdapter.getClickListener().invoke(officeMessageDetailItemBean);
                }
                return;
            case 1:
                Dialog dialog = (Dialog) obj2;
                RoadBookRecordActivity roadBookRecordActivity = (RoadBookRecordActivity) obj;
                // The dialog is dismissed before the view model is told, whichever choice was
                // made.
                dialog.dismiss();
                if (z) {
                    roadBookRecordActivity.getViewModel().stopRecord();
                    return;
                } else {
                    roadBookRecordActivity.getViewModel().continueRecord();
                    return;
                }
            default:
                RoadBookRouteNoteAdapter roadBookRouteNoteAdapter = (RoadBookRouteNoteAdapter) obj2;
                RoadBookRouteNoteBean roadBookRouteNoteBean = (RoadBookRouteNoteBean) obj;
                // A false flag makes the tap a no-op, as does a missing note callback.
                if (z) {
                    Function1 function1 = roadBookRouteNoteAdapter.getOnNoteClick();
                    if (function1 != null) {
                        function1.invoke(roadBookRouteNoteBean);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
