/*
 * Static wrappers over WindowInsetsController.setSystemBarsAppearance, where only the bits present
 * in the mask argument change.
 */
package unnamed;

import android.view.WindowInsetsController;

public abstract class SystemBarsAppearanceHelper {
    public static void clearAllAppearance(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    public static void clearAppearance(WindowInsetsController windowInsetsController, int i) {
        windowInsetsController.setSystemBarsAppearance(0, i);
    }

    /**
     * Mask 16 is the light-navigation-bars bit, so only that bit of i has any effect.
     */
    public static void setLightNavigationBars(WindowInsetsController windowInsetsController, int i) {
        windowInsetsController.setSystemBarsAppearance(i, 16);
    }

    /**
     * Mask 8 is the light-status-bars bit: i = 8 turns it on, i = 0 turns it off, and other bits
     * of i are ignored.
     */
    public static void setLightStatusBars(WindowInsetsController windowInsetsController, int i) {
        windowInsetsController.setSystemBarsAppearance(i, 8);
    }
}
