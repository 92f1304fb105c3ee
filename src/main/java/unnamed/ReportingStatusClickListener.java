/*
 * Selects a tab on the view-only reporting screen, with the action code chosen at construction
 * acting as the tab index.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.ui.activity.ViewOnlyReportingActivity;

public final class ReportingStatusClickListener implements View.OnClickListener {

    public final ViewOnlyReportingActivity activity;

    public final int action;

    public ReportingStatusClickListener(ViewOnlyReportingActivity viewOnlyReportingActivity, int i) {
        this.action = i;
        this.activity = viewOnlyReportingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.selectTab(0);
                return;
            case 1:
                this.activity.selectTab(1);
                return;
            case 2:
                this.activity.selectTab(2);
                return;
            // Codes 0 to 2 pass their own value as the index; any other code, negatives included,
            // selects tab 3.
            default:
                this.activity.selectTab(3);
                return;
        }
    }

}
