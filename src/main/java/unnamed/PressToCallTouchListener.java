/*
 * Drives a press-and-hold call button. A press, once location permission is present, shows a
 * countdown dialog and starts a timer. Lifting or cancelling stops the timer and hides the dialog.
 * The dialog, its countdown text view and the running timer are kept on the button, so the down
 * and up branches share them and later presses reuse one dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.solmeza.tanxian.app.ui.widget.PressToCallButton;
import cn.solmeza.tanxian.app.ui.widget.StartCountDownTimer;

public final class PressToCallTouchListener
implements View.OnTouchListener {
    public final PressToCallButton button;
    public final Context context;

    public PressToCallTouchListener(PressToCallButton pressToCallButton, Context context) {
        this.button = pressToCallButton;
        this.context = context;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int flag = PressToCallButton.DEFAULT_STATE;
        int action = motionEvent.getAction();
        Dialog shownDialog = null;
        PressToCallButton pressToCallButton = this.button;
        // The raw action is compared, so 1 is up and 3 is cancel. Moves and multi-pointer actions
        // match neither; they are ignored but still consumed.
        if (action != 0) {
            if (action == 1 || action == 3) {
                CountDownTimer countDownTimer = pressToCallButton.getCountDownTimer();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                pressToCallButton.setCountDownTimer(null);
                Dialog dialog = pressToCallButton.getDialog();
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        shownDialog = dialog;
                    }
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }
            }
            return true;
        }
        boolean fineGranted = ContextCompat.checkSelfPermission(pressToCallButton.getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0;
        boolean coarseGranted = ContextCompat.checkSelfPermission(pressToCallButton.getContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0;
        // Either fine or coarse location permission is enough. With neither, a short toast appears
        // and no dialog or timer starts.
        if (!fineGranted && !coarseGranted) {
            Toast.makeText(this.context, "\u8bf7\u5f00\u542f\u5b9a\u4f4d\u6743\u9650", 0).show();
            return true;
        }
        // Any timer or visible dialog from an earlier press is cleared first, so a second press
        // does not leave the earlier timer running.
        CountDownTimer countDownTimer = pressToCallButton.getCountDownTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        pressToCallButton.setCountDownTimer(null);
        Dialog dialog = pressToCallButton.getDialog();
        if (dialog != null) {
            if (dialog.isShowing()) {
                shownDialog = dialog;
            }
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
        }
        // The dialog is created once, stored on the button, and reused by later presses.
        AlertDialog alertDialog = pressToCallButton.getDialog();
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(pressToCallButton.getContext(), 2132017452).create();
            pressToCallButton.setDialog(alertDialog);
        }
        // The content view is applied after show, and the countdown view is looked up again each
        // time the dialog is shown.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setContentView(2131558529);
            }
            Window centeredWindow = alertDialog.getWindow();
            if (centeredWindow != null) {
                centeredWindow.setGravity(17);
            }
            pressToCallButton.setCountdownText((TextView)alertDialog.findViewById(2131362108));
        }
        TextView countdownText = pressToCallButton.getCountdownText();
        if (countdownText != null) {
            // The countdown text is reset to "3" on each press before the new timer starts.
            countdownText.setText("3");
        }
        StartCountDownTimer timer = new StartCountDownTimer(pressToCallButton);
        timer.start();
        // Stored on the button so the up or cancel branch, or the next press, can cancel it.
        pressToCallButton.setCountDownTimer(timer);
        return true;
    }
}
