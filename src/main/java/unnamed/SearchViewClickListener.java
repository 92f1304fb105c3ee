/*
 * Routes a click on a SearchView child to one of three static handlers, SearchView.j, f or a,
 * picked by the code set at construction; every code other than 0 and 1 goes to a. The search view
 * and the clicked view are passed on unchanged.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int action;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int i) {
        this.action = i;
        this.searchView = searchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SearchView searchView = this.searchView;
        switch (i) {
            case 0:
                SearchView.j(searchView, view);
                return;
            case 1:
                SearchView.f(searchView, view);
                return;
            default:
                SearchView.a(searchView, view);
                return;
        }
    }
}
