/*
 * Handles every tap on the mine screen, and the actionId fixed at construction picks the action.
 * Most branches read loggedIn from the view model's current UI state and send a logged-out user to
 * the login page instead of the target. Ids 7 and 8 hand that check to runAfterLogin with a
 * deferred MineFragmentAction. Any actionId outside 0 to 19 opens customer contact.
 */
package unnamed

import android.view.View
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.ui.fragment.MineFragment
import cn.solmeza.tanxian.baselib.permission.PermissionGroup

class MineFragmentClickListener(
    val fragment: MineFragment,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            // Ids 0, 2 and 4 all run openProfileOrLogin, so views bound to any of them behave the
            // same.
            0 -> fragment.openProfileOrLogin()
            1 -> fragment.appNavigator.openSystemSettings(
                fragment.requireContext()
            )
            2 -> fragment.openProfileOrLogin()
            3 -> {
                // A null badge or null text becomes an empty string, and a blank result shows no
                // toast, so the tap does nothing.
                val text = fragment.viewModel.getUiState().helpBadge?.text.orEmpty()
                if (!text.isBlank()) {
                    fragment.showToast(text)
                }
            }
            4 -> fragment.openProfileOrLogin()
            5 -> if (!fragment.viewModel.getUiState().loggedIn) {
                fragment.appNavigator.openLogin(fragment.requireContext(), false)
            } else {
                // Ids 5 and 6 open the same rescue page and differ only in the boolean passed,
                // which is false here and true for 6.
                fragment.appNavigator.openMineRescue(fragment.requireContext(), false)
            }
            6 -> if (!fragment.viewModel.getUiState().loggedIn) {
                fragment.appNavigator.openLogin(fragment.requireContext(), false)
            } else {
                fragment.appNavigator.openMineRescue(fragment.requireContext(), true)
            }
            7 -> fragment.runAfterLogin(MineFragmentAction(fragment, 0))
            8 -> fragment.runAfterLogin(MineFragmentAction(fragment, 1))
            9 -> if (!fragment.viewModel.getUiState().loggedIn) {
                fragment.appNavigator.openLogin(fragment.requireContext(), false)
            } else {
                // Ids 9 and 11 are identical: once logged in, both launch the same mini program
                // path.
                fragment.launchMiniProgram("/pages/user/index")
            }
            10 -> if (!fragment.viewModel.getUiState().loggedIn) {
                fragment.appNavigator.openLogin(fragment.requireContext(), false)
            } else {
                // Ids 10, 12, 17 and 18 only show the coming-soon toast after the login check.
                fragment.showToast(fragment.getString(R.string.base_mock_module_coming_soon))
            }
            11 -> if (!fragment.viewModel.getUiState().loggedIn) {
                fragment.appNavigator.openLogin(fragment.requireContext(), false)
            } else {
                fragment.launchMiniProgram("/pages/user/index")
            }
            12 -> if (!fragment.viewModel.getUiState().loggedIn) {
                fragment.appNavigator.openLogin(fragment.requireContext(), false)
            } else {
                fragment.showToast(fragment.getString(R.string.base_mock_module_coming_soon))
            }
            13 -> if (!fragment.viewModel.getUiState().loggedIn) {
                fragment.appNavigator.openLogin(fragment.requireContext(), false)
            } else {
                fragment.appNavigator.openPoints(fragment.requireContext())
            }
            14 -> {
                // Offline maps are blocked by a preview provider or a provider without offline support
                val blocked = runCatching {
                    fragment.mapRuntimeGateway.providerHealth
                }.getOrNull()?.usingPreviewProvider == true || runCatching {
                    fragment.mapRuntimeGateway.capabilities
                }.getOrNull()?.supportsOfflineMap == false
                // blocked is true only when providerHealth reports a preview provider or
                // capabilities report supportsOfflineMap as false. If either getter throws,
                // runCatching yields null and that side counts as not blocked. For example, health
                // throwing and supportsOfflineMap null gives false, so the permission path runs.
                if (blocked) {
                    fragment.showToast(
                        fragment.getString(R.string.mine_provider_offline_map_blocked)
                    )
                } else if (fragment.permissionManager.isGroupGranted(PermissionGroup.OFFLINE_MAP_STORAGE)) {
                    fragment.appNavigator.openOfflineMap(fragment.requireContext())
                } else {
                    // The request is tagged with a source key. Its callback opens the offline map
                    // only when no permission was denied, and any denial leaves the user on this
                    // screen with no message.
                    fragment.permissionManager.request(
                        PermissionGroup.OFFLINE_MAP_STORAGE,
                        "mine_offline_map"
                    ) { if (it.deniedPermissions.isEmpty()) fragment.appNavigator.openOfflineMap(fragment.requireContext()) }
                }
            }
            15 -> {
                // The stored monitoring flag is checked before login, so while it is true even a
                // logged-out user sees the monitoring toast instead of the login page. A missing
                // key reads as false.
                if (fragment.mineHealthMonitoringStore.preferences.getBoolean(
                        "is_open_monitoring",
                        false
                    )
                ) {
                    fragment.showToast(
                        fragment.getString(R.string.mine_health_device_open_monitoring)
                    )
                } else if (!fragment.viewModel.getUiState().loggedIn) {
                    fragment.appNavigator.openLogin(fragment.requireContext(), false)
                } else {
                    fragment.appNavigator.openWearableDevices(
                        fragment.requireContext()
                    )
                }
            }
            16 -> if (!fragment.viewModel.getUiState().loggedIn) {
                fragment.appNavigator.openLogin(fragment.requireContext(), false)
            } else {
                fragment.appNavigator.openExplorationReport(fragment.requireContext())
            }
            17 -> if (!fragment.viewModel.getUiState().loggedIn) {
                fragment.appNavigator.openLogin(fragment.requireContext(), false)
            } else {
                fragment.showToast(fragment.getString(R.string.base_mock_module_coming_soon))
            }
            18 -> if (!fragment.viewModel.getUiState().loggedIn) {
                fragment.appNavigator.openLogin(fragment.requireContext(), false)
            } else {
                fragment.showToast(fragment.getString(R.string.base_mock_module_coming_soon))
            }
            19 -> if (!fragment.viewModel.getUiState().loggedIn) {
                fragment.appNavigator.openLogin(fragment.requireContext(), false)
            } else {
                fragment.appNavigator.openRoadBookMain(fragment.requireContext())
            }
            else -> fragment.appNavigator.openCustomerContact(
                fragment.requireContext()
            )
        }
    }
}
