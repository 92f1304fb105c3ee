/*
 * Routes clicks on the change-bound-phone screen by the kind fixed at construction. Kind 0
 * requests an SMS code for the typed new number, kind 1 submits the new number with the entered
 * code, and any other kind shows the SMS help dialog. Every read and call goes through the
 * activity's view binding and view model, so several buttons can share this one class.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import cn.solmeza.tanxian.app.databinding.ActivityChangeBindPhoneBinding;
import cn.solmeza.tanxian.app.ui.activity.mine.ChangeBindPhoneActivity;
import cn.solmeza.tanxian.app.ui.dialog.SmsCodeHelpDialog;
import cn.solmeza.tanxian.app.ui.viewmodel.ChangeBindPhoneViewModel;
import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;

public final class ChangeBindPhoneClickListener implements View.OnClickListener {
    public final int kind;
    public final ChangeBindPhoneActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ChangeBindPhoneActivity changeBindPhoneActivity = this.activity;
        switch (i) {
            // Disables the get-code button and swaps its label to a string resource before
            // sending, so further taps cannot fire while the request is pending. Nothing in this
            // listener re-enables the button.
            case 0:
                ((ActivityChangeBindPhoneBinding) changeBindPhoneActivity.getBinding()).tvGetCode.setEnabled(false);
                ((ActivityChangeBindPhoneBinding) changeBindPhoneActivity.getBinding()).tvGetCode.setText(changeBindPhoneActivity.getString(2131952763));
                ChangeBindPhoneViewModel changeBindPhoneViewModel = (ChangeBindPhoneViewModel) ((BaseVmActivity) changeBindPhoneActivity).getViewModel();
                Editable text = ((ActivityChangeBindPhoneBinding) changeBindPhoneActivity.getBinding()).etNewPhone.getText();
                String phone = text != null ? text.toString() : null;
                // A missing Editable becomes an empty number, so the view model always receives a
                // non-null string, which may be empty.
                if (phone == null) {
                    phone = "";
                }
                changeBindPhoneViewModel.sendNewPhoneSmsCode(phone);
                return;
            case 1:
                ChangeBindPhoneViewModel changeBindPhoneViewModel2 = (ChangeBindPhoneViewModel) ((BaseVmActivity) changeBindPhoneActivity).getViewModel();
                Editable text2 = ((ActivityChangeBindPhoneBinding) changeBindPhoneActivity.getBinding()).etNewPhone.getText();
                String newPhone = text2 != null ? text2.toString() : null;
                if (newPhone == null) {
                    newPhone = "";
                }
                Editable text3 = ((ActivityChangeBindPhoneBinding) changeBindPhoneActivity.getBinding()).etVerifyCode.getText();
                String smsCode = text3 != null ? text3.toString() : null;
                // An absent verification code is likewise sent as an empty string.
                changeBindPhoneViewModel2.bindPhone(newPhone, smsCode != null ? smsCode : "");
                return;
            // Any kind other than 0 or 1 lands here.
            default:
                new SmsCodeHelpDialog().show(changeBindPhoneActivity.getSupportFragmentManager(), "SmsCodeHelpDialog");
                return;
        }
    }

    public ChangeBindPhoneClickListener(ChangeBindPhoneActivity changeBindPhoneActivity, int i) {
        this.kind = i;
        this.activity = changeBindPhoneActivity;
    }
}
