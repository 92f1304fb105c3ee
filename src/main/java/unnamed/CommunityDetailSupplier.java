/*
 * Produces one of two values for a community detail screen, depending on a kind fixed at
 * construction. Kind 0 returns the "comm_detail_id" integer extra from the activity's launching
 * intent. Any other kind builds a new RequestLoadingDialogController bound to the activity.
 */
package unnamed;

import android.app.Activity;

import cn.solmeza.tanxian.app.ui.activity.CommunityDetailActivity;
import cn.solmeza.tanxian.baselib.ui.dialog.RequestLoadingDialogController;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;

public final class CommunityDetailSupplier
implements Function0 {
    public final CommunityDetailActivity activity;
    /**
     * 0 selects the detail id, and every other value builds a dialog controller.
     */
    public final int callKind;

    public CommunityDetailSupplier(CommunityDetailActivity communityDetailActivity, int callKind) {
        this.callKind = callKind;
        this.activity = communityDetailActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.callKind) {
            default: {
                CommunityDetailActivity communityDetailActivity = this.activity;
                SimpleDateFormat simpleDateFormat = CommunityDetailActivity.dateFormat;
                // Each invoke with a non-zero kind creates a new controller, so a caller that
                // needs a single instance must keep the result.
                return new RequestLoadingDialogController((Activity)communityDetailActivity);
            }
            case 0:
        }
        CommunityDetailActivity communityDetailActivity = this.activity;
        SimpleDateFormat simpleDateFormat = CommunityDetailActivity.dateFormat;
        // Gives 0 when the intent has no such extra. The int is boxed to Integer to fit
        // Function0's Object result.
        return communityDetailActivity.getIntent().getIntExtra("comm_detail_id", 0);
    }
}
