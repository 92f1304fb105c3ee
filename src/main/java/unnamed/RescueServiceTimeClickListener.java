/*
 * Serves the time-selection dialog's buttons: actions 0 and 1 just dismiss the fragment, and any
 * other value reports the selection before dismissing. Dismissal uses dismissAllowingStateLoss, so
 * it also proceeds after the host state has been saved.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueServiceTimeDialogFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class RescueServiceTimeClickListener implements View.OnClickListener {
    public final int action;
    public final RescueServiceTimeDialogFragment fragment;

    public RescueServiceTimeClickListener(RescueServiceTimeDialogFragment rescueServiceTimeDialogFragment, int i) {
        this.action = i;
        this.fragment = rescueServiceTimeDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.dismissAllowingStateLoss();
                return;
            case 1:
                this.fragment.dismissAllowingStateLoss();
                return;
            default:
                // The callback may be unset; in that case nothing is reported but the dialog still
                // closes.
                RescueRequestUpdater rescueRequestUpdater = this.fragment.getCallback();
                if (rescueRequestUpdater != null) {
                    // The selection is copied into a new list and the phone text is trimmed, with
                    // null text passed as an empty string, so " 138 " arrives as "138".
                    List selectedList = CollectionsKt.toList(this.fragment.getSelected());
                    Editable text = this.fragment.getBinding().etPhone.getText();
                    String obj;
                    String str = null;
                    if (text != null && (obj = text.toString()) != null) {
                        str = StringsKt.trim((CharSequence) obj).toString();
                    }
                    rescueRequestUpdater.invoke(selectedList, str == null ? "" : str);
                }
                this.fragment.dismissAllowingStateLoss();
                return;
        }
    }
}
