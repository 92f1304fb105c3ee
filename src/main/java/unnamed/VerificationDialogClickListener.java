/*
 * A dialog button handler shared by two screens through an untyped target. Selector 0 treats the
 * target as a CaptureManager and finishes that manager's activity. Any other selector treats it as
 * a MineVerificationDetailActivity and has its view model submit all items as passed for the
 * activity's code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.solmeza.tanxian.app.ui.activity.mine.MineVerificationDetailActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationDetailViewModel;

import com.journeyapps.barcodescanner.CaptureManager;

public final class VerificationDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;

    /**
     * Its runtime type must match the selector, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public VerificationDialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((CaptureManager) target).activity.finish();
                break;
            default:
                MineVerificationDetailActivity mineVerificationDetailActivity = (MineVerificationDetailActivity) target;
                int flag = MineVerificationDetailActivity.DEFAULT_FLAG2;
                ((ReportingVerificationDetailViewModel) mineVerificationDetailActivity.getViewModel()).submitAllPassed(mineVerificationDetailActivity.code);
                break;
        }
    }
}
