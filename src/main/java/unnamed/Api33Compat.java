/*
 * Gathers static helpers that call Android framework APIs added in API level 33: typed Parcelable
 * extras, PackageManager flag objects, ICU hour cycles and predictive-back registration. Each
 * method is stateless and independent of the others. None of them checks the running SDK level, so
 * callers must do that before calling in.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.text.DateFormat;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.amap.api.fence.GeoFence;

public abstract class Api33Compat {
    /**
     * This is a plain cast. It throws ClassCastException when obj is not an OnBackInvokedCallback,
     * and it passes null through unchanged.
     */
    public static OnBackInvokedCallback asBackCallback(Object obj) {
        OnBackInvokedCallback callback = (OnBackInvokedCallback) obj;
        return callback;
    }

    public static Object getFenceExtra(Intent intent) {
        // Uses the class-typed getParcelableExtra overload, which returns null when the extra is
        // missing or is not a GeoFence.
        return intent.getParcelableExtra("fence", GeoFence.class);
    }

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        PackageManager.PackageInfoFlags of;
        // Wraps a fixed raw flag bitmask in the typed flags object that API 33 PackageManager
        // calls take.
        of = PackageManager.PackageInfoFlags.of(4096L);
        return of;
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        PackageManager.ResolveInfoFlags of;
        // Zero requests no extra resolve flags.
        of = PackageManager.ResolveInfoFlags.of(0L);
        return of;
    }

    public static int hourCycle11() {
        int hourCycle;
        // Returns the enum's ordinal position, not an hour value. The int therefore depends on the
        // declaration order of ICU's HourCycle enum, and the same holds for the three methods
        // below.
        hourCycle = DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
        return hourCycle;
    }

    public static int hourCycle12() {
        int hourCycle;
        hourCycle = DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
        return hourCycle;
    }

    public static int hourCycle23() {
        int hourCycle;
        hourCycle = DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
        return hourCycle;
    }

    public static int hourCycle24() {
        int hourCycle;
        hourCycle = DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
        return hourCycle;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        // Registers the callback with a fixed priority value.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
