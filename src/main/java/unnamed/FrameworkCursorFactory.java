/*
 * Cursor-factory callback that binds a support-library query's arguments into the framework
 * SQLiteQuery and then wraps that query in a SQLiteCursor.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import java.util.Objects;

import kotlin.jvm.functions.Function4;

public final class FrameworkCursorFactory implements Function4 {
    public final SupportSQLiteQuery supportQuery;

    public FrameworkCursorFactory(SupportSQLiteQuery supportQuery) {
        this.supportQuery = supportQuery;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        SQLiteCursorDriver sQLiteCursorDriver = (SQLiteCursorDriver) obj2;
        String param2 = (String) obj3;
        SQLiteQuery query = (SQLiteQuery) obj4;
        // Objects.requireNonNull throws NullPointerException on a null query. The program wrapper
        // lets bindTo place its arguments on the framework query.
        FrameworkSQLiteProgram program = new FrameworkSQLiteProgram(Objects.requireNonNull(query));
        // Binding happens before the cursor is built, so the cursor runs the query with its
        // arguments in place.
        this.supportQuery.bindTo(program);
        return new SQLiteCursor(sQLiteCursorDriver, param2, query);
    }
}
