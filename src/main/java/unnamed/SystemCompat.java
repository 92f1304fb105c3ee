/*
 * Provides static one-line wrappers over Android and java.nio calls: autofill importance, job
 * constraints, a job service binder, temporary files and directories, ACL entry types, POSIX
 * permission sets, receiver registration and font variation settings. Each wrapper passes its
 * arguments straight to one library method. The only additions are fixed constants such as a
 * permission string, a null suffix or prefix, or a registration flag.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextPaint;

import androidx.core.app.JobIntentService;

import com.google.android.material.textfield.TextInputLayout;
import com.igexin.push.core.i_2;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.AclEntry;
import java.nio.file.attribute.AclEntryType;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Set;

public abstract class SystemCompat {
    public static void enableAutofill(TextInputLayout textInputLayout) {
        // The value 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        textInputLayout.setImportantForAutofill(1);
    }

    public static Set ownerReadWritePermissions() {
        // Owner read and write without execute; group and others get no access.
        return PosixFilePermissions.fromString("rw-------");
    }

    public static void requireStorageNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    public static IBinder binderOf(JobIntentService.JobServiceEngineImpl jobServiceEngineImpl) {
        return jobServiceEngineImpl.getBinder();
    }

    public static Path createTempFile(Path path, String str, FileAttribute[] fileAttributeArr) throws IOException {
        // A null suffix makes Files use its default ".tmp" suffix.
        return Files.createTempFile(path, str, (String) null, fileAttributeArr);
    }

    public static Path createTempDirectory(Path path, FileAttribute[] fileAttributeArr) throws IOException {
        // With a null prefix the generated directory name has no caller-chosen prefix.
        return Files.createTempDirectory(path, (String) null, fileAttributeArr);
    }

    public static AclEntry.Builder allowEntry(AclEntry.Builder builder) {
        return builder.setType(AclEntryType.ALLOW);
    }

    public static Set ownerPermissions() {
        // Owner read, write and execute; group and others get no access.
        return PosixFilePermissions.fromString("rwx------");
    }

    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    // Flag 4 registers the receiver as not exported.
    public static void registerNotExportedReceiver(Context context, i_2 receiver, IntentFilter intentFilter, String str) {
        // str is the permission a broadcaster must hold, and the null scheduler makes the receiver
        // run on the main thread.
        context.registerReceiver(receiver, intentFilter, str, null, 4);
    }

    public static void applyFontVariation(TextPaint textPaint, String str) {
        textPaint.setFontVariationSettings(str);
    }
}
