/*
 * Runnable that leaves the reporting authentication screen for a result screen: mode 0 opens the
 * failure activity and any other mode opens the success activity.
 */
package unnamed;

import android.content.Intent;

import cn.solmeza.tanxian.app.ui.activity.AuthenticationFailureActivity;
import cn.solmeza.tanxian.app.ui.activity.AuthenticationSuccessfulActivity;
import cn.solmeza.tanxian.app.ui.activity.ReportingAuthenticationActivity;

public final class AuthenticationNavigator implements Runnable {
    public final int mode;
    public final ReportingAuthenticationActivity activity;

    public AuthenticationNavigator(ReportingAuthenticationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ReportingAuthenticationActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity, AuthenticationFailureActivity.class));
                // finish follows startActivity in both branches, so the reporting screen closes
                // once the next one is launched and is not left behind it to go back to.
                activity.finish();
                return;
            default:
                activity.startActivity(new Intent(activity, AuthenticationSuccessfulActivity.class));
                activity.finish();
                return;
        }
    }
}
