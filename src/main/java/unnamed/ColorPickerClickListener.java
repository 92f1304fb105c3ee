/*
 * Handles two clicks on the road book record settings screen. Kind 0 forwards to the activity's
 * action handler. Any other kind opens a color picker popup anchored on the color preview view.
 * The popup is stored on the activity, so the next click can close it before a new one opens, and
 * at most one picker from this path stays showing. The chosen color reaches the activity through
 * the showColorPicker callback object.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import cn.solmeza.tanxian.app.databinding.ActivityRoadBookRecordSettingsBinding;
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordSettingsActivity;
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordSettingsActivity$showColorPicker$1;
import cn.solmeza.tanxian.app.ui.widget.colorpicker.ColorPickerPopup;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final RoadBookRecordSettingsActivity activity;
    public final int kind;

    public ColorPickerClickListener(RoadBookRecordSettingsActivity roadBookRecordSettingsActivity, int i) {
        this.kind = i;
        this.activity = roadBookRecordSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.handleActionClick();
                return;
            default: {
                // Close any picker that is still showing before opening a new one
                ColorPickerPopup current = this.activity.colorPickerPopup;
                if (current != null) {
                    PopupWindow window = current.popupWindow;
                    if (window != null) {
                        window.dismiss();
                    }
                }
                // The builder only gathers values; they are copied field by field into a popup
                // built with its no-arg constructor, not produced by the builder.
                ColorPickerPopup.Builder builder = new ColorPickerPopup.Builder();
                builder.okTitle = "OK";
                builder.initialColor = -65536;
                builder.enableBrightness = true;
                builder.enableAlpha = true;
                // The OK and cancel titles come from string resources, and this overwrites the
                // literal title set a few lines above.
                builder.okTitle = this.activity.getString(2131953115);
                String cancelTitle = this.activity.getString(2131953100);
                ColorPickerPopup popup = new ColorPickerPopup();
                popup.context = this.activity;
                popup.initialColor = builder.initialColor;
                popup.enableBrightness = builder.enableBrightness;
                popup.enableAlpha = builder.enableAlpha;
                popup.okTitle = builder.okTitle;
                popup.cancelTitle = cancelTitle;
                // Indicator and value display are switched on directly on the popup, with no
                // builder field behind them.
                popup.showIndicator = true;
                popup.showValue = true;
                // This is stored before show, so the next click's dismiss step at the top of this
                // branch can reach the popup.
                this.activity.colorPickerPopup = popup;
                popup.show(((ActivityRoadBookRecordSettingsBinding) this.activity.getBinding()).colorPreview,
                        new RoadBookRecordSettingsActivity$showColorPicker$1(this.activity));
                return;
            }
        }
    }
}
