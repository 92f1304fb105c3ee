/*
 * Forwards a click on a personnel row to one of the adapter's two callbacks, passing the row's
 * item and position. Type 0 uses the primary listener and any other type uses the secondary one.
 * The callback is fetched from the adapter on each click, so one set after binding still takes
 * effect, and a null one makes the click do nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import android.view.View;

import cn.solmeza.tanxian.app.data.model.ReportingPersonnelItemBean;
import cn.solmeza.tanxian.app.ui.adapter.ReportingOrgPersonnelAdapter;

public final class PersonnelItemClickListener implements View.OnClickListener {
    public final int type;
    public final ReportingOrgPersonnelAdapter adapter;
    public final ReportingPersonnelItemBean item;
    public final int position;

    /**
     * The constructor takes (adapter, item, position, type), while the fields are declared type
     * first.
     */
    public PersonnelItemClickListener(ReportingOrgPersonnelAdapter reportingOrgPersonnelAdapter, ReportingPersonnelItemBean reportingPersonnelItemBean, int i, int i2) {
        this.type = i2;
        this.adapter = reportingOrgPersonnelAdapter;
        this.item = reportingPersonnelItemBean;
        // The position is captured when the listener is created, so it is the bind-time index and
        // doesn't follow any later move of the row.
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.type;
        ReportingPersonnelItemBean reportingPersonnelItemBean = this.item;
        int i2 = this.position;
        ReportingOrgPersonnelAdapter reportingOrgPersonnelAdapter = this.adapter;
        switch (i) {
            case 0:
                Function2 reportingOrgActions = reportingOrgPersonnelAdapter.getPrimaryListener();
                if (reportingOrgActions != null) {
                    // The position is boxed to an Integer for the Function2 call, so the callback
                    // receives it as an object.
                    reportingOrgActions.invoke(reportingPersonnelItemBean, i2);
                }
                break;
            default:
                Function2 reportingOrgActions2 = reportingOrgPersonnelAdapter.getSecondaryListener();
                if (reportingOrgActions2 != null) {
                    reportingOrgActions2.invoke(reportingPersonnelItemBean, i2);
                }
                break;
        }
    }
}
