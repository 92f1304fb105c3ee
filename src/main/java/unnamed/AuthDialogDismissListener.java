/*
 * Click handler for a MainAuthDialog. Type 0 only dismisses the dialog; any other type dismisses
 * it and then runs the dialog's callback.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.ui.dialog.main.MainAuthDialog;

import kotlin.jvm.functions.Function0;

public final class AuthDialogDismissListener implements View.OnClickListener {
    public final int type;
    public final MainAuthDialog dialog;

    public AuthDialogDismissListener(MainAuthDialog mainAuthDialog, int i) {
        this.type = i;
        this.dialog = mainAuthDialog;
    }

    @Override
    public final void onClick(View view) {
        MainAuthDialog mainAuthDialog = this.dialog;
        switch (this.type) {
            case 0:
                mainAuthDialog.dismiss();
                return;
            default:
                // Dismissal comes first, so the callback runs after the dialog was asked to close.
                // The callback is invoked with no null check.
                mainAuthDialog.dismiss();
                Function0 function0 = mainAuthDialog.getCallback();
                function0.invoke();
                return;
        }
    }
}
