/*
 * Runs a callback at most once when one of four dialog types is cancelled; the kind picks the
 * dialog type. Each branch checks a flag on the dialog, sets it, and only then invokes the
 * callback, so a repeated cancel, or another path that set the same flag first, does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import cn.solmeza.tanxian.app.ui.dialog.AppUpdateDialog;
import cn.solmeza.tanxian.app.ui.dialog.SplashPrivacyAgreementDialog;
import cn.solmeza.tanxian.baselib.ui.dialog.AgreementDialog;
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialog;

import kotlin.jvm.functions.Function0;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Dialog dialog;
    /**
     * May be null for kinds 0 to 2, where a null callback is skipped; the last branch invokes it
     * without checking.
     */
    public final Function0 callback;

    public CancelDialogListener(Dialog dialog, Function0 function0, int i) {
        this.kind = i;
        this.dialog = dialog;
        this.callback = function0;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.kind;
        Function0 function0 = this.callback;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                AgreementDialog agreementDialog = (AgreementDialog) dialog;
                // The flag is set before the callback runs, so a cancel that arrives again while
                // the callback is running returns here instead of invoking it twice.
                if (agreementDialog.handled) {
                    return;
                }
                agreementDialog.handled = true;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 1:
                AppUpdateDialog appUpdateDialog = (AppUpdateDialog) dialog;
                // AppUpdateDialog guards with busy, the same field the kind-0 branch of
                // ClickActionHandler sets, so a button click followed by a cancel fires only one
                // callback.
                if (appUpdateDialog.busy) {
                    return;
                }
                appUpdateDialog.busy = true;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 2:
                ConfirmDialog confirmDialog = (ConfirmDialog) dialog;
                if (confirmDialog.handled) {
                    return;
                }
                confirmDialog.handled = true;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            // Every kind other than 0 to 2 casts the dialog to SplashPrivacyAgreementDialog, whose
            // guard is read and written through getAgreed and setAgreed.
            default:
                SplashPrivacyAgreementDialog splashPrivacyAgreementDialog = (SplashPrivacyAgreementDialog) dialog;
                Function0 splashCallback = function0;
                if (splashPrivacyAgreementDialog.getAgreed()) {
                    return;
                }
                splashPrivacyAgreementDialog.setAgreed(true);
                // No null check here, so kind 3 requires a non-null callback.
                splashCallback.invoke();
                return;
        }
    }
}
