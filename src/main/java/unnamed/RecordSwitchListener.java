/*
 * Keeps two road-book record settings in step with their switches. Code 0 writes the speech alarm
 * value and any other code writes the SOS display value, each as 1 when checked and 0 when
 * unchecked. saveLocalSettings is called after every change, so each toggle is saved on its own.
 */
package unnamed;

import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordSettingsActivity;
import android.widget.CompoundButton;

public final class RecordSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final RoadBookRecordSettingsActivity activity;

    public RecordSwitchListener(RoadBookRecordSettingsActivity roadBookRecordSettingsActivity, int i) {
        this.action = i;
        this.activity = roadBookRecordSettingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        int i = this.action;
        RoadBookRecordSettingsActivity roadBookRecordSettingsActivity = this.activity;
        switch (i) {
            case 0:
                roadBookRecordSettingsActivity.getSettings().setSpeechAlam(checked ? 1 : 0);
                roadBookRecordSettingsActivity.saveLocalSettings();
                return;
            default:
                roadBookRecordSettingsActivity.getSettings().setSosShow(checked ? 1 : 0);
                roadBookRecordSettingsActivity.saveLocalSettings();
                return;
        }
    }
}
