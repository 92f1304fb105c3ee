/*
 * Handles two kinds of click on the image crop screen, chosen by a selector. One cancels and
 * closes the crop activity. The other flips the original switch in the activity's view binding.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.baselib.databinding.ActivityBaselibImageCropBinding;
import cn.solmeza.tanxian.baselib.ui.media.ImageCropActivity;

public final class ImageCropClickListener implements View.OnClickListener {
    public final int type;

    public final ImageCropActivity activity;

    public ImageCropClickListener(ImageCropActivity imageCropActivity, int type) {
        this.type = type;
        this.activity = imageCropActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        ImageCropActivity imageCropActivity = this.activity;
        switch (type) {
            case 0:
                // Result code 0 is Activity.RESULT_CANCELED, so the calling screen gets a
                // cancelled result before finish closes the activity.
                imageCropActivity.setResult(0);
                imageCropActivity.finish();
                break;
            // Any selector other than 0 reads the switch and sets its opposite, so a checked
            // switch becomes unchecked and the reverse.
            default:
                ((ActivityBaselibImageCropBinding) imageCropActivity.getBinding()).originalSwitch
                        .setChecked(!((ActivityBaselibImageCropBinding) imageCropActivity.getBinding()).originalSwitch.isChecked());
                break;
        }
    }
}
