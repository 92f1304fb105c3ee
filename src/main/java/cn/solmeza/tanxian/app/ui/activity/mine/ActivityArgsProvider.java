/*
 * Builds the launch arguments for the rescue cancel and rescue evaluate screens from the host
 * activity's intent extras, or clears the system settings cache, depending on the type fixed at
 * construction. Each invoke reads the activity's current intent afresh, so it reflects whatever
 * intent the activity holds at that moment.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

import cn.solmeza.tanxian.baselib.ui.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class ActivityArgsProvider implements Function0 {
    // 0: rescue cancel args, 1: rescue evaluate args, otherwise clears the cache
    public final int type;
    /**
     * Must be the activity class that matches type, because invoke casts it; a mismatch throws
     * ClassCastException.
     */
    public final BaseActivity activity;

    public ActivityArgsProvider(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        // Returns an args object for types 0 and 1 and Unit for any other type, which is why the
        // result is typed as Object.
        switch (this.type) {
            case 0:
                MineRescueCancelActivity cancelActivity = (MineRescueCancelActivity) this.activity;
                Intent cancelIntent = cancelActivity.getIntent();
                String sid = cancelIntent.getStringExtra("extra_sid");
                // Missing string extras become empty strings, so the args never carry a null id or
                // text.
                if (sid == null) {
                    sid = "";
                }
                // Absent coordinates default to 0.0, so a missing location yields lat 0.0 and lng
                // 0.0 rather than an error.
                return new MineRescueCancelActivity.RescueCancelArgs(sid, cancelIntent.getDoubleExtra("extra_lat", 0.0d), cancelIntent.getDoubleExtra("extra_lng", 0.0d));
            case 1:
                MineRescueEvaluateActivity evaluateActivity = (MineRescueEvaluateActivity) this.activity;
                Intent evaluateIntent = evaluateActivity.getIntent();
                String id = evaluateIntent.getStringExtra("extra_id");
                if (id == null) {
                    id = "";
                }
                String code = evaluateIntent.getStringExtra("extra_code");
                if (code == null) {
                    code = "";
                }
                // Numeric extras fall back to 0 when absent; for example, with no extra_people the
                // args get people 0.
                long createTime = evaluateIntent.getLongExtra("extra_create_time", 0L);
                String emergencyText = evaluateIntent.getStringExtra("extra_emergency_text");
                if (emergencyText == null) {
                    emergencyText = "";
                }
                String bodyTextExtra = evaluateIntent.getStringExtra("extra_body_text");
                String bodyText = bodyTextExtra == null ? "" : bodyTextExtra;
                int people = evaluateIntent.getIntExtra("extra_people", 0);
                double lat = evaluateIntent.getDoubleExtra("extra_lat", 0.0d);
                double lng = evaluateIntent.getDoubleExtra("extra_lng", 0.0d);
                return new MineRescueEvaluateActivity.RescueEvaluateArgs(id, code, createTime, emergencyText, bodyText, people, lat, lng);
            default:
                MineSystemSettingActivity settingActivity = (MineSystemSettingActivity) this.activity;
                settingActivity.clearCache();
                return Unit.INSTANCE;
        }
    }
}
