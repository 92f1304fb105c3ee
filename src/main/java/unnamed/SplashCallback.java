/*
 * Acts as a Function0 for the splash screen's dialog outcomes, with actionId choosing the outcome.
 * Action 0 continues after the version check. Action 1 records privacy acceptance and starts
 * splash preparation. Any other value closes the activity.
 */
package unnamed;

import cn.solmeza.tanxian.app.ui.activity.SplashActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashCallback implements Function0 {
    public final int actionId;
    public final SplashActivity activity;

    public SplashCallback(SplashActivity splashActivity, int i) {
        this.actionId = i;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.actionId;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SplashActivity.DEFAULT_INDEX;
                ((SplashViewModel) splashActivity.getViewModel()).continueAfterVersionCheck();
                return unit;
            case 1:
                // The dialog reference is cleared before acceptance is recorded.
                splashActivity.privacyDialog = null;
                ((SplashViewModel) splashActivity.getViewModel()).repository.appPreferences.privacyAgreement.accept();
                // startupRequested ensures prepareSplash runs at most once, even if acceptance is
                // reported more than once.
                if (!splashActivity.startupRequested) {
                    splashActivity.startupRequested = true;
                    ((SplashViewModel) splashActivity.getViewModel()).prepareSplash();
                }
                return unit;
            default:
                // Declining drops the dialog reference and finishes the splash activity.
                splashActivity.privacyDialog = null;
                splashActivity.finish();
                return unit;
        }
    }
}
