/*
 * Handles three clicks on the phone binding screen, with kind choosing the action. Kind 0 asks the
 * view model to send an SMS code. Kind 1 shows the SMS code help dialog. Any other kind submits
 * the typed code for verification.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import android.text.Editable;
import android.view.View;

import cn.solmeza.tanxian.app.databinding.ActivityPhoneBindBinding;
import cn.solmeza.tanxian.app.ui.activity.mine.PhoneBindActivity;
import cn.solmeza.tanxian.app.ui.dialog.SmsCodeHelpDialog;
import cn.solmeza.tanxian.app.ui.viewmodel.PhoneBindViewModel;

public final class PhoneBindClickListener implements View.OnClickListener {
    public final PhoneBindActivity activity;
    public final int kind;

    public PhoneBindClickListener(PhoneBindActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Disable the button while the code is being requested
                ((ActivityPhoneBindBinding) this.activity.getBinding()).d.setEnabled(false);
                ((ActivityPhoneBindBinding) this.activity.getBinding()).d.setText(this.activity.getString(2131952763));
                ((PhoneBindViewModel) ((BaseVmActivity) this.activity).getViewModel()).sendCurrentPhoneSmsCode();
                return;
            case 1:
                // Each click shows a new dialog instance, tagged so the fragment manager can find
                // it.
                new SmsCodeHelpDialog().show(this.activity.getSupportFragmentManager(), "SmsCodeHelpDialog");
                return;
            default:
                PhoneBindViewModel ssoLoginViewModel = (PhoneBindViewModel) ((BaseVmActivity) this.activity).getViewModel();
                Editable text = ((ActivityPhoneBindBinding) this.activity.getBinding()).b.getText();
                // A null Editable becomes an empty string, so the view model always gets a
                // non-null code; for example, null text is sent as "".
                String code = text != null ? text.toString() : null;
                ssoLoginViewModel.verifyCurrentPhoneCode(code == null ? "" : code);
                return;
        }
    }
}
