/*
 * Scroll listener that pins a view's horizontal scroll at zero, snapping back any sideways scroll
 * while keeping the vertical position.
 */
package unnamed;

import android.view.View;

public final class ScrollResetListener implements View.OnScrollChangeListener {
    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The check keeps scrollTo from being called again once x is already 0.
        if (scrollX != 0) {
            view.scrollTo(0, scrollY);
        }
    }
}
