/*
 * Choreographer frame callback whose doFrame reads static fields of three coroutine dispatcher
 * classes before it ends.
 */
package unnamed;

import android.view.Choreographer;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class ChoreographerFrameCallback implements Choreographer.FrameCallback {
   @Override
   public final void doFrame(long frameTimeNanos) {
      // Reading these statics makes Java initialize the owning classes on first access, if they
      // are not initialized yet. The values themselves are never used.
      int handlerDispatcherValue = HandlerDispatcherKt.a;
      DefaultScheduler defaultScheduler = Dispatchers.a;
      MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.a_3;
      // Always fails with a NullPointerException
      throw null;
   }
}
