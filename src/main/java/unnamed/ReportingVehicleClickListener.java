/*
 * Handles the buttons of the vehicle step in the reporting form: two kinds open the add-vehicle
 * screen, one steps back a tab, and the last moves forward only once at least one vehicle exists.
 * Tab moves go through the fragment's host activity, so they only take effect while that host is a
 * ReportingFormActivity.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.solmeza.tanxian.app.ui.activity.ReportingAddVehicleActivity;
import cn.solmeza.tanxian.app.ui.activity.ReportingFormActivity;
import cn.solmeza.tanxian.app.ui.fragment.ReportingVehicleFragment;

import java.util.Collection;

public final class ReportingVehicleClickListener implements View.OnClickListener {
    /**
     * 0 and 1 both open the add-vehicle screen with 0, 2 goes back, and any other value tries to
     * go forward.
     */
    public final int kind;
    public final ReportingVehicleFragment fragment;

    public ReportingVehicleClickListener(ReportingVehicleFragment reportingVehicleFragment, int i) {
        this.kind = i;
        this.fragment = reportingVehicleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReportingFormActivity reportingFormActivity;
        ReportingFormActivity formActivity;
        int i = this.kind;
        ReportingVehicleFragment reportingVehicleFragment = this.fragment;
        switch (i) {
            case 0:
                int defaultZero = ReportingAddVehicleActivity.DEFAULT_ZERO;
                // requireContext() throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                Context context = reportingVehicleFragment.requireContext();
                reportingVehicleFragment.startActivity(ReportingAddVehicleActivity.Companion.createIntent(context, 0));
                return;
            case 1:
                int addDefaultZero = ReportingAddVehicleActivity.DEFAULT_ZERO;
                Context addContext = reportingVehicleFragment.requireContext();
                reportingVehicleFragment.startActivity(ReportingAddVehicleActivity.Companion.createIntent(addContext, 0));
                return;
            case 2:
                // getActivity() can be null after detachment; instanceof is then false and the
                // click does nothing instead of failing.
                FragmentActivity activity = reportingVehicleFragment.getActivity();
                if (activity instanceof ReportingFormActivity) {
                    formActivity = (ReportingFormActivity) activity;
                } else {
                    formActivity = null;
                }
                if (formActivity != null) {
                    formActivity.previousTab();
                    return;
                }
                return;
            default:
                // An empty vehicle list blocks moving on and shows a toast asking the user to add
                // vehicle information; once items exist, it moves to the next tab.
                if (!((Collection) reportingVehicleFragment.items).isEmpty()) {
                    FragmentActivity hostActivity = reportingVehicleFragment.getActivity();
                    if (hostActivity instanceof ReportingFormActivity) {
                        reportingFormActivity = (ReportingFormActivity) hostActivity;
                    } else {
                        reportingFormActivity = null;
                    }
                    if (reportingFormActivity != null) {
                        reportingFormActivity.nextTab();
                        return;
                    }
                    return;
                }
                reportingVehicleFragment.showToast("请添加车辆信息");
                return;
        }
    }
}
