/*
 * Reacts to any change in the speech-type radio group by updating the activity's settings, saving
 * them and refreshing the play interval display. The checked id passed in is ignored; the
 * binding's buttons are read instead.
 */
package unnamed;

import android.widget.RadioGroup;

import cn.solmeza.tanxian.app.data.model.RoadBookLocalSettingsBean;
import cn.solmeza.tanxian.app.databinding.ActivityRoadBookRecordSettingsBinding;
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordSettingsActivity;

public final class RoadBookRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final RoadBookRecordSettingsActivity activity;
    public final ActivityRoadBookRecordSettingsBinding binding;

    public RoadBookRadioListener(RoadBookRecordSettingsActivity roadBookRecordSettingsActivity, ActivityRoadBookRecordSettingsBinding activityRoadBookRecordSettingsBinding) {
        this.activity = roadBookRecordSettingsActivity;
        this.binding = activityRoadBookRecordSettingsBinding;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        RoadBookRecordSettingsActivity roadBookRecordSettingsActivity = this.activity;
        RoadBookLocalSettingsBean roadBookLocalSettingsBean = roadBookRecordSettingsActivity.getSettings();
        ActivityRoadBookRecordSettingsBinding activityRoadBookRecordSettingsBinding = this.binding;
        // rbDistance wins over rbTime. When neither button is checked, the current speech type is
        // written back unchanged.
        roadBookLocalSettingsBean.setSpeechType(activityRoadBookRecordSettingsBinding.rbDistance.isChecked() ? "distance" : activityRoadBookRecordSettingsBinding.rbTime.isChecked() ? "time" : roadBookRecordSettingsActivity.getSettings().getSpeechType());
        // Saving comes after the update so the stored settings carry the new type, and
        // showPlayInterval runs last.
        roadBookRecordSettingsActivity.saveLocalSettings();
        roadBookRecordSettingsActivity.showPlayInterval();
    }
}
