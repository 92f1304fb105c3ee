/*
 * Handles five clicks on the plan verification screen, with kind choosing the action. Each action
 * reads the view model's current UI state or the activity's plan fields. Kinds 0 and 1 need the
 * scope contact data; when it is missing, they set a pending flag on the activity, ask the view
 * model to load the data for the plan code, and return without acting. Kind 2 opens the image
 * preview for the safety plan, kind 3 submits a verification, and any other kind opens a review
 * dialog.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import cn.solmeza.tanxian.app.data.model.ReportingScopeNamePhoneBean;
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyPlanBean;
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyPlanDetailBean;
import cn.solmeza.tanxian.app.databinding.ActivityPlanVerificationBinding;
import cn.solmeza.tanxian.app.ui.activity.PlanVerificationActivity;
import cn.solmeza.tanxian.app.ui.activity.ReportingImagePreviewActivity;
import cn.solmeza.tanxian.app.ui.dialog.ReportingReviewDialogFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationModuleUiState;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationModuleViewModel;

import kotlin.text.StringsKt;

public final class PlanVerificationClickListener implements View.OnClickListener {
    public final PlanVerificationActivity activity;
    public final int kind;

    public PlanVerificationClickListener(PlanVerificationActivity planVerificationActivity, int i) {
        this.kind = i;
        this.activity = planVerificationActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The UI state is read once at click time, so scope is whatever the state held
                // when the click arrived.
                ReportingScopeNamePhoneBean scope = ((ReportingVerificationModuleUiState) ((ReportingVerificationModuleViewModel) ((BaseVmActivity) this.activity).getViewModel()).uiState
                        .getValue()).scopeNamePhone;
                // Kind 0 toggles: when the info is already revealed, it hides it again by
                // restoring the masked name and phone, and it does this even when scope is null.
                if (this.activity.infoRevealed) {
                    this.activity.infoRevealed = false;
                    ((ActivityPlanVerificationBinding) this.activity.getBinding()).revealIcon.setImageResource(2131755220);
                    ((ActivityPlanVerificationBinding) this.activity.getBinding()).nameText.setText(this.activity.maskedName);
                    ((ActivityPlanVerificationBinding) this.activity.getBinding()).phoneText.setText(this.activity.maskedPhone);
                } else if (scope != null) {
                    this.activity.infoRevealed = true;
                    ReportingViewOnlyPlanBean plan = ((ReportingVerificationModuleUiState) ((ReportingVerificationModuleViewModel) ((BaseVmActivity) this.activity).getViewModel()).uiState
                            .getValue()).plan;
                    // The plan, and so its detail, may be null; revealInfo receives the detail as
                    // it is, next to a scope that is never null here.
                    ReportingViewOnlyPlanDetailBean detail = plan != null ? plan.getDetail() : null;
                    this.activity.revealInfo(detail, scope);
                } else {
                    // Not loaded yet: fetch first, the reveal happens once data arrives
                    this.activity.revealPending = true;
                    ((ReportingVerificationModuleViewModel) ((BaseVmActivity) this.activity).getViewModel()).loadScopeNamePhone(this.activity.planCode);
                }
                return;
            }
            case 1: {
                ReportingScopeNamePhoneBean scope = ((ReportingVerificationModuleUiState) ((ReportingVerificationModuleViewModel) ((BaseVmActivity) this.activity).getViewModel()).uiState
                        .getValue()).scopeNamePhone;
                String phone = scope != null ? scope.getPhone() : null;
                // A blank phone such as "  " counts as missing, just like a null scope, and leads
                // to a load instead of a call.
                if (phone != null && !StringsKt.isBlank(phone)) {
                    this.activity.callPhone(scope != null ? scope.getPhone() : null);
                } else {
                    this.activity.callPending = true;
                    ((ReportingVerificationModuleViewModel) ((BaseVmActivity) this.activity).getViewModel()).loadScopeNamePhone(this.activity.planCode);
                }
                return;
            }
            case 2:
                String str = this.activity.safetyPlanId;
                // A blank safety plan id makes the click do nothing.
                if (!StringsKt.isBlank(str)) {
                    this.activity.startActivity(ReportingImagePreviewActivity.Companion.createIntent(this.activity, str));
                    return;
                }
                return;
            case 3:
                ((ReportingVerificationModuleViewModel) ((BaseVmActivity) this.activity).getViewModel()).submitVerification(1, this.activity.planCode, "", null);
                return;
            default:
                // Each click builds a new dialog from 1, 0 and the plan code, and shows it under a
                // fixed tag.
                ReportingReviewDialogFragment companion = ReportingReviewDialogFragment.Companion.newInstance(1, 0, this.activity.planCode);
                FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                companion.show(supportFragmentManager, "ReportingReviewDialogFragment");
                return;
        }
    }
}
