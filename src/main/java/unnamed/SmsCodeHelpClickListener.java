/*
 * Handles the two buttons of the SMS code help dialog. Code 0 simply dismisses it. Any other code
 * sends a contact-customer fragment result to the parent fragment manager and then closes the
 * dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import cn.solmeza.tanxian.app.ui.dialog.SmsCodeHelpDialog;

public final class SmsCodeHelpClickListener implements View.OnClickListener {

    public final SmsCodeHelpDialog dialog;

    public final int action;

    public SmsCodeHelpClickListener(SmsCodeHelpDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                dialog.dismiss();
            } break;

            default: {
                // 防止重复点击时多次发送联系客服的结果
                if (!dialog.getContactRequested()) {
                    dialog.setContactRequested(true);
                    // Listeners for this key receive an empty Bundle, so the key alone carries the
                    // meaning.
                    dialog.getParentFragmentManager().setFragmentResult("sms_code_help_contact_customer", Bundle.EMPTY);
                    // Allowing state loss lets the close go through even after the host has saved
                    // its state.
                    dialog.dismissAllowingStateLoss();
                }
            } break;
        }
    }

}
