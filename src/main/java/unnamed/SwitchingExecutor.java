/*
 * Chooses where a runnable runs according to the type code. Type 0 posts it to ArchTaskExecutor's
 * disk-IO executor, type 1 drops it without running it, and any other value runs it at once on the
 * calling thread.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
    public final int type;

    /**
     * Ignores the command, so runnables given to type 1 never run.
     */
    private void nullExecutor(Runnable command) {
    }

    public SwitchingExecutor(int i) {
        this.type = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.type) {
            case 0:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                break;
            case 1:
                nullExecutor(runnable);
                break;
            default:
                runnable.run();
                break;
        }
    }
}
