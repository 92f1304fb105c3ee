/*
 * Click handler for the discover screen whose kind picks the destination: 0 opens discover
 * content, 1 opens community search, and any other value opens community publish. Every path goes
 * through the fragment's AppNavigator with requireContext(), which throws if the fragment is no
 * longer attached.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.router.AppNavigator;
import cn.solmeza.tanxian.app.ui.fragment.DiscoverFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverUiState;
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverViewModel;

public final class DiscoverClickListener implements View.OnClickListener {
    public final int kind;
    public final DiscoverFragment fragment;

    public DiscoverClickListener(DiscoverFragment discoverFragment, int i) {
        this.kind = i;
        this.fragment = discoverFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        DiscoverFragment discoverFragment = this.fragment;
        switch (i) {
            case 0:
                discoverFragment.getAppNavigator().openDiscoverContent(discoverFragment.requireContext());
                break;
            case 1:
                // Search opens with an empty second argument and with the search words read from
                // the view model's current UI state at click time.
                discoverFragment.getAppNavigator().openCommunitySearch(discoverFragment.requireContext(), "", ((DiscoverUiState) ((DiscoverViewModel) discoverFragment.getViewModel()).getUiState().getValue()).getSearchWords());
                break;
            default:
                discoverFragment.getAppNavigator().openCommunityPublish(discoverFragment.requireContext());
                break;
        }
    }
}
