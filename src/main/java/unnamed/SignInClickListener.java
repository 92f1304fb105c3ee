/*
 * Click listener for the sign-in screen whose action is fixed by kind: kinds 0 and 1 finish the
 * activity, and any other kind starts a sign-in through the activity's view model.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import android.view.View;

import cn.solmeza.tanxian.app.ui.activity.mine.MineSignInActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.MineSignInViewModel;

public final class SignInClickListener implements View.OnClickListener {
    public final int kind;
    public final MineSignInActivity activity;

    public SignInClickListener(MineSignInActivity mineSignInActivity, int kind) {
        this.kind = kind;
        this.activity = mineSignInActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int value;
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.finish();
                return;
            // The view model is reached through a BaseVmActivity cast and must be a
            // MineSignInViewModel, or the cast throws.
            default:
                ((MineSignInViewModel) ((BaseVmActivity) this.activity).getViewModel()).signIn();
                return;
        }
    }
}
