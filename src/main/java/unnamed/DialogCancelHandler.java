/*
 * Cancel listener shared by two targets chosen by mode. Mode 0 marks a BottomListSelectDialog as
 * cancelled, and any other value finishes the activity held in a CaptureManager's field a.
 */
package unnamed;

import android.content.DialogInterface;

import cn.solmeza.tanxian.baselib.ui.dialog.BottomListSelectDialog;

import com.journeyapps.barcodescanner.CaptureManager;

public final class DialogCancelHandler implements DialogInterface.OnCancelListener
{
    public final int mode;
    public final Object target;

    public DialogCancelHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        switch (this.mode) {
            // Cancelling the dialog in this mode calls finish on the CaptureManager's field a.
            default: {
                ((CaptureManager)this.target).a.finish();
                break;
            }
            case 0: {
                final BottomListSelectDialog bottomListSelectDialog = (BottomListSelectDialog)this.target;
                final int default_FLAG = BottomListSelectDialog.DEFAULT_FLAG;
                // The flag only moves from false to true, so cancelling again leaves it true and
                // does nothing else.
                if (!bottomListSelectDialog.cancelled) {
                    bottomListSelectDialog.cancelled = true;
                    break;
                }
                break;
            }
        }
    }
}
