/*
 * Clears an activity's reference to a bottom sheet once that sheet closes, with kind choosing the
 * activity type and the field. Kinds 0 and 1 cast the activity to the exploration archive screen
 * and the dialog to the common sheet type, and work on its sort and filter dialogs. Any other kind
 * casts the activity to the profile settings screen and clears its recommend dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.solmeza.tanxian.app.databinding.ActivityMineExplorationArchiveBinding;
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationArchiveActivity;
import cn.solmeza.tanxian.app.ui.activity.mine.MineProfileSettingsActivity;
import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetDismissListener implements DialogInterface.OnDismissListener {
    public final BaseVmActivity activity;
    public final BottomSheetDialog dialog;
    public final int kind;

    public BottomSheetDismissListener(BaseVmActivity baseVmActivity, BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.activity = baseVmActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The casts run at dismiss time, so the creator must pair each kind with the matching
        // activity class, or a ClassCastException is thrown.
        switch (this.kind) {
            case 0: {
                MineExplorationArchiveActivity archiveActivity = (MineExplorationArchiveActivity) this.activity;
                CommonBottomSheetDialog sheet = (CommonBottomSheetDialog) this.dialog;
                ((ActivityMineExplorationArchiveBinding) archiveActivity.getBinding()).btnFilterSort.setSelected(false);
                // The field is cleared only while it still points at this sheet. For example, if
                // sortDialog was replaced by sheet B and the older sheet A closes later, the
                // comparison fails and sortDialog keeps B.
                if (archiveActivity.sortDialog == sheet) {
                    archiveActivity.sortDialog = null;
                }
                return;
            }
            case 1: {
                MineExplorationArchiveActivity archiveActivity = (MineExplorationArchiveActivity) this.activity;
                CommonBottomSheetDialog sheet = (CommonBottomSheetDialog) this.dialog;
                if (archiveActivity.filterDialog == sheet) {
                    archiveActivity.filterDialog = null;
                }
                return;
            }
            default: {
                MineProfileSettingsActivity settingsActivity = (MineProfileSettingsActivity) this.activity;
                if (settingsActivity.recommendDialog == this.dialog) {
                    settingsActivity.recommendDialog = null;
                }
                return;
            }
        }
    }
}
