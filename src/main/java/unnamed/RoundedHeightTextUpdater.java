/*
 * Runnable that shows a float value, rounded to a whole number, in the heart-monitoring screen's
 * hint text view.
 */
package unnamed;

import cn.solmeza.tanxian.app.databinding.ActivityMineHeartMonitoringBinding;
import cn.solmeza.tanxian.app.ui.activity.mine.MineHeartMonitoringActivity;

import kotlin.math.MathKt;

public final class RoundedHeightTextUpdater implements Runnable {
    public final MineHeartMonitoringActivity activity;
    public final float value;

    public RoundedHeightTextUpdater(MineHeartMonitoringActivity activity, float value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        // roundToInt rounds halves upward, so 72.5 shows as "73", and a NaN value makes it throw.
        int i = MineHeartMonitoringActivity.defaultValue;
        ((ActivityMineHeartMonitoringBinding) this.activity.getBinding()).tvHint.setText(String.valueOf(MathKt.roundToInt(this.value)));
    }
}
