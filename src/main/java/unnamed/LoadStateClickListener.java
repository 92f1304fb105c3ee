/*
 * Click listener for a trailing load-state adapter in which both branches call the adapter's j()
 * method, so the stored mode does not change what a click does.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter4.loadState.LoadStateAdapter;
import com.chad.library.adapter4.loadState.trailing.DefaultTrailingLoadStateAdapter;

public final class LoadStateClickListener implements View.OnClickListener {
    public final int mode;
    public final DefaultTrailingLoadStateAdapter adapter;

    public LoadStateClickListener(DefaultTrailingLoadStateAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        // The adapter is held through its LoadStateAdapter supertype, where j() is reachable for
        // both branches.
        LoadStateAdapter load = this.adapter;
        switch (i) {
            case 0:
                load.j();
                return;
            default:
                load.j();
                return;
        }
    }
}
