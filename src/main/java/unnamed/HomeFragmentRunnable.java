/*
 * Runs delayed tasks for the home fragment, chosen by kind. Kind 0 acts as a location timeout: it
 * clears the fragment's stored task reference. Only if a recenter is still pending does it also
 * clear that flag, set the view model's location status to UNAVAILABLE and show the timeout toast.
 * Any other kind resets the map refresh button's rotation to zero.
 */
package unnamed;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.app.data.model.HomeLocationStatus;
import cn.solmeza.tanxian.app.databinding.FragmentHomeBinding;
import cn.solmeza.tanxian.app.ui.fragment.HomeFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.HomeViewModel;

public final class HomeFragmentRunnable implements Runnable {
    // Selects which delayed task runs.
    public final int kind;
    public final HomeFragment homeFragment;

    public HomeFragmentRunnable(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.homeFragment = homeFragment;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        HomeFragment homeFragment = this.homeFragment;
        switch (kind) {
            case 0:
                // Cleared before the flag check so the fragment drops its reference to this
                // finished task even when no recenter is pending.
                homeFragment.pendingRecenterTask = null;
                if (homeFragment.recenterPending) {
                    homeFragment.recenterPending = false;
                    ((HomeViewModel) homeFragment.getViewModel()).setLocationStatus(HomeLocationStatus.UNAVAILABLE);
                    homeFragment.showToast(homeFragment.getString(R.string.home_location_timeout));
                    return;
                }
                return;
            default:
                ((FragmentHomeBinding) homeFragment.getBinding()).btnMapRefresh.setRotation(0.0f);
                return;
        }
    }
}
