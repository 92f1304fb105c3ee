/*
 * Handles three heart-monitoring results as a Kotlin one-argument function, with the kind code
 * picking the branch. Kind 0 takes a String message, dismisses the loading dialog and shows the
 * message as a toast. Any code other than 0 or 1 does the same and also turns monitoring off. Kind
 * 1 takes a Float and posts a RoundedHeightTextUpdater to the UI thread, so the update runs there
 * whichever thread calls invoke. Every branch returns Unit.
 */
package unnamed;

import cn.solmeza.tanxian.app.ui.activity.mine.MineHeartMonitoringActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeartMonitoringCallback implements Function1 {
    // Selects which monitoring event is handled.
    public final int kind;
    public final MineHeartMonitoringActivity activity;

    public HeartMonitoringCallback(MineHeartMonitoringActivity mineHeartMonitoringActivity, int kind) {
        this.kind = kind;
        this.activity = mineHeartMonitoringActivity;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MineHeartMonitoringActivity mineHeartMonitoringActivity = this.activity;
        switch (kind) {
            case 0: {
                String message = (String) value;
                // getClass() throws NullPointerException for a null message before the dialog is
                // touched.
                message.getClass();
                mineHeartMonitoringActivity.getLoadingDialogController().dismiss();
                mineHeartMonitoringActivity.showToast(message);
                return unit;
            }
            case 1: {
                float floatValue = ((Float) value).floatValue();
                mineHeartMonitoringActivity.runOnUiThread(new RoundedHeightTextUpdater(mineHeartMonitoringActivity, floatValue));
                return unit;
            }
            default: {
                String message = (String) value;
                message.getClass();
                mineHeartMonitoringActivity.getLoadingDialogController().dismiss();
                mineHeartMonitoringActivity.showToast(message);
                mineHeartMonitoringActivity.setMonitoringEnabled(false);
                return unit;
            }
        }
    }
}
