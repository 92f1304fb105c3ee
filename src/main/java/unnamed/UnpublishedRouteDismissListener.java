/*
 * Clears the activity's reference to a bottom-sheet dialog when that dialog is dismissed; the kind
 * given at construction picks imprint, content or export. Each branch first checks that the
 * activity still holds this exact dialog. Dismissing an older sheet after a newer one replaced it
 * therefore leaves the newer reference intact.
 */
package unnamed;

import android.content.DialogInterface;

import cn.solmeza.tanxian.app.ui.activity.RoadBookUnpublishedRouteEditActivity;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog;

public final class UnpublishedRouteDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final CommonBottomSheetDialog dialog;
    public final RoadBookUnpublishedRouteEditActivity activity;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        CommonBottomSheetDialog commonBottomSheetDialog = this.dialog;
        RoadBookUnpublishedRouteEditActivity roadBookUnpublishedRouteEditActivity = this.activity;
        switch (i) {
            case 0:
                // Uses an identity comparison. The imprint binding is cleared together with the
                // dialog, so the binding does not outlive its sheet.
                if (roadBookUnpublishedRouteEditActivity.getImprintDialog() == commonBottomSheetDialog) {
                    roadBookUnpublishedRouteEditActivity.setImprintDialog(null);
                    roadBookUnpublishedRouteEditActivity.setImprintBinding(null);
                    return;
                }
                return;
            case 1:
                // Same rule for the content sheet: its dialog and binding are cleared only if they
                // still belong to this dialog.
                if (roadBookUnpublishedRouteEditActivity.getContentDialog() == commonBottomSheetDialog) {
                    roadBookUnpublishedRouteEditActivity.setContentDialog(null);
                    roadBookUnpublishedRouteEditActivity.setContentBinding(null);
                    return;
                }
                return;
            default:
                // Only the export dialog reference is cleared here; no binding is touched for this
                // kind.
                if (roadBookUnpublishedRouteEditActivity.getExportDialog() == commonBottomSheetDialog) {
                    roadBookUnpublishedRouteEditActivity.setExportDialog(null);
                    return;
                }
                return;
        }
    }

    public UnpublishedRouteDismissListener(RoadBookUnpublishedRouteEditActivity roadBookUnpublishedRouteEditActivity, CommonBottomSheetDialog commonBottomSheetDialog, int i) {
        this.kind = i;
        this.activity = roadBookUnpublishedRouteEditActivity;
        this.dialog = commonBottomSheetDialog;
    }
}
