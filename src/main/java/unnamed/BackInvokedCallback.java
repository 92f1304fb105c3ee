/*
 * Dispatches a platform back-invoked event to one of three targets chosen by mode. Mode 0 is a
 * Material back handler, mode 1 is a back input, and any other value is a plain Runnable. The
 * target passed to the constructor must have the type its mode expects.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.navigationevent.OnBackInvokedInput;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackInvokedCallback implements OnBackInvokedCallback
{
    public final int mode;
    public final Object target;

    public BackInvokedCallback(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onBackInvoked() {
        switch (this.mode) {
            default: {
                ((Runnable)this.target).run();
                break;
            }
            // Mode 1 calls a() on the back input.
            case 1: {
                ((OnBackInvokedInput)this.target).a();
                break;
            }
            // Mode 0 lets the Material component run its back-handled behaviour.
            case 0: {
                ((MaterialBackHandler)this.target).handleBackInvoked();
                break;
            }
        }
    }
}
