/*
 * Tab click handler for the verification list: code 0 selects tab 0 and any other code selects tab
 * 1. A switch updates selectedTab and calls updateTabState. It then reloads the list through the
 * view model with the fragment's current list type and filter status.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.BaseVmFragment;
import android.view.View;

import cn.solmeza.tanxian.app.ui.fragment.MineVerificationListFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.MineVerificationViewModel;

public final class VerificationTabClickListener implements View.OnClickListener {

    public final MineVerificationListFragment fragment;

    public final int action;

    public VerificationTabClickListener(MineVerificationListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // 切换到未选中的标签时刷新标签状态并重新加载列表
                if (fragment.selectedTab != 0) {
                    // The cast to MineVerificationViewModel in the reload assumes the fragment's
                    // view model has that type.
                    fragment.selectedTab = 0;
                    fragment.updateTabState();
                    ((MineVerificationViewModel) ((BaseVmFragment) fragment).getViewModel())
                            .loadList(fragment.getListType(), fragment.getFilterStatus(), true);
                }
            } break;

            default: {
                // Tapping the tab that is already selected skips the update and the reload, so
                // repeated taps cause no extra loads.
                if (fragment.selectedTab != 1) {
                    fragment.selectedTab = 1;
                    fragment.updateTabState();
                    ((MineVerificationViewModel) ((BaseVmFragment) fragment).getViewModel())
                            .loadList(fragment.getListType(), fragment.getFilterStatus(), true);
                }
            } break;
        }
    }

}
