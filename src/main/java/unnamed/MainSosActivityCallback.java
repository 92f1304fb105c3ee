/*
 * Provides two no-argument actions on the SOS rescue activity, chosen by the type code. Type 0
 * runs the activity's confirm handler, and any other type closes the activity; each returns Unit.
 */
package unnamed;

import cn.solmeza.tanxian.app.ui.activity.rescue.MainSosRescueActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainSosActivityCallback implements Function0<Unit> {
    /**
     * 0 confirms, and every other value finishes the activity.
     */
    public final int type;
    public final MainSosRescueActivity activity;

    public MainSosActivityCallback(MainSosRescueActivity mainSosRescueActivity, int i) {
        this.type = i;
        this.activity = mainSosRescueActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        MainSosRescueActivity mainSosRescueActivity = this.activity;
        switch (i) {
            case 0:
                List list = MainSosRescueActivity.reasonOptions;
                mainSosRescueActivity.onConfirm();
                break;
            default:
                List list2 = MainSosRescueActivity.reasonOptions;
                // Closes the activity without calling onConfirm.
                mainSosRescueActivity.finish();
                break;
        }
        return unit;
    }
}
