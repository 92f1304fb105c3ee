/*
 * Thread factory that gives every thread it creates the fixed name supplied at construction. Code
 * 0 also raises each new thread to priority 10, the highest Java allows, while other codes leave
 * the default priority. Threads are returned unstarted.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int action;
    public final String threadName;

    public NamedThreadFactory(String threadName, int i) {
        this.action = i;
        this.threadName = threadName;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int i = this.action;
        String name = this.threadName;
        switch (i) {
            case 0:
                Thread thread = new Thread(runnable, name);
                thread.setPriority(10);
                return thread;
            default:
                return new Thread(runnable, name);
        }
    }
}
