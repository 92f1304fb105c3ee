/*
 * Click listener for the rescue agreement dialog: kind 0 closes the dialog, and any other kind
 * accepts the agreement.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueAgreementDialogFragment;

import kotlin.jvm.functions.Function0;

public final class RescueAgreementClickListener implements View.OnClickListener {
    public final int kind;
    public final RescueAgreementDialogFragment fragment;

    public RescueAgreementClickListener(RescueAgreementDialogFragment rescueAgreementDialogFragment, int i) {
        this.kind = i;
        this.fragment = rescueAgreementDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.dismissAllowingStateLoss();
                return;
            default:
                RescueAgreementDialogFragment dialogFragment = this.fragment;
                // Clicks are ignored while the agree button is disabled. Otherwise the optional
                // onAgreed callback runs before the dialog closes, and dismissAllowingStateLoss
                // avoids an exception if the state has already been saved.
                if (dialogFragment.getBinding().agreeButton.isEnabled()) {
                    Function0 function0 = dialogFragment.getOnAgreed();
                    if (function0 != null) {
                        function0.invoke();
                    }
                    dialogFragment.dismissAllowingStateLoss();
                    return;
                }
                return;
        }
    }
}
