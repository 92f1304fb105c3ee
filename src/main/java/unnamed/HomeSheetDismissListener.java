/*
 * Clears the home fragment's sosDialog reference when a bottom-sheet dialog is dismissed. All
 * three kind values run the same check, so kind does not change the outcome.
 */
package unnamed;

import android.content.DialogInterface;

import cn.solmeza.tanxian.app.ui.fragment.HomeFragment;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog;

public final class HomeSheetDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Taken from the constructor's last argument. Every branch in onDismiss does the same work.
     */
    public final int kind;

    public final HomeFragment homeFragment;

    public final CommonBottomSheetDialog dialog;

    public HomeSheetDismissListener(HomeFragment homeFragment, CommonBottomSheetDialog commonBottomSheetDialog, int i) {
        this.kind = i;
        this.homeFragment = homeFragment;
        this.dialog = commonBottomSheetDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                // The identity check matters. If sosDialog already points to a newer sheet,
                // dismissing an older one leaves that newer reference in place instead of nulling
                // it.
                if (this.homeFragment.sosDialog == this.dialog) {
                    this.homeFragment.sosDialog = null;
                }
                break;
            case 1:
                if (this.homeFragment.sosDialog == this.dialog) {
                    this.homeFragment.sosDialog = null;
                }
                break;
            default:
                if (this.homeFragment.sosDialog == this.dialog) {
                    this.homeFragment.sosDialog = null;
                }
                break;
        }
    }
}
