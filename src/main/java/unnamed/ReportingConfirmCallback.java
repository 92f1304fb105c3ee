/*
 * Kotlin no-argument callback given to a confirm dialog. It fetches the fragment's form view model
 * and either submits the application (type 0) or reminds users (any other type) with the stored
 * reporting code, then returns Unit.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.BaseVmFragment;
import cn.solmeza.tanxian.app.ui.fragment.ReportingOrgFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReportingConfirmCallback implements Function0 {
    public final int type;
    public final ReportingOrgFragment fragment;
    public final String code;

    public ReportingConfirmCallback(ReportingOrgFragment reportingOrgFragment, String str, int i) {
        this.type = i;
        this.fragment = reportingOrgFragment;
        this.code = str;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        String str = this.code;
        ReportingOrgFragment reportingOrgFragment = this.fragment;
        switch (i) {
            case 0:
                ((ReportingFormViewModel) ((BaseVmFragment) reportingOrgFragment).getViewModel()).submitApply(str);
                return Unit.INSTANCE;
            default:
                ((ReportingFormViewModel) ((BaseVmFragment) reportingOrgFragment).getViewModel()).remindUsers(str);
                return Unit.INSTANCE;
        }
    }
}
