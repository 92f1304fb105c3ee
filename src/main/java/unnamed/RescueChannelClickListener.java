/*
 * Handles the buttons of the rescue channel dialog by the kind given at construction. Kinds 0 and
 * 1 just close the dialog. Any other kind passes the selected channels and the trimmed remark to
 * the fragment's updater when one is set, then closes the dialog either way.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueChannelDialogFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class RescueChannelClickListener implements View.OnClickListener {
    public final int kind;
    public final RescueChannelDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String remark;
        int i = this.kind;
        RescueChannelDialogFragment rescueChannelDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved.
                rescueChannelDialogFragment.dismissAllowingStateLoss();
                return;
            case 1:
                rescueChannelDialogFragment.dismissAllowingStateLoss();
                return;
            default:
                RescueRequestUpdater rescueRequestUpdater = rescueChannelDialogFragment.rescueRequestUpdater;
                if (rescueRequestUpdater != null) {
                    // toList hands the updater a new list, so later changes to the selection set
                    // do not affect it.
                    List channels = CollectionsKt.toList(rescueChannelDialogFragment.selectedChannels);
                    Editable text = rescueChannelDialogFragment.getBinding().etRemark.getText();
                    String raw;
                    // A null text falls back to an empty remark, and whitespace-only input trims
                    // to empty as well.
                    if (text == null || (raw = text.toString()) == null || (remark = StringsKt.trim((CharSequence) raw).toString()) == null) {
                        remark = "";
                    }
                    rescueRequestUpdater.invoke(channels, remark);
                }
                rescueChannelDialogFragment.dismissAllowingStateLoss();
                return;
        }
    }

    public RescueChannelClickListener(RescueChannelDialogFragment rescueChannelDialogFragment, int i) {
        this.kind = i;
        this.fragment = rescueChannelDialogFragment;
    }
}
