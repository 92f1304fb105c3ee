/*
 * Runs one of two actions from the mine screen, reading the view model's current UI state at the
 * moment of the call. Kind 0 handles the rescuer entry: a rescuer with a positive uid opens
 * rescuer info, a rescuer without one gets a toast, and anyone else goes through the view model's
 * entry flow. Any other kind opens the rescue team page when the team id is positive, and customer
 * contact otherwise. Each path returns Unit.
 */
package unnamed;

import android.content.Context;

import cn.solmeza.tanxian.app.router.AppNavigator;
import cn.solmeza.tanxian.app.ui.fragment.MineFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.MineUiState;
import cn.solmeza.tanxian.app.ui.viewmodel.MineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MineFragmentAction implements Function0<Unit> {
    
    public final int kind;
    public final MineFragment fragment;

    public MineFragmentAction(MineFragment mineFragment, int kind) {
        this.kind = kind;
        this.fragment = mineFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (kind) {
            case 0:
                MineFragment mineFragment = this.fragment;
                MineUiState uiState = ((MineViewModel) mineFragment.getViewModel()).currentUiState();

                // Both values come from one state snapshot, so they stay consistent for this call.
                int rescuer = uiState.getRescuer();
                int uid = uiState.getUid();
                // Only a rescuer value of 1 counts. Any other value goes to openMineRescuerEntry.
                if (rescuer == 1) {
                    // A uid of 0 or below counts as missing, so the info page never opens without
                    // a positive id.
                    if (uid > 0) {
                        AppNavigator appNavigator = mineFragment.getAppNavigator();
                        // requireContext throws if the fragment is not attached, so this action
                        // must run only while it is.
                        Context context = mineFragment.requireContext();
                        appNavigator.openRescuerInfo(context, uid);
                        break;
                    } else {
                        mineFragment.showToast("暂无救援员信息");
                        break;
                    }
                } else {
                    ((MineViewModel) mineFragment.getViewModel()).openMineRescuerEntry();
                    break;
                }
            default:
                MineFragment mineFragment2 = this.fragment;
                int rescuerTeamId = ((MineViewModel) mineFragment2.getViewModel()).currentUiState().getRescuerTeamId();
                // Example: a team id of 0 or -1 opens customer contact, while 42 opens team 42.
                if (rescuerTeamId <= 0) {
                    AppNavigator appNavigator2 = mineFragment2.getAppNavigator();
                    Context context = mineFragment2.requireContext();
                    appNavigator2.openCustomerContact(context);
                    break;
                } else {
                    AppNavigator appNavigator3 = mineFragment2.getAppNavigator();
                    Context context = mineFragment2.requireContext();
                    appNavigator3.openRescueTeam(context, rescuerTeamId);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
