/*
 * Handler for a dynamic proxy whose callbacks reach a PlayerView. Only a call named
 * onImageAvailable is acted on. All other proxied methods do nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.ui.PlayerView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ImageAvailableProxy implements InvocationHandler
{
    public final PlayerView playerView;

    public ImageAvailableProxy(final PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final Object invoke(final Object o, final Method method, final Object[] array) {
        final int default_FLAG = PlayerView.J;
        // The match is by name only, so any overload with that name is caught, and it must have at
        // least two arguments.
        if (method.getName().equals("onImageAvailable")) {
            // The second argument must be a Bitmap, or the cast throws ClassCastException.
            final Bitmap bitmap = (Bitmap)array[1];
            final PlayerView o2 = this.playerView;
            // The bitmap is not applied on the calling thread. It is posted through the view's
            // field o as a TaskRunnable with code 22.
            o2.o.post(new TaskRunnable(22, o2, bitmap));
        }
        // Returns null for every method, which a proxy can only do for methods that return void or
        // an object type.
        return null;
    }
}
