/*
 * Observes a lifecycle and does one of two platform setups, chosen by the action code. Target and
 * argument are cast inside each branch, so every code must be built with the matching pair. Code 0
 * takes an OnBackPressedDispatcher and a ComponentActivity, and any other code takes a
 * MenuHostHelper and a MenuProvider.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleEventDispatcher implements LifecycleEventObserver {
   public final int action;
   public final Object target;
   public final Object argument;

   public LifecycleEventDispatcher(int action, Object target, Object argument) {
      this.action = action;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      if (this.action != 0) {
         MenuHostHelper helper = (MenuHostHelper)this.target;
         MenuProvider provider = (MenuProvider)this.argument;
         helper.getClass();
         // Only ON_DESTROY removes the provider, so the menu entry stays for the whole lifecycle
         // it was tied to, and every other event is ignored.
         if (event == Lifecycle.Event.ON_DESTROY) {
            helper.removeMenuProvider(provider);
         }
      } else {
         OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher)this.target;
         ComponentActivity activity = (ComponentActivity)this.argument;
         // The activity's platform back dispatcher is handed to the pressed dispatcher on
         // ON_CREATE, and later events change nothing.
         if (event == Lifecycle.Event.ON_CREATE) {
            OnBackInvokedDispatcher invokedDispatcher = activity.getOnBackInvokedDispatcher();
            invokedDispatcher.getClass();
            dispatcher.setOnBackInvokedDispatcher(invokedDispatcher);
         }
      }

   }
}
