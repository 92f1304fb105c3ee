/*
 * Static one-call wrappers for platform methods added in newer Android releases: audio focus
 * request builder options and receiver registration with flags. Each registerReceiver overload
 * makes the same five-argument call and differs only in the declared types of the receiver and
 * filter it accepts.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;

import com.igexin.c.a.d.g;
import com.igexin.c.a.d.g$1;

public abstract class ApiCompatHelper {
    /**
     * With true, the app pauses on a ducking focus loss instead of having the system lower its
     * volume; the builder is returned for chaining.
     */
    public static AudioFocusRequest.Builder setWillPauseWhenDucked(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(true);
    }

    public static void noop() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String str) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not
        // delivered; the null handler runs onReceive on the main thread, and str is the permission
        // a sender must hold.
        context.registerReceiver(broadcastReceiver, intentFilter, str, null, 4);
    }

    public static void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, g$1 filter, String str) {
        context.registerReceiver(broadcastReceiver, filter, str, null, 4);
    }

    public static void registerReceiver(Context context, com.igexin.c.a.b.e eVar, IntentFilter intentFilter, String str) {
        context.registerReceiver(eVar, intentFilter, str, null, 4);
    }

    public static void registerReceiver(Context context, com.igexin.c.a.b.e eVar, g$1 filter, String str) {
        context.registerReceiver(eVar, filter, str, null, 4);
    }

    public static void registerReceiver(Context context, g gVar, IntentFilter intentFilter, String str) {
        context.registerReceiver(gVar, intentFilter, str, null, 4);
    }

    public static void registerReceiver(Context context, g gVar, g$1 filter, String str) {
        context.registerReceiver(gVar, filter, str, null, 4);
    }

    public static void setAudioAttributes(AudioFocusRequest.Builder builder, AudioAttributes audioAttributes) {
        // The builder is changed in place, so its return value is not needed.
        builder.setAudioAttributes(audioAttributes);
    }
}
