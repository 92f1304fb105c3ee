/*
 * Runnable posted for a media3 BackgroundThreadStateHandler that passes its state object to the
 * handler's b method, depending on the handler's field f. Kind 0 reads f without changing it. Any
 * other kind first decrements f.
 */
package unnamed;

import androidx.media3.common.util.BackgroundThreadStateHandler;

public final class StateCallbackRunnable implements Runnable {
   public final int kind;
   public final BackgroundThreadStateHandler handler;
   public final Object state;

   public StateCallbackRunnable(BackgroundThreadStateHandler handler, Object state, int kind) {
      this.kind = kind;
      this.handler = handler;
      this.state = state;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object state = this.state;
      BackgroundThreadStateHandler handler = this.handler;
      switch(kind) {
         case 0:
            // Kind 0 leaves f unchanged and calls b only when f is already 0.
            if (handler.f == 0) {
               handler.b(state);
            }
            break;
         default:
            // One pending update is done; publish only when none are left
            handler.f = handler.f - 1;
            // With f at 2, the first run leaves 1 and skips b. The second run leaves 0 and calls b
            // with its own state.
            if (handler.f == 0) {
               handler.b(state);
            }
      }

   }
}
