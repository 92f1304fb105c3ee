/*
 * Pins the decision table in MainTabSwitchPolicy.resolve, which maps a destination tab and three
 * login flags to a decision, with no Android setup. HOME, DISCOVER and MINE switch whatever the
 * flags are. MESSAGE needs both token and uid. RESCUE checks login first, then real-name
 * authentication, and only then opens SOS rescue.
 */
package cn.solmeza.tanxian.app.feature.main

import org.junit.Assert.assertEquals
import org.junit.Test

class MainTabSwitchPolicyTest {

    @Test
    fun openTabsSwitchWithoutLogin() {
        // Every flag is false, so these three tabs depend on none of them.
        listOf(MainTabDestination.HOME, MainTabDestination.DISCOVER, MainTabDestination.MINE).forEach { tab ->
            assertEquals(
                MainTabSwitchDecision.SwitchTab(tab),
                MainTabSwitchPolicy.resolve(tab, hasUserToken = false, hasUserUid = false, authenticated = false),
            )
        }
    }

    @Test
    fun messageNeedsTokenAndUid() {
        // A token without a uid still requires login; authenticated = true does not make up for
        // the missing uid.
        assertEquals(
            MainTabSwitchDecision.RequireLogin,
            MainTabSwitchPolicy.resolve(MainTabDestination.MESSAGE, hasUserToken = true, hasUserUid = false, authenticated = true),
        )
        // Real-name authentication does not matter for MESSAGE: authenticated = false still
        // switches.
        assertEquals(
            MainTabSwitchDecision.SwitchTab(MainTabDestination.MESSAGE),
            MainTabSwitchPolicy.resolve(MainTabDestination.MESSAGE, hasUserToken = true, hasUserUid = true, authenticated = false),
        )
    }

    @Test
    fun rescueChecksLoginBeforeRealNameThenOpensSos() {
        // A missing token wins even with authenticated = true, which shows login is checked before
        // real-name status.
        assertEquals(
            MainTabSwitchDecision.RequireLogin,
            MainTabSwitchPolicy.resolve(MainTabDestination.RESCUE, hasUserToken = false, hasUserUid = true, authenticated = true),
        )
        // Logged in but not authenticated: the real-name step is asked for instead of opening SOS.
        assertEquals(
            MainTabSwitchDecision.RequireRealNameAuth,
            MainTabSwitchPolicy.resolve(MainTabDestination.RESCUE, hasUserToken = true, hasUserUid = true, authenticated = false),
        )
        assertEquals(
            MainTabSwitchDecision.OpenSosRescue,
            MainTabSwitchPolicy.resolve(MainTabDestination.RESCUE, hasUserToken = true, hasUserUid = true, authenticated = true),
        )
    }
}
