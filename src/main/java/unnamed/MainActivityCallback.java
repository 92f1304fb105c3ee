/*
 * Opens a screen through MainActivity's AppNavigator, chosen by kind, and returns Unit as a
 * Function0. Kind 0 opens the auth screen; kind 1 and every other kind open the SOS rescue screen.
 */
package unnamed;

import cn.solmeza.tanxian.app.ui.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityCallback implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // Every branch returns this Unit, which is what Kotlin callers of a Function0 expect from
        // a side-effect-only lambda.
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                mainActivity.getAppNavigator().openMineAuth(mainActivity);
                return unit;
            case 1:
                mainActivity.getAppNavigator().openSosRescue(mainActivity);
                return unit;
            default:
                mainActivity.getAppNavigator().openSosRescue(mainActivity);
                return unit;
        }
    }
}
