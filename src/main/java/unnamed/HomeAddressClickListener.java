/*
 * Click handler for the home-address search screen. Action 0 finishes the activity, and any other
 * action calls restartSearch on it; one class serves both buttons, with the code fixed when the
 * listener is built.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.ui.activity.HomeAddressSearchActivity;

public final class HomeAddressClickListener implements View.OnClickListener {
    public final int action;
    public final HomeAddressSearchActivity activity;

    public HomeAddressClickListener(HomeAddressSearchActivity homeAddressSearchActivity, int i) {
        this.action = i;
        this.activity = homeAddressSearchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        HomeAddressSearchActivity homeAddressSearchActivity = this.activity;
        switch (i) {
            case 0:
                int closeFlag = HomeAddressSearchActivity.DEFAULT_FLAG;
                homeAddressSearchActivity.finish();
                return;
            // Every code other than 0 lands here, so an unexpected code restarts the search
            // instead of failing.
            default:
                int searchFlag = HomeAddressSearchActivity.DEFAULT_FLAG;
                homeAddressSearchActivity.restartSearch();
                return;
        }
    }
}
