/*
 * Handles clicks on the exploration verification screen. A selector passed in at construction
 * decides whether a click opens the verification activity or starts a scan on the owning activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationVerificationActivity;
import cn.solmeza.tanxian.app.ui.activity.mine.MineVerificationActivity;

public final class ExplorationVerificationClickListener implements View.OnClickListener {
    public final int type;

    public final MineExplorationVerificationActivity activity;

    public ExplorationVerificationClickListener(MineExplorationVerificationActivity mineExplorationVerificationActivity, int type) {
        this.type = type;
        this.activity = mineExplorationVerificationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        MineExplorationVerificationActivity mineExplorationVerificationActivity = this.activity;
        // Selector 0 opens MineVerificationActivity. Selector 1 and every other value both call
        // startScan, so they act the same.
        switch (type) {
            case 0:
                int defaultIndex = MineExplorationVerificationActivity.defaultIndex;
                // The owning activity is the Context for an explicit intent, so the target class
                // is named directly and no intent resolution is involved.
                mineExplorationVerificationActivity.startActivity(new Intent(mineExplorationVerificationActivity, (Class<?>) MineVerificationActivity.class));
                break;
            case 1:
                int defaultIndex2 = MineExplorationVerificationActivity.defaultIndex;
                mineExplorationVerificationActivity.startScan();
                break;
            default:
                int defaultIndex3 = MineExplorationVerificationActivity.defaultIndex;
                mineExplorationVerificationActivity.startScan();
                break;
        }
    }
}
