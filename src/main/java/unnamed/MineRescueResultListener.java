/*
 * Refreshes the rescue screen when a launched activity returns one particular result code. The
 * type code picks the code: type 0 waits for 100, and any other type waits for 101.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cn.solmeza.tanxian.app.ui.activity.mine.MineRescueActivity;

public final class MineRescueResultListener implements ActivityResultCallback<ActivityResult> {
    public final int type;
    public final MineRescueActivity activity;

    public MineRescueResultListener(MineRescueActivity mineRescueActivity, int i) {
        this.type = i;
        this.activity = mineRescueActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        int i = this.type;
        MineRescueActivity mineRescueActivity = this.activity;
        switch (i) {
            case 0:
                // Any other code, including RESULT_OK (-1) and RESULT_CANCELED (0), leaves the
                // screen as it is.
                if (result.getResultCode() == 100) {
                    mineRescueActivity.refresh();
                }
                break;
            default:
                // Only the exact value 101 triggers the refresh, so a result meant for the type 0
                // listener is ignored here.
                if (result.getResultCode() == 101) {
                    mineRescueActivity.refresh();
                }
                break;
        }
    }
}
