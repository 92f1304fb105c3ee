/*
 * SavedStateProvider that builds a saved-state Bundle for one of three owners, chosen by kind.
 * Kind 0 passes a FragmentActivity to ComponentActivity.d, and kind 1 asks a FragmentManager's a0.
 * Any other kind treats the target as a SavedStateHandleImpl. It first passes each
 * MutableStateFlow value and each nested provider's bundle, with its key, to the handle's a
 * method. It then turns the handle's map a into key/value pairs and builds the bundle from them
 * with BundleKt.a.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SavedStateBundleProvider implements SavedStateRegistry.SavedStateProvider {
   public final int kind;
   public final Object target;

   public SavedStateBundleProvider(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Bundle saveState() {
      int kind = this.kind;
      Object target = this.target;
      Bundle bundle;
      switch(kind) {
         case 0:
            bundle = ComponentActivity.d((FragmentActivity)target);
            break;
         case 1:
            bundle = ((FragmentManager)target).a0();
            break;
         default:
            SavedStateHandleImpl handleImpl = (SavedStateHandleImpl)target;
            // Write the current flow values and provider states back before bundling
            Map flows = MapsKt.j(handleImpl.d);
            Iterator iterator = flows.entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               String key = (String)entry.getKey();
               MutableStateFlow flow = (MutableStateFlow)entry.getValue();
               // The value each flow holds at save time is used, so the bundle carries the latest
               // emission.
               handleImpl.a(flow.getValue(), key);
            }

            Map providers = MapsKt.j(handleImpl.b);
            iterator = providers.entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               String key = (String)entry.getKey();
               SavedStateRegistry.SavedStateProvider provider = (SavedStateRegistry.SavedStateProvider)entry.getValue();
               // Each nested provider is asked to save at this moment, so its state is taken
               // together with the rest of the handle's state.
               handleImpl.a(provider.saveState(), key);
            }

            Map regular = handleImpl.a;
            Pair[] pairs;
            // An empty map goes straight to a zero-length pair array, and no list is allocated.
            if (regular.isEmpty()) {
               pairs = new Pair[0];
            } else {
               // The list is sized to the map, so three entries give a capacity of 3. It follows
               // the map's iteration order.
               ArrayList list = new ArrayList(regular.size());
               Iterator entries = regular.entrySet().iterator();

               while(entries.hasNext()) {
                  Map.Entry entry = (Map.Entry)entries.next();
                  String key = (String)entry.getKey();
                  Object value = entry.getValue();
                  list.add(new Pair(key, value));
               }

               pairs = (Pair[])list.toArray(new Pair[0]);
            }

            // Arrays.copyOf gives BundleKt.a its own copy of the pairs array.
            bundle = BundleKt.a((Pair[])Arrays.copyOf(pairs, pairs.length));
      }

      return bundle;
   }
}
