/*
 * View click handler that runs a stored Kotlin no-argument function on each click.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.ui.fragment.ReportingPlanFragment;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Function0 action;

    public ActionClickListener(int i, Function0 function0) {
        this.type = i;
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        Function0 function0 = this.action;
        // Types 0, 1, 2 and any value other than 0 to 3 all simply invoke the action.
        switch (this.type) {
            case 0:
                function0.invoke();
                return;
            case 1:
                Regex regex = ReportingPlanFragment.PHONE_PATTERN;
                function0.invoke();
                return;
            case 2:
                Regex regex2 = ReportingPlanFragment.PHONE_PATTERN;
                function0.invoke();
                return;
            case 3:
                // Only type 3 checks for a null action, and a click with a null action does
                // nothing there. Every other type calls invoke directly, so a null action throws
                // NullPointerException.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                function0.invoke();
                return;
        }
    }
}
