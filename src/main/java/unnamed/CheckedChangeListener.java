/*
 * Reacts to a compound button's checked change in a way picked by kind, casting the stored owner
 * to the type that kind needs: kind 0 passes the event to a Chip helper, kind 1 toggles an image
 * crop overlay, and any other kind records the checked button's device.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import cn.solmeza.tanxian.app.ui.activity.mine.MineAddWearDeviceActivity;
import cn.solmeza.tanxian.baselib.databinding.ActivityBaselibImageCropBinding;
import cn.solmeza.tanxian.baselib.ui.media.ImageCropActivity;

import com.google.android.material.chip.Chip;
import com.huawei.wearengine.device.Device;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback owner;

    public CheckedChangeListener(KeyEvent.Callback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        int kind = this.kind;
        KeyEvent.Callback owner = this.owner;
        switch (kind) {
            case 0:
                Chip.a((Chip) owner, button, checked);
                return;
            case 1:
                {
                    ImageCropActivity activity = (ImageCropActivity) owner;
                    int resultNone = ImageCropActivity.RESULT_NONE;
                    // The overlay is hidden only when the options allow toggling and the button is
                    // checked; with toggling off it stays shown either way.
                    boolean hideOverlay = activity.options.overlayToggleable && checked;
                    ((ActivityBaselibImageCropBinding) activity.getBinding()).cropImageView.setShowCropOverlay(!hideOverlay);
                    return;
                }
            default:
                {
                    MineAddWearDeviceActivity activity = (MineAddWearDeviceActivity) owner;
                    int stability = MineAddWearDeviceActivity.stability;
                    // Unchecking keeps the current device, while a checked button whose tag is not
                    // a Device sets it to null.
                    if (checked) {
                        Object tag = button.getTag();
                        activity.device = tag instanceof Device ? (Device) tag : null;
                    }
                    return;
                }
        }
    }
}
