/*
 * Builds a new OpenHelper for the FrameworkSQLiteOpenHelper it was given each time invoke runs.
 * The database path is resolved first, then the helper is built with a fresh DBRefHolder, and the
 * helper's flag g sets write-ahead logging before the helper is returned.
 */
package androidx.sqlite.db.framework;

import android.content.Context;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

// Builds the open helper, placing the database file in the no-backup directory when requested.
public final class a implements Function0 {
    public final FrameworkSQLiteOpenHelper a;

    public a(FrameworkSQLiteOpenHelper frameworkOpenHelper) {
        this.a = frameworkOpenHelper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        FrameworkSQLiteOpenHelper frameworkSQLiteOpenHelper = this.a;
        String str2 = frameworkSQLiteOpenHelper.b;
        // With a name such as "app.db" and flag d set, the path becomes the absolute path of
        // app.db under getNoBackupFilesDir(). Otherwise b is used as given, including null.
        if (str2 != null && frameworkSQLiteOpenHelper.d) {
            Context context = frameworkSQLiteOpenHelper.a;
            context.getClass();
            File noBackupFilesDir = context.getNoBackupFilesDir();
            Objects.requireNonNull(noBackupFilesDir);
            str = new File(noBackupFilesDir, str2).getAbsolutePath();
        } else {
            str = frameworkSQLiteOpenHelper.b;
        }
        // Each call creates its own DBRefHolder, so helpers from separate invokes never share a
        // wrapped database.
        FrameworkSQLiteOpenHelper.OpenHelper openHelper2 = new FrameworkSQLiteOpenHelper.OpenHelper(frameworkSQLiteOpenHelper.a, str, new FrameworkSQLiteOpenHelper.DBRefHolder(), frameworkSQLiteOpenHelper.c, frameworkSQLiteOpenHelper.e);
        openHelper2.setWriteAheadLoggingEnabled(frameworkSQLiteOpenHelper.g);
        return openHelper2;
    }
}
