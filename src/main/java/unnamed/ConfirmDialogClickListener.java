/*
 * Handles a confirm dialog's buttons: both kinds dismiss the dialog and then run a Kotlin
 * callback.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialog;

import kotlin.jvm.functions.Function0;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final ConfirmDialog dialog;
    public final int kind;

    public ConfirmDialogClickListener(ConfirmDialog confirmDialog, Function0 function0, int i) {
        this.kind = i;
        this.dialog = confirmDialog;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 guards with the dialog's handled flag, which it shares with any other code
            // that sets the flag, and it accepts a null callback.
            case 0:
                this.dialog.dismiss();
                // Run the callback at most once
                if (!this.dialog.handled) {
                    this.dialog.handled = true;
                    if (this.callback != null) {
                        this.callback.invoke();
                    }
                }
                return;
            // This kind has no guard, so it fires on every click, and a null callback throws
            // NullPointerException after the dismiss.
            default:
                this.dialog.dismiss();
                this.callback.invoke();
                return;
        }
    }
}
