/*
 * Kotlin function callback that acts on one vehicle item in the reporting vehicle list. Code 0
 * opens the vehicle editor for that item. Any other code shows a confirm dialog and, on confirm,
 * asks the fragment's view model to delete the vehicle. Both paths return Unit at once and need
 * the fragment attached, because requireContext throws otherwise.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.BaseVmFragment;
import android.content.Context;

import androidx.fragment.app.Fragment;

import cn.solmeza.tanxian.app.data.model.ReportingCarItemBean;
import cn.solmeza.tanxian.app.data.model.ReportingCommonBean;
import cn.solmeza.tanxian.app.manager.AdventureReportingSessionManager;
import cn.solmeza.tanxian.app.ui.activity.ReportingAddVehicleActivity;
import cn.solmeza.tanxian.app.ui.fragment.ReportingVehicleFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs;
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialogSpec;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportingVehicleItemAction implements Function1 {

    public final ReportingVehicleFragment fragment;

    public final int action;

    public ReportingVehicleItemAction(ReportingVehicleFragment reportingVehicleFragment, int i) {
        this.action = i;
        this.fragment = reportingVehicleFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Fragment fragment = this.fragment;
        // The cast runs before the switch, so an argument of another type fails before either
        // branch.
        ReportingCarItemBean reportingCarItemBean = (ReportingCarItemBean) obj;
        switch (this.action) {
            case 0: {
                // getClass throws NullPointerException on a null item, so neither branch runs with
                // one.
                reportingCarItemBean.getClass();
                Context context = fragment.requireContext();
                // 打开车辆编辑页，没有车辆 id 时传 0
                Integer vehicleId = reportingCarItemBean.getId();
                fragment.startActivity(ReportingAddVehicleActivity.Companion.createIntent(context,
                        vehicleId != null ? vehicleId.intValue() : 0));
                return unit;
            }
            default: {
                reportingCarItemBean.getClass();
                Context context = fragment.requireContext();
                // On confirm the vehicle is deleted and the list of this report reloads.
                CommonDialogs.INSTANCE.showConfirmDialog(context,
                        new ConfirmDialogSpec(fragment.getString(2131952799),
                                Objects.requireNonNull(fragment.getString(2131952470)), null, null, true, true, true),
                        () -> {
                            // A missing id becomes 0 here, the same default the edit path uses.
                            Integer carId = reportingCarItemBean.getId();
                            // The session code is read when the user confirms, not when the dialog
                            // opens; with no common bean or no code, an empty string is sent.
                            ReportingCommonBean bean = AdventureReportingSessionManager.INSTANCE.getCommonBean();
                            String code = bean != null ? bean.getCode() : null;
                            ((ReportingFormViewModel) ((BaseVmFragment) this.fragment).getViewModel()).deleteVehicle(carId != null ? carId.intValue() : 0,
                                    code != null ? code : "");
                            return unit;
                        }, null);
                // Returns before the user answers; the deletion happens only inside the confirm
                // lambda.
                return unit;
            }
        }
    }

}
