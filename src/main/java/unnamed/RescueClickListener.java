/*
 * Handles the buttons of the rescue approval-passed screen. A selector chooses the action: close
 * the screen, ask the view model to show notice 0 or 1, or open a certificate or share dialog.
 * Both dialogs get the rescuer's honor URL through fragment arguments. A blank URL shows a toast
 * instead.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import android.os.Bundle;
import android.view.View;

import cn.solmeza.tanxian.app.ui.activity.rescue.RescueApprovalPassedActivity;
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueCertificateDialogFragment;
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueShareDialogFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.RescueApprovalPassedViewModel;

import kotlin.text.StringsKt;

public final class RescueClickListener implements View.OnClickListener {
    public final int type;

    public final RescueApprovalPassedActivity activity;

    public RescueClickListener(RescueApprovalPassedActivity rescueApprovalPassedActivity, int type) {
        this.type = type;
        this.activity = rescueApprovalPassedActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        RescueApprovalPassedActivity rescueApprovalPassedActivity = this.activity;
        // Selector 0 finishes the activity, and 1 and 2 call showNotice with 0 and 1. Selector 3
        // opens the certificate dialog. Every other value, including negatives, opens the share
        // dialog.
        switch (type) {
            case 0:
                rescueApprovalPassedActivity.finish();
                break;
            case 1:
                ((RescueApprovalPassedViewModel) ((BaseVmActivity) rescueApprovalPassedActivity).getViewModel()).showNotice(0);
                break;
            case 2:
                ((RescueApprovalPassedViewModel) ((BaseVmActivity) rescueApprovalPassedActivity).getViewModel()).showNotice(1);
                break;
            case 3:
                // The toast text says the certificate image is not configured yet. No dialog opens
                // in that case.
                if (StringsKt.isBlank(rescueApprovalPassedActivity.getRescuerInfo().getHonorUrl())) {
                    rescueApprovalPassedActivity.showToast("证书图片暂未配置");
                    break;
                } else {
                    String imageUrl = rescueApprovalPassedActivity.getRescuerInfo().getHonorUrl();
                    // The URL is read again from getRescuerInfo(), and getClass() throws
                    // NullPointerException if it is null.
                    imageUrl.getClass();
                    RescueCertificateDialogFragment rescueCertificateDialogFragment = new RescueCertificateDialogFragment();
                    Bundle bundle = new Bundle();
                    // Passing the URL as a fragment argument under arg_image_url keeps it when the
                    // system recreates the dialog fragment.
                    bundle.putString("arg_image_url", imageUrl);
                    rescueCertificateDialogFragment.setArguments(bundle);
                    // The fragment manager registers the dialog under the tag
                    // RescueCertificateDialog.
                    rescueCertificateDialogFragment.show(rescueApprovalPassedActivity.getSupportFragmentManager(), "RescueCertificateDialog");
                    break;
                }
            // Same checks and same argument key as selector 3, but this path opens
            // RescueShareDialogFragment with the tag RescueShareDialog.
            default:
                if (StringsKt.isBlank(rescueApprovalPassedActivity.getRescuerInfo().getHonorUrl())) {
                    rescueApprovalPassedActivity.showToast("证书图片暂未配置");
                    break;
                } else {
                    String imageUrl2 = rescueApprovalPassedActivity.getRescuerInfo().getHonorUrl();
                    imageUrl2.getClass();
                    RescueShareDialogFragment rescueShareDialogFragment = new RescueShareDialogFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("arg_image_url", imageUrl2);
                    rescueShareDialogFragment.setArguments(bundle2);
                    rescueShareDialogFragment.show(rescueApprovalPassedActivity.getSupportFragmentManager(), "RescueShareDialog");
                    break;
                }
        }
    }
}
