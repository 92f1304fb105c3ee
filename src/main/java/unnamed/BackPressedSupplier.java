/*
 * Builds one of two back-navigation objects for a dialog, chosen by the type code fixed at
 * construction. Type 0 creates a direct navigation-event input, passes it to the dialog's
 * navigation-event dispatcher through b, and returns it. Any other type returns a new
 * OnBackPressedDispatcher whose fallback runnable is a DispatchRunnable bound to the dialog with
 * code 7.
 */
package unnamed;

import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedDispatcher;
import androidx.navigationevent.DirectNavigationEventInput;

import kotlin.jvm.functions.Function0;

public final class BackPressedSupplier implements Function0 {
    /**
     * Selects the branch in invoke: 0 gives the navigation input, and every other value gives the
     * back-pressed dispatcher.
     */
    public final int type;
    public final ComponentDialog dialog;

    public BackPressedSupplier(ComponentDialog componentDialog, int i) {
        this.type = i;
        this.dialog = componentDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        ComponentDialog componentDialog = this.dialog;
        switch (i) {
            case 0:
                int i2 = ComponentDialog.a_3;
                DirectNavigationEventInput directNavigationEventInput = new DirectNavigationEventInput();
                // The input is registered before it is returned, so the caller receives one that
                // is already attached.
                componentDialog.getNavigationEventDispatcher().b(directNavigationEventInput);
                return directNavigationEventInput;
            default:
                int i3 = ComponentDialog.a_3;
                return new OnBackPressedDispatcher(new DispatchRunnable(componentDialog, 7));
        }
    }
}
