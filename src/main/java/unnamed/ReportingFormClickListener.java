/*
 * Click listener for the reporting form screen: the action fixed at construction either opens the
 * guidance-and-opinions screen for the form's current category or selects one of three tabs.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.ui.activity.ReportingFormActivity;
import cn.solmeza.tanxian.app.ui.activity.ReportingGuidanceOpinionsActivity;

public final class ReportingFormClickListener implements View.OnClickListener {
    public final int action;
    public final ReportingFormActivity activity;

    public ReportingFormClickListener(ReportingFormActivity reportingFormActivity, int i) {
        this.action = i;
        this.activity = reportingFormActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ReportingFormActivity reportingFormActivity = this.activity;
        switch (i) {
            case 0:
                // The category is read from the activity at click time and passed into the new
                // screen's intent.
                reportingFormActivity.startActivity(ReportingGuidanceOpinionsActivity.Companion.createIntent(reportingFormActivity, reportingFormActivity.getCate()));
                return;
            case 1:
                // Actions 1 and 2 select tabs 0 and 1; any other value selects tab 2.
                reportingFormActivity.selectTab(0);
                return;
            case 2:
                reportingFormActivity.selectTab(1);
                return;
            default:
                reportingFormActivity.selectTab(2);
                return;
        }
    }
}
