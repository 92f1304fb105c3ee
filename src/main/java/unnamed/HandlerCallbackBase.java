/*
 * An abstract Handler.Callback that adds no members, so each subclass supplies handleMessage.
 */
package unnamed;

import android.os.Handler;

public abstract class HandlerCallbackBase implements Handler.Callback {
}
