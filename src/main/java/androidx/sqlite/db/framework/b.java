/*
 * Reacts to SQLite corruption reports by making sure its DBRefHolder wraps the reported
 * SQLiteDatabase, logging the report, and handing file paths to Callback.a. A closed database
 * gives up only its main path. For an open one, its attached databases are listed first, then the
 * wrapper is closed, and then each attached path is handed over. The main path is the fallback
 * when that list is unavailable.
 */
package androidx.sqlite.db.framework;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.IOException;
import java.util.List;

public final class b implements DatabaseErrorHandler {
    public final SupportSQLiteOpenHelper.Callback a;
    public final FrameworkSQLiteOpenHelper.DBRefHolder b;

    public b(SupportSQLiteOpenHelper.Callback callback, FrameworkSQLiteOpenHelper.DBRefHolder dBRefHolder) {
        this.a = callback;
        this.b = dBRefHolder;
    }

    @Override // android.database.DatabaseErrorHandler
    public final void onCorruption(SQLiteDatabase sQLiteDatabase) {
        // Reading this field makes sure OpenHelper's class is initialized.
        int i = FrameworkSQLiteOpenHelper.OpenHelper.h;
        sQLiteDatabase.getClass();
        FrameworkSQLiteDatabase frameworkSQLiteDatabase = this.b.a;
        // The holder is refilled when it is empty or wraps a different SQLiteDatabase, so later
        // readers of the holder see the reported database.
        if (frameworkSQLiteDatabase == null || !frameworkSQLiteDatabase.a_3.equals(sQLiteDatabase)) {
            frameworkSQLiteDatabase = new FrameworkSQLiteDatabase(sQLiteDatabase);
            this.b.a = frameworkSQLiteDatabase;
        }
        SQLiteDatabase sQLiteDatabase2 = frameworkSQLiteDatabase.a_3;
        SupportSQLiteOpenHelper.Callback callback = this.a;
        callback.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + frameworkSQLiteDatabase + ".path");
        if (!sQLiteDatabase2.isOpen()) {
            String path = sQLiteDatabase2.getPath();
            if (path != null) {
                SupportSQLiteOpenHelper.Callback.a(path);
            }
        } else {
            List<Pair<String, String>> list = null;
            try {
                try {
                    // A SQLiteException here is swallowed and leaves list null, which sends the
                    // finally block to the main-path fallback.
                    list = sQLiteDatabase2.getAttachedDbs();
                } catch (SQLiteException unused) {
                }
                try {
                    // close() declares no IOException; this keeps the catch clause legal.
                    if (false) {
                        throw (IOException) null;
                    }
                    // Closing comes before any path is reported. The finally block still reports
                    // the paths if close throws an unchecked exception.
                    frameworkSQLiteDatabase.close();
                } catch (IOException unused2) {
                }
            } finally {
                if (list != null) {
                    // getAttachedDbs also lists the main database, and pair.second holds each file
                    // path, so the main path is covered here too.
                    for (Pair<String, String> pair : list) {
                        Object obj = pair.second;
                        obj.getClass();
                        SupportSQLiteOpenHelper.Callback.a((String) obj);
                    }
                } else {
                    String path2 = sQLiteDatabase2.getPath();
                    if (path2 != null) {
                        SupportSQLiteOpenHelper.Callback.a(path2);
                    }
                }
            }
        }
    }
}
