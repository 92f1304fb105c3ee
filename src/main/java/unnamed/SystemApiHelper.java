/*
 * Holds small static wrappers over platform calls: building paths, the road book upload
 * notification channel, audio focus requests, a fixed vibration and receiver registration. Each
 * method makes one call and returns its result, so callers chain them, for example by creating a
 * focus builder and then disabling delayed gain.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.VibrationEffect;

import cn.solmeza.tanxian.app.ui.activity.QrCodeDownloadActivity;

import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class SystemApiHelper {
   /**
    * For parts {a, b} this gives the relative path ../a/b.
    */
   public static Path parentPath(final String[] parts) {
      return Paths.get("..", parts);
   }

   public static Path relativePath(final String[] parts) {
      return Paths.get("", parts);
   }

   public static void doNothing() {
   }

   public static NotificationChannel getRoadBookUploadChannel(final NotificationManager manager) {
      // The channel id must match the one in createRoadBookUploadChannel. A null result means no
      // channel with that id exists yet.
      NotificationChannel channel = manager.getNotificationChannel("road_book_auto_upload");
      return channel;
   }

   public static NotificationChannel createRoadBookUploadChannel(final String name) {
      // Importance 2 is NotificationManager.IMPORTANCE_LOW.
      return new NotificationChannel("road_book_auto_upload", name, 2);
   }

   public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
      // 1 is AudioManager.AUDIOFOCUS_GAIN.
      return new AudioFocusRequest.Builder(1);
   }

   public static AudioFocusRequest.Builder disableDelayedFocusGain(final AudioFocusRequest.Builder builder) {
      AudioFocusRequest.Builder result = builder.setAcceptsDelayedFocusGain(false);
      return result;
   }

   public static VibrationEffect createOneSecondVibration() {
      // Vibrates once for 1000 ms at the default amplitude, which is -1.
      return VibrationEffect.createOneShot(1000L, -1);
   }

   public static void abandonAudioFocus(final AudioManager manager, final AudioFocusRequest request) {
      manager.abandonAudioFocusRequest(request);
   }

   // flag 4 is Context.RECEIVER_NOT_EXPORTED
   public static void registerReceiverNotExported(final QrCodeDownloadActivity activity, final BroadcastReceiver receiver, final IntentFilter filter) {
      activity.registerReceiver(receiver, filter, 4);
   }
}
