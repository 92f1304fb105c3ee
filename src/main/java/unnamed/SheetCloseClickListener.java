/*
 * Closes the bottom sheet given at construction when a bound view is clicked. One class serves
 * sheets on several screens. The kind number from each creator picks a switch branch, and every
 * branch ends in the same dismiss call; branches differ in whether dialog is checked for null
 * first.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import cn.solmeza.tanxian.app.ui.activity.RoadBookImportActivity;
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity;
import cn.solmeza.tanxian.app.ui.activity.RoadBookUnpublishedRouteEditActivity;
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationArchiveActivity;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog;

import java.text.SimpleDateFormat;

/**
 * Shared dismiss handler for bottom sheet dialogs; every kind, including unknown ones through
 * default, ends in dismiss.
 */
public final class SheetCloseClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read on every click; a value outside 0 to 13, such as 14 or -1,
     * goes to the default branch.
     */
    public final int kind;
    /**
     * The same instance is dismissed on every click for the listener's whole lifetime, because the
     * field is final.
     */
    public final CommonBottomSheetDialog dialog;

    /**
     * The argument order is dialog then kind, the reverse of the field order. For example, new
     * SheetCloseClickListener(sheet, 7) makes a listener whose sheet must never be null.
     */
    public SheetCloseClickListener(CommonBottomSheetDialog commonBottomSheetDialog, int kind) {
        this.kind = kind;
        this.dialog = commonBottomSheetDialog;
    }

    /**
     * The view argument is ignored, so one instance can be attached to several views, and each of
     * them closes the same sheet.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SimpleDateFormat simpleDateFormat;
        int value;
        // Kinds 0 to 6, 12, 13 and default do nothing when dialog is null; kinds 7 to 11 call
        // dismiss unguarded and so require a non-null dialog.
        AppCompatDialog dialog = this.dialog;
        // Each guarded branch exits through the inner break after dismiss, or through the outer
        // break when dialog is null, so no case falls through into the next.
        switch (this.kind) {
            case 0:
                value = MineExplorationArchiveActivity.UNSET_VALUE;
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            case 1:
                value = MineExplorationArchiveActivity.UNSET_VALUE;
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            case 4:
                value = RoadBookImportActivity.DefaultFlagValue;
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            case 5:
                value = RoadBookRecordActivity.DEFAULT_FLAG;
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            case 6:
                value = RoadBookRecordActivity.DEFAULT_FLAG;
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            case 7:
                simpleDateFormat = RoadBookUnpublishedRouteEditActivity.UTC_FORMAT;
                // Unguarded: a null dialog here throws NullPointerException.
                dialog.dismiss();
                break;
            // Kinds 8 to 11 repeat kind 7 exactly. A null dialog throws NullPointerException,
            // which propagates out of onClick to whatever dispatched the click.
            case 8:
                simpleDateFormat = RoadBookUnpublishedRouteEditActivity.UTC_FORMAT;
                dialog.dismiss();
                break;
            case 9:
                simpleDateFormat = RoadBookUnpublishedRouteEditActivity.UTC_FORMAT;
                dialog.dismiss();
                break;
            case 10:
                simpleDateFormat = RoadBookUnpublishedRouteEditActivity.UTC_FORMAT;
                dialog.dismiss();
                break;
            case 11:
                simpleDateFormat = RoadBookUnpublishedRouteEditActivity.UTC_FORMAT;
                dialog.dismiss();
                break;
            case 12:
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            case 13:
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            // Catches every unlisted kind and dismisses only a non-null dialog, so an unexpected
            // kind value never throws here.
            default:
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
        }
    }
}
