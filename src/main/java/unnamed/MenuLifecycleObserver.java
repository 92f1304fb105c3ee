/*
 * Lifecycle observer that ties one MenuProvider to a MenuHostHelper according to a stored
 * Lifecycle.State. On each event it compares the event with two events that
 * Lifecycle.Event.Companion derives from that state, or with ON_DESTROY. It then adds the provider
 * to the helper's shared provider list or removes it. After each direct list change it runs the
 * helper's runnable a.
 */
package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuLifecycleObserver implements LifecycleEventObserver {
   public final MenuHostHelper menuHostHelper;
   public final Lifecycle.State state;
   public final MenuProvider menuProvider;

   public MenuLifecycleObserver(MenuHostHelper menuHostHelper, Lifecycle.State state, MenuProvider menuProvider) {
      this.menuHostHelper = menuHostHelper;
      this.state = state;
      this.menuProvider = menuProvider;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      Runnable invalidateMenu = this.menuHostHelper.a;
      // A CopyOnWriteArrayList, so code iterating the list elsewhere sees a snapshot while this
      // observer changes it.
      CopyOnWriteArrayList providers = this.menuHostHelper.b;
      Lifecycle.Event.Companion companion = Lifecycle.Event.Companion;
      Lifecycle.State state = this.state;
      Lifecycle.Event upEvent = companion.b(state);
      MenuProvider provider = this.menuProvider;
      // Show the provider while at the given state, drop it on leaving the state or on destroy
      if (event == upEvent) {
         // add does not check for duplicates. If the matching event arrives twice without a
         // removal in between, the provider is listed twice.
         providers.add(provider);
         invalidateMenu.run();
      } else if (event == Lifecycle.Event.ON_DESTROY) {
         // On destroy the helper's c method gets the provider, and no runnable runs from this
         // branch.
         this.menuHostHelper.c(provider);
      } else if (event == companion.a(state)) {
         providers.remove(provider);
         invalidateMenu.run();
      }

   }
}
