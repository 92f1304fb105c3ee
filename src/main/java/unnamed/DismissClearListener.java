/*
 * Clears a host's dialog reference once that dialog is dismissed, so a null field afterwards means
 * no such dialog is held. The type fixed at construction names the host class: 0 to 5 each pick a
 * particular activity or the home fragment, and any other value treats the target as
 * QrCodeDownloadActivity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.solmeza.tanxian.app.ui.activity.AdventureRecordMenuActivity;
import cn.solmeza.tanxian.app.ui.activity.LoginActivity;
import cn.solmeza.tanxian.app.ui.activity.MainActivity;
import cn.solmeza.tanxian.app.ui.activity.QrCodeDownloadActivity;
import cn.solmeza.tanxian.app.ui.activity.mine.MineContactCustomerActivity;
import cn.solmeza.tanxian.app.ui.activity.mine.MineProfileSettingsActivity;
import cn.solmeza.tanxian.app.ui.fragment.HomeFragment;

public final class DismissClearListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    /**
     * The target must be an instance of the class the type selects; otherwise the cast in
     * onDismiss throws ClassCastException.
     */
    public DismissClearListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                AdventureRecordMenuActivity adventureRecordMenuActivity = (AdventureRecordMenuActivity) obj;
                // The dialog and the binding of its content are cleared together, so no binding is
                // left over after the dialog is gone.
                adventureRecordMenuActivity.bottomSheetDialog = null;
                adventureRecordMenuActivity.draftDialogBinding = null;
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) obj;
                homeFragment.bottomDialog = null;
                homeFragment.messageBoardBinding = null;
                return;
            case 2:
                ((LoginActivity) obj).setSlideVerifyDialog(null);
                return;
            case 3:
                ((MainActivity) obj).setDialog(null);
                return;
            case 4:
                ((MineContactCustomerActivity) obj).bottomSheetDialog = null;
                return;
            case 5:
                ((MineProfileSettingsActivity) obj).commonDialog = null;
                return;
            default:
                ((QrCodeDownloadActivity) obj).progressDialog = null;
                return;
        }
    }
}
