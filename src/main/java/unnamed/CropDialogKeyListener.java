package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.canhub.cropper.CropImageActivity;

/**
 * Every key is reported as handled, so the dialog's own key handling never runs.
 */
public final class CropDialogKeyListener implements DialogInterface.OnKeyListener {
    public final CropImageActivity activity;

    public CropDialogKeyListener(CropImageActivity cropImageActivity) {
        this.activity = cropImageActivity;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        CropImageActivity cropImageActivity = this.activity;
        // Back key released
        if (keyCode != 4 || keyEvent.getAction() != 1) {
            return true;
        }
        // setResultCancel() runs before finish(). Back key down and all other keys only return true.
        cropImageActivity.setResultCancel();
        cropImageActivity.finish();
        return true;
    }
}
