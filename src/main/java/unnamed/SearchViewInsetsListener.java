/*
 * Lets one object serve as both the AndroidX and the Material ViewUtils insets listener for a
 * search view. Each callback is forwarded to a static method of SearchView, together with the
 * stored view.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The insets returned are whatever SearchView.h gives back, so any consuming of insets is
        // decided there.
        return SearchView.h(this.searchView, view, windowInsetsCompat);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        // The Material variant also passes on the relative padding it receives.
        return SearchView.g(this.searchView, view, windowInsetsCompat, relativePadding);
    }
}
