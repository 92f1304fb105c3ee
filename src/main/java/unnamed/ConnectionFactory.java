/*
 * Zero-argument factory that opens a SQLite connection through the Room driver wrapper for the
 * stored key. Mode 0 also switches that connection into query-only mode before returning it, and
 * any other mode returns the connection as opened.
 */
package unnamed;

import androidx.room.BaseRoomConnectionManager;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function0;

public final class ConnectionFactory implements Function0
{
    public final int mode;
    public final BaseRoomConnectionManager.DriverWrapper wrapper;
    public final String key;

    public ConnectionFactory(final BaseRoomConnectionManager.DriverWrapper wrapper, final String key, final int mode) {
        this.mode = mode;
        this.wrapper = wrapper;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final String key = this.key;
        final BaseRoomConnectionManager.DriverWrapper driverWrapper = this.wrapper;
        switch (mode) {
            default: {
                return driverWrapper.a(key);
            }
            case 0: {
                // read-only connection
                final SQLiteConnection a = driverWrapper.a(key);
                // Runs on the fresh connection before it is handed out, so the caller never holds
                // it in a writable state. Later writes on it fail in SQLite.
                SQLite.execSQL(a, "PRAGMA query_only = 1");
                return a;
            }
        }
    }
}
