/*
 * Lifecycle observer whose type, fixed at construction, picks one of three reactions to the
 * observed owner's events. Type 0 cancels pending input events on an activity's decor view when it
 * stops, type 1 passes the activity, owner and event to ComponentActivity.f, and any other type
 * sets the saved-state registry's h field true on ON_START and false on ON_STOP, leaving it
 * unchanged for every other event.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.internal.SavedStateRegistryImpl;

public final class LifecycleEventHandler implements LifecycleEventObserver {
    public final int type;
    public final Object target;

    public LifecycleEventHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                Activity activity = (FragmentActivity) obj;
                // Drop queued input once the activity is stopped.
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // peekDecorView returns null when the decor view has not been created yet,
                        // so nothing is cancelled then; unlike getDecorView it never creates one.
                        View view = window.peekDecorView();
                        if (view != null) {
                            view.cancelPendingInputEvents();
                        }
                    }
                }
                break;
            case 1:
                ComponentActivity.f((FragmentActivity) obj, lifecycleOwner, event);
                break;
            default:
                SavedStateRegistryImpl savedStateRegistryImpl = (SavedStateRegistryImpl) obj;
                if (event == Lifecycle.Event.ON_START) {
                    savedStateRegistryImpl.h = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    savedStateRegistryImpl.h = false;
                }
                break;
        }
    }
}
