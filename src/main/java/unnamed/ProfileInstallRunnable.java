/*
 * Writes a profile in two hops. A kind-0 instance creates a new thread pool and submits a kind-1
 * copy with the same context, and the kind-1 instance calls ProfileInstaller.writeProfile, so the
 * write runs off the thread that ran kind 0.
 */
package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileInstallRunnable implements Runnable {
    public final int kind;
    public final Context context;

    public ProfileInstallRunnable(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Context context = this.context;
        switch (i) {
            case 0:
                // With a core size of 0 and an unbounded queue, the pool still starts one worker
                // for the task, and the zero keep-alive lets that worker end once it is idle.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ProfileInstallRunnable(context, 1));
                return;
            default:
                ProfileInstaller.writeProfile(context, new SwitchingExecutor(2), ProfileInstaller.EMPTY_DIAGNOSTICS, false);
                return;
        }
    }
}
