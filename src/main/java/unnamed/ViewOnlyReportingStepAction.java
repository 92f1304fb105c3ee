/*
 * Moves a read-only report one visible tab back or forward from a given position, as a no-argument
 * action that always returns Unit.
 */
package unnamed;

import cn.solmeza.tanxian.app.ui.activity.ViewOnlyReportingActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ViewOnlyReportingStepAction implements Function0 {
    /**
     * Comes from the third constructor argument: 0 steps back and any other value steps forward.
     */
    public final int kind;
    public final ViewOnlyReportingActivity activity;
    /**
     * A position within getVisibleTabs(), not a tab id; the tab selected is the list element at
     * the neighbouring position.
     */
    public final int index;

    public ViewOnlyReportingStepAction(ViewOnlyReportingActivity viewOnlyReportingActivity, int i, int step) {
        this.kind = step;
        this.activity = viewOnlyReportingActivity;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer num;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int current = this.index;
        ViewOnlyReportingActivity viewOnlyReportingActivity = this.activity;
        switch (i) {
            case 0:
                // getOrNull returns null past either end, so nothing happens at the edges: with
                // visible tabs [2, 5, 7] and index 0, kind 0 looks up -1 and nothing changes,
                // while kind 1 selects 5.
                if (viewOnlyReportingActivity != null && (num = (Integer) CollectionsKt.getOrNull(viewOnlyReportingActivity.getVisibleTabs(), current - 1)) != null) {
                    viewOnlyReportingActivity.selectTab(num);
                    break;
                }
                break;
            default:
                if (viewOnlyReportingActivity != null && (num = (Integer) CollectionsKt.getOrNull(viewOnlyReportingActivity.getVisibleTabs(), current + 1)) != null) {
                    viewOnlyReportingActivity.selectTab(num);
                    break;
                }
                break;
        }
        return unit;
    }
}
