/*
 * Dismiss listener that drops a RoadBookPublishedRouteFragment's reference to a bottom-sheet
 * dialog once that dialog closes, so the fragment no longer holds a closed sheet. Mode 0 targets
 * the rejectedDialog field and any other mode targets applyDialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.solmeza.tanxian.app.ui.fragment.RoadBookPublishedRouteFragment;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog;

public final class DialogDismissClearer implements DialogInterface.OnDismissListener {
    public final int mode;
    public final RoadBookPublishedRouteFragment fragment;
    public final CommonBottomSheetDialog dialog;

    public DialogDismissClearer(RoadBookPublishedRouteFragment fragment, CommonBottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.mode;
        CommonBottomSheetDialog currentDialog = this.dialog;
        RoadBookPublishedRouteFragment targetFragment = this.fragment;
        switch (i) {
            case 0:
                // The identity check leaves the field alone when it already points to a different
                // dialog, so dismissing an older sheet never clears a replacement shown after it.
                if (targetFragment.rejectedDialog == currentDialog) {
                    targetFragment.rejectedDialog = null;
                    break;
                }
                break;
            default:
                if (targetFragment.applyDialog == currentDialog) {
                    targetFragment.applyDialog = null;
                    break;
                }
                break;
        }

    }
}
