/*
 * Serves two unrelated roles through one set of fields. As a ListenerSet.Event, invoke treats the
 * target as an event time and sends it with the two ints to AnalyticsListener.K. As an insets
 * listener, code 1 pads a MineExplorationArchiveActivity's top and bottom spacer views by the
 * system insets plus the stored extra amounts. Any other code hands everything to SearchView.b,
 * with the target treated as margin layout parameters.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import cn.solmeza.tanxian.app.databinding.ActivityMineExplorationArchiveBinding;
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationArchiveActivity;

import com.google.android.material.search.SearchView;

public final class WindowInsetsListener implements ListenerSet.Event, OnApplyWindowInsetsListener {
    public final int action;
    public final Object target;
    /**
     * In the archive branch, the extra amount added to the top inset; in the analytics path,
     * simply the first int argument.
     */
    public final int paddingTop;
    public final int paddingBottom;

    public WindowInsetsListener(int paddingTop, Object obj, int paddingBottom, int action) {
        this.action = action;
        this.target = obj;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).K((AnalyticsListener.EventTime) this.target, this.paddingTop, this.paddingBottom);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = this.action;
        int paddingBottom = this.paddingBottom;
        int paddingTop = this.paddingTop;
        Object obj = this.target;
        switch (i) {
            case 1:
                MineExplorationArchiveActivity mineExplorationArchiveActivity = (MineExplorationArchiveActivity) obj;
                int unsetValue = MineExplorationArchiveActivity.UNSET_VALUE;
                // The insets for mask 519 are read once and used for both spacer views.
                Insets insets = windowInsetsCompat.d(519);
                View topSpace = ((ActivityMineExplorationArchiveBinding) mineExplorationArchiveActivity.getBinding()).topSpace;
                // Only topSpace's top padding changes. The new value replaces the old one rather
                // than adding to it, so an inset b of 24 plus a stored 8 gives 32 on every pass
                // instead of growing.
                topSpace.setPadding(topSpace.getPaddingLeft(), insets.b + paddingTop, topSpace.getPaddingRight(), topSpace.getPaddingBottom());
                View bottomSpace = ((ActivityMineExplorationArchiveBinding) mineExplorationArchiveActivity.getBinding()).bottomSpace;
                // Same rule for the bottom: inset d plus the stored bottom amount replaces
                // bottomSpace's bottom padding.
                bottomSpace.setPadding(bottomSpace.getPaddingLeft(), bottomSpace.getPaddingTop(), bottomSpace.getPaddingRight(), insets.d + paddingBottom);
                // The insets are returned unconsumed, so child views still receive them.
                return windowInsetsCompat;
            default:
                return SearchView.b((ViewGroup.MarginLayoutParams) obj, paddingTop, paddingBottom, view, windowInsetsCompat);
        }
    }
}
