/*
 * Choreographer frame callback that either runs a wrapped Runnable on the frame (kind 0) or, when
 * built with a context (kind 1), schedules a profile install task on the main looper a few seconds
 * after the frame.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameCallbackRunner implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public FrameCallbackRunner(ProfileInstallerInitializer initializer, Context context) {
        this.kind = 1;
        this.target = context;
    }

    public FrameCallbackRunner(Runnable runnable) {
        this.kind = 0;
        this.target = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Runnable) target).run();
                return;
            default:
                {
                    Context context = (Context) target;
                    // From API 28 an asynchronous handler is used, whose messages are not held
                    // back by synchronization barriers; older versions get a plain main-looper
                    // handler.
                    Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper())
                            : new Handler(Looper.getMainLooper());
                    // Random delay of 5 to 6 seconds before running the profile install work.
                    int jitter = new Random().nextInt(Math.max(1000, 1));
                    // nextInt(1000) gives 0 to 999, so the delay runs from 5000 to 5999 ms.
                    handler.postDelayed(new ProfileInstallRunnable(context, 0), jitter + 5000);
                    return;
                }
        }
    }
}
