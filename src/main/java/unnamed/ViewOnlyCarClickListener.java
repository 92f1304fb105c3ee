/*
 * Click listener that hands its item bean to the adapter's listener callback; both mode branches
 * run the same code.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyCarItemBean;
import cn.solmeza.tanxian.app.ui.adapter.ViewOnlyCarAdapter;

import kotlin.jvm.functions.Function1;

public final class ViewOnlyCarClickListener implements View.OnClickListener {
    /**
     * Every value, 0 or not, leads to the same action.
     */
    public final int mode;
    public final ReportingViewOnlyCarItemBean bean;
    public final ViewOnlyCarAdapter adapter;

    public ViewOnlyCarClickListener(ViewOnlyCarAdapter viewOnlyCarAdapter, ReportingViewOnlyCarItemBean reportingViewOnlyCarItemBean, int i) {
        this.mode = i;
        this.adapter = viewOnlyCarAdapter;
        this.bean = reportingViewOnlyCarItemBean;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ReportingViewOnlyCarItemBean reportingViewOnlyCarItemBean = this.bean;
        ViewOnlyCarAdapter viewOnlyCarAdapter = this.adapter;
        switch (i) {
            case 0:
                // The listener is read at click time, not when this object is built, so a listener
                // set or replaced later still gets the click; when none is set, the click is
                // ignored.
                Function1 function1 = viewOnlyCarAdapter.getListener();
                if (function1 != null) {
                    function1.invoke(reportingViewOnlyCarItemBean);
                }
                return;
            default:
                Function1 function12 = viewOnlyCarAdapter.getListener();
                if (function12 != null) {
                    function12.invoke(reportingViewOnlyCarItemBean);
                }
                return;
        }
    }
}
