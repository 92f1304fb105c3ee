package unnamed;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshContentWrapper;

/**
 * Derives two flags from the app bar offset, which is 0 when fully expanded and minus the scroll
 * range when collapsed.
 */
public final class RefreshContentScrollListener implements AppBarLayout.OnOffsetChangedListener {
    public final RefreshContentWrapper wrapper;

    public RefreshContentScrollListener(RefreshContentWrapper refreshContentWrapper) {
        this.wrapper = refreshContentWrapper;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener, com.google.android.material.appbar.AppBarLayout.BaseOnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        RefreshContentWrapper refreshContentWrapper = this.wrapper;
        // For example, a range of 300 and an offset of -300 give 0, so the second flag becomes
        // true; an offset of -200 gives 100 and false.
        refreshContentWrapper.onCoordinatorUpdate(i >= 0, appBarLayout.getTotalScrollRange() + i <= 0);
    }
}
