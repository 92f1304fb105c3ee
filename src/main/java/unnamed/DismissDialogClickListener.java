/*
 * Closes a bottom sheet, if one was given, and then runs a callback; both kinds run the same
 * steps. The dialog may be null, and then only the callback runs, but the callback must not be
 * null.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog;

import kotlin.jvm.functions.Function0;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final CommonBottomSheetDialog dialog;
    public final int kind;

    public DismissDialogClickListener(CommonBottomSheetDialog commonBottomSheetDialog, Function0 function0, int i) {
        this.kind = i;
        this.dialog = commonBottomSheetDialog;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                if (this.dialog != null) {
                    this.dialog.dismiss();
                }
                // Dismiss comes first, so the callback runs after the sheet has been told to
                // close, and a null callback throws only after that.
                this.callback.invoke();
                return;
            default:
                if (this.dialog != null) {
                    this.dialog.dismiss();
                }
                this.callback.invoke();
                return;
        }
    }
}
