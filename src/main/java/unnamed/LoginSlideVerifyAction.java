package unnamed;

import cn.solmeza.tanxian.app.ui.widget.LoginSlideVerifyView;

/**
 * Deferred step of the slide check. Action 0 places the puzzle again (reapplyPuzzlePosition); any other value
 * resets the slider and makes a new puzzle (resetSlider) on the same view.
 */
public final class LoginSlideVerifyAction implements Runnable {
    public final int action;
    public final LoginSlideVerifyView view;

    public LoginSlideVerifyAction(LoginSlideVerifyView loginSlideVerifyView, int i) {
        this.action = i;
        this.view = loginSlideVerifyView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                LoginSlideVerifyView.reapplyPuzzlePosition(this.view);
                return;
            default:
                LoginSlideVerifyView.resetSlider(this.view);
                return;
        }
    }
}
