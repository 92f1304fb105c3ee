/*
 * Builds the object chosen by kind on each call to get: a single-thread listening executor, a
 * random URL-safe string, a default load control, the result of Striped.b(), or a read-write lock.
 */
package unnamed;

import android.util.Base64;

import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Striped;

import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class InstanceSupplier implements Supplier {
    public final int kind;
    public InstanceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch(kind) {
            case 0: {
                Supplier bitmapLoaderSupplier = DataSourceBitmapLoader.a;
                return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
            }
            case 1: {
                byte[] bytes = new byte[12];
                DefaultPlaybackSessionManager.i.nextBytes(bytes);
                // Twelve random bytes encode to exactly 16 Base64 characters with no padding;
                // flags 10 combine URL_SAFE and NO_WRAP, so no line break is added.
                return Base64.encodeToString(bytes, 10);
            } case 2:
                return new DefaultLoadControl();
            case 3:
                return Striped.b();
            // Any kind other than 0 through 3 yields a new read-write lock using the default
            // non-fair ordering.
            default: ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
                return lock;
        }
    }
}
