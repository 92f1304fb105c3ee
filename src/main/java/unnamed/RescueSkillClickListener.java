/*
 * Handles three buttons of the rescue skill dialog. Types 0 and 1 only dismiss it. Any other type
 * first reports the selected items and the trimmed description to the fragment's callback, then
 * dismisses. Dismissal allows state loss, so it still goes ahead after the fragment's state has
 * been saved.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueSkillDialogFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class RescueSkillClickListener implements View.OnClickListener {
    public final int type;
    public final RescueSkillDialogFragment fragment;

    public RescueSkillClickListener(RescueSkillDialogFragment rescueSkillDialogFragment, int i) {
        this.type = i;
        this.fragment = rescueSkillDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        RescueSkillDialogFragment rescueSkillDialogFragment = this.fragment;
        switch (i) {
            case 0:
                rescueSkillDialogFragment.dismissAllowingStateLoss();
                break;
            case 1:
                rescueSkillDialogFragment.dismissAllowingStateLoss();
                break;
            default:
                RescueRequestUpdater rescueRequestUpdater = rescueSkillDialogFragment.getCallback();
                if (rescueRequestUpdater != null) {
                    // The selection is copied into a new list, so later changes in the dialog
                    // don't alter what the callback received.
                    List listS = CollectionsKt.toList(rescueSkillDialogFragment.getSelectedItems());
                    Editable text = rescueSkillDialogFragment.getBinding().tvRequestDescription.getText();
                    String string = null;
                    // A null Editable becomes "" and the text is trimmed, e.g. "  help  " is sent
                    // as "help".
                    String string2 = text != null ? text.toString() : null;
                    if (string2 != null) {
                        string = StringsKt.trim((CharSequence) string2).toString();
                    }
                    if (string == null) {
                        string = "";
                    }
                    rescueRequestUpdater.invoke(listS, string);
                }
                // The dialog is dismissed even when no callback is set, so confirming always
                // closes it.
                rescueSkillDialogFragment.dismissAllowingStateLoss();
                break;
        }
    }
}
