/*
 * One OnLayoutChangeListener class serving four owners, picked by caseId. Cases 0 and 1 forward
 * all new and old bounds to static methods on CarouselLayoutManager and NavigationBarItemView.
 * Case 2 repositions a PlayerControlView's popup, and any other value calls checkScrollEnd on the
 * rescue agreement dialog fragment. The target must be of the type its case casts to.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.media3.ui.PlayerControlView;

import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueAgreementDialogFragment;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationBarItemView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int caseId;
    public final Object target;

    public LayoutChangeListener(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.caseId) {
            case 0:
                CarouselLayoutManager.e((CarouselLayoutManager) this.target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 1:
                NavigationBarItemView.a((NavigationBarItemView) this.target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 2:
                PlayerControlView playerControlView = (PlayerControlView) this.target;
                int additionalPopupOffsetY = playerControlView.s;
                PopupWindow settingsPopupWindow = playerControlView.r;
                // Nothing happens when the view's width and height both equal the old ones, or
                // when the popup is not showing. A change in position alone is ignored.
                if (((right - left) == oldRight - oldLeft && bottom - top == oldBottom - oldTop) || !settingsPopupWindow.isShowing()) {
                    return;
                }
                playerControlView.t();
                // Offsets are relative to the anchor view, and -1 keeps the popup's current width
                // and height. Example: a control width of 1080, popup width 400 and s of 20 give x
                // = 660; a popup height of 300 then gives y = -320.
                settingsPopupWindow.update(view, (playerControlView.getWidth() - settingsPopupWindow.getWidth()) - additionalPopupOffsetY, (-settingsPopupWindow.getHeight()) - additionalPopupOffsetY, -1, -1);
                return;
            default:
                ((RescueAgreementDialogFragment) this.target).checkScrollEnd();
                return;
        }
    }
}
