/*
 * One-argument callback that writes a string and a timestamp to a place chosen by the mode. Mode 0
 * stores them as a display address and update time in preferences. Mode 1 and the default run a
 * single UPDATE on the workspec table against a connection, and the default also returns how many
 * rows changed. The whole body sits in a try that rethrows any throwable unchanged, so checked
 * exceptions escape invoke without being declared.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import cn.solmeza.tanxian.baselib.storage.preference.PreferenceEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkSpecTimeUpdater implements Function1 {
    public final int mode;
    public final long time;
    public final String value;

    /**
     * This constructor always selects mode 0, the preference write. The three-argument constructor
     * below can pick any mode.
     */
    public WorkSpecTimeUpdater(String value, long time) {
        mode = 0;
        this.value = value;
        this.time = time;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            int mode = this.mode;
            Unit unit = Unit.INSTANCE;
            String value = this.value;
            long time = this.time;
            switch (mode) {
                case 0:
                    {
                        PreferenceEditor editor = (PreferenceEditor) o;
                        editor.putString("home_location_display_address", value);
                        editor.putLong("home_location_display_updated_at", time);
                        return unit;
                    }
                case 1:
                    {
                        SQLiteConnection connection = (SQLiteConnection) o;
                        SQLiteStatement stmt = connection.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                        try {
                            // Placeholders are bound by 1-based index: the time goes to the first
                            // ? and the id string to the second.
                            stmt.bindLong(1, time);
                            stmt.bindText(2, value);
                            stmt.step();
                        } finally {
                            // The statement is closed in finally, so it is released even when
                            // binding or step throws.
                            stmt.close();
                        }
                        return unit;
                    }
                default:
                    {
                        SQLiteConnection connection = (SQLiteConnection) o;
                        SQLiteStatement stmt = connection.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                        int changedRows;
                        try {
                            stmt.bindLong(1, time);
                            stmt.bindText(2, value);
                            stmt.step();
                            // The count is read after step and before close, so it includes this
                            // update, and it is boxed to Integer as the return value.
                            changedRows = SQLiteConnectionUtil.getTotalChangedRows(connection);
                        } finally {
                            stmt.close();
                        }
                        return changedRows;
                    }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public WorkSpecTimeUpdater(int mode, long time, String value) {
        this.mode = mode;
        this.time = time;
        this.value = value;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
