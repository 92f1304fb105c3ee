/*
 * Runs one of five view actions chosen by kind, so each action can be posted as its own task.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.datepicker.DateSelector;

public final class ViewActionRunnable implements Runnable {
    public final View view;
    public final int kind;

    /**
     * This constructor fixes kind at 1 and keeps only the view; the dialog argument is not stored.
     */
    public ViewActionRunnable(CommonBottomSheetDialog dialog, View view) {
        this.kind = 1;
        this.view = view;
    }

    public ViewActionRunnable(int i, View view) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BottomAppBar.p(this.view);
                return;
            case 1: {
                // Applied to the sheet view and to its parent container
                CommonBottomSheetDialog.clearBackground(this.view);
                ViewParent parent = this.view.getParent();
                // A parent that is not a View, such as a view root, is passed on as null, so
                // clearBackground must accept null.
                CommonBottomSheetDialog.clearBackground(parent instanceof View ? (View) parent : null);
                return;
            }
            case 2:
                DateSelector.v(this.view);
                return;
            case 3:
                View view = this.view;
                // The input method service is looked up through the view's own context, and flag 0
                // asks for no special show behavior.
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
                inputMethodManager.showSoftInput(view, 0);
                return;
            default:
                // Any kind other than 0 to 3 animates both scales back to 1 over 80 milliseconds.
                this.view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(80L).start();
                return;
        }
    }
}
