/*
 * Click handler for a DiscoverFloatingAdView. Type 0 passes the view's adTarget to its
 * onAdClickListener, and any other type hides the view.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.view.DiscoverFloatingAdView;

import kotlin.jvm.functions.Function1;

public final class FloatingAdClickListener implements View.OnClickListener {
    public final int type;
    public final DiscoverFloatingAdView adView;

    public FloatingAdClickListener(DiscoverFloatingAdView discoverFloatingAdView, int i) {
        this.type = i;
        this.adView = discoverFloatingAdView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Function1 function1 = this.adView.onAdClickListener;
                // With no listener set, the click does nothing. adTarget is passed on as it
                // stands, even if null.
                if (function1 != null) {
                    function1.invoke(this.adView.adTarget);
                }
                return;
            default:
                // 8 is View.GONE, so the view is taken out of layout, not just made invisible.
                this.adView.setVisibility(8);
                return;
        }
    }
}
