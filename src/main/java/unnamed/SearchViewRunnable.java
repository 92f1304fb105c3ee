/*
 * Runs one of four actions on a stored search view, chosen by kind, so that each action can be
 * posted as its own task.
 */
package unnamed;

import com.google.android.material.search.SearchView;

public final class SearchViewRunnable implements Runnable {
    public final SearchView view;
    public final int kind;

    public SearchViewRunnable(SearchView searchView, int i) {
        this.kind = i;
        this.view = searchView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SearchView.d(this.view);
                return;
            case 1:
                SearchView.e(this.view);
                return;
            case 2:
                this.view.show();
                return;
            // Any kind other than 0, 1 or 2, including negative values, lands here.
            default:
                this.view.requestFocusAndShowKeyboardIfNeeded();
                return;
        }
    }
}
