/*
 * Routes clicks on the verification detail screen by kind. Kind 0 asks the view model to load the
 * contact phone for the activity's code. Kinds 1 to 4 open the plan, car, person and material
 * verification screens, and kind 5 opens operation records. Any other kind submits after a
 * confirmation dialog. code, sourceType and allVerified are read from the activity at click time,
 * so later changes on the activity are used.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;

import cn.solmeza.tanxian.app.ui.activity.CarVerificationActivity;
import cn.solmeza.tanxian.app.ui.activity.MaterialVerificationActivity;
import cn.solmeza.tanxian.app.ui.activity.OperationRecordsActivity;
import cn.solmeza.tanxian.app.ui.activity.PersonVerificationActivity;
import cn.solmeza.tanxian.app.ui.activity.PlanVerificationActivity;
import cn.solmeza.tanxian.app.ui.activity.mine.MineVerificationDetailActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationDetailViewModel;

import kotlin.text.StringsKt;

public final class VerificationDetailClickListener implements View.OnClickListener {
    public final MineVerificationDetailActivity activity;
    public final int kind;

    public VerificationDetailClickListener(MineVerificationDetailActivity mineVerificationDetailActivity, int i) {
        this.kind = i;
        this.activity = mineVerificationDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        MineVerificationDetailActivity activity = this.activity;
        switch (i) {
            // The view model is reached by casting getViewModel to
            // ReportingVerificationDetailViewModel, which throws ClassCastException if the
            // activity holds another type; this method does nothing with the loaded result.
            case 0:
                int flag = MineVerificationDetailActivity.DEFAULT_FLAG2;
                ((ReportingVerificationDetailViewModel) ((BaseVmActivity) activity).getViewModel()).loadContactPhone(activity.code);
                return;
            case 1:
                // Navigation happens only when StringsKt.isBlank(code) is false; otherwise the click
                // does nothing. The target receives "code" and sourceType as "type", and kinds 2
                // to 4 follow the same rule.
                if (!StringsKt.isBlank(activity.code)) {
                    String code = activity.code;
                    int type = activity.sourceType;
                    // sourceType is put as an int extra, so the target reads it back as an int.
                    Intent intentPutExtra = new Intent(activity, PlanVerificationActivity.class).putExtra("code", code).putExtra("type", type);
                    activity.startActivity(intentPutExtra);
                    return;
                }
                return;
            case 2:
                if (!StringsKt.isBlank(activity.code)) {
                    String code = activity.code;
                    int type = activity.sourceType;
                    Intent intentPutExtra1 = new Intent(activity, CarVerificationActivity.class).putExtra("code", code).putExtra("type", type);
                    activity.startActivity(intentPutExtra1);
                    return;
                }
                return;
            case 3:
                if (!StringsKt.isBlank(activity.code)) {
                    String code = activity.code;
                    int type = activity.sourceType;
                    Intent intentPutExtra2 = new Intent(activity, PersonVerificationActivity.class).putExtra("code", code).putExtra("type", type);
                    activity.startActivity(intentPutExtra2);
                    return;
                }
                return;
            case 4:
                if (!StringsKt.isBlank(activity.code)) {
                    String code = activity.code;
                    int type = activity.sourceType;
                    Intent intentPutExtra3 = new Intent(activity, MaterialVerificationActivity.class).putExtra("code", code).putExtra("type", type);
                    activity.startActivity(intentPutExtra3);
                    return;
                }
                return;
            case 5:
                String str = activity.code;
                // Unlike kinds 1 to 4, this passes no "type" and does not check StringsKt.isBlank(code)
                // first.
                Intent intentPutExtra4 = new Intent(activity, OperationRecordsActivity.class).putExtra("code", str);
                activity.startActivity(intentPutExtra4);
                return;
            default:
                // Until allVerified is true, a click only shows a toast asking to finish every
                // module first, and no dialog is built.
                if (!activity.allVerified) {
                    activity.showToast("请先完成所有模块核验");
                } else {
                    // The negative button has no listener, so it only closes the dialog. The
                    // positive button submits, as VerificationDialogClickListener's kind 1 does (that
                    // class stays out: its zxing branch reads CaptureManager's private activity).
                    AlertDialog ad = new AlertDialog.Builder(activity).setTitle("确认提交报备核验？").setNegativeButton(activity.getString(2131952793), null).setPositiveButton(activity.getString(2131952795), (dialog, which) -> ((ReportingVerificationDetailViewModel) ((BaseVmActivity) activity).getViewModel()).submitAllPassed(activity.code)).show();
                    // -1 is DialogInterface.BUTTON_POSITIVE; the dialog's buttons exist only after
                    // show, so the recolouring with a colour resource must follow show, and the
                    // null check covers a missing button.
                    TextView button = ad.getButton(-1);
                    if (button != null) {
                        button.setTextColor(activity.getColor(2131099736));
                    }
                }
                return;
        }
    }
}
