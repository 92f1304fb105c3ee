/*
 * Clears one of a fragment's three bottom-sheet dialog fields when that dialog is dismissed: type
 * 0 handles the rejected dialog, 1 the apply dialog and any other value the review dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.solmeza.tanxian.app.ui.fragment.RoadBookUnpublishedRouteFragment;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog;

public final class RoadBookSheetDismissListener implements DialogInterface.OnDismissListener {
    public final CommonBottomSheetDialog dialog;
    public final int type;
    public final RoadBookUnpublishedRouteFragment fragment;

    /**
     * The dialog captured here is compared by identity at dismiss time.
     */
    public RoadBookSheetDismissListener(RoadBookUnpublishedRouteFragment roadBookUnpublishedRouteFragment, CommonBottomSheetDialog commonBottomSheetDialog, int i) {
        this.type = i;
        this.fragment = roadBookUnpublishedRouteFragment;
        this.dialog = commonBottomSheetDialog;
    }


    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.type;
        CommonBottomSheetDialog commonBottomSheetDialog = this.dialog;
        RoadBookUnpublishedRouteFragment roadBookUnpublishedRouteFragment = this.fragment;
        switch (i) {
            case 0:
                // The field is cleared only if it still holds this same dialog instance, so when a
                // newer dialog has already replaced it, the late dismissal of the old one leaves
                // the newer reference in place.
                if (roadBookUnpublishedRouteFragment.rejectedDialog == commonBottomSheetDialog) {
                    roadBookUnpublishedRouteFragment.rejectedDialog = null;
                    break;
                }
                break;
            case 1:
                if (roadBookUnpublishedRouteFragment.applyDialog == commonBottomSheetDialog) {
                    roadBookUnpublishedRouteFragment.applyDialog = null;
                }
                break;
            default:
                if (roadBookUnpublishedRouteFragment.reviewDialog == commonBottomSheetDialog) {
                    roadBookUnpublishedRouteFragment.reviewDialog = null;
                    break;
                }
                break;
        }
    }
}
