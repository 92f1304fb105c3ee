/*
 * Dialog button listener that cancels the dialog for any button index it receives; unlike dismiss,
 * cancel also fires the dialog's cancel listener.
 */
package unnamed;

import android.content.DialogInterface;

import cn.solmeza.tanxian.app.ui.activity.mine.MineWearableDevicesActivity;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = MineWearableDevicesActivity.initialIndex;
        dialogInterface.cancel();
    }
}
