/*
 * Static wrappers that each forward straight to a single platform call. They fetch or create the
 * push notification channel, create a foreground-service channel, set or clear colour fields on
 * BitmapFactory.Options, create directories with file attributes, and register a broadcast
 * receiver as not exported. None of them check their arguments, so a null or a failure surfaces
 * from the platform call itself.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import cn.solmeza.tanxian.app.ui.activity.mine.MineContactCustomerActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

/**
 * 单一职责：兼容层（高于 SDK 下限时使用，编译期须有对应 API）。
 */
public abstract class AndroidCompatHelper {

    /* ----- 通知推送相关原生 API ---- */

    public static NotificationChannel getPushNotificationChannel(NotificationManager mgr) {
        // Uses the same channel id as createPushNotificationChannel, so the result is non-null
        // only once a channel with that id has been registered with the manager.
        return mgr.getNotificationChannel("getui_push_notification");
    }

    /**
     * The returned channel is only built, not registered; lookups by this id find nothing until it
     * is handed to NotificationManager.
     */
    public static NotificationChannel createPushNotificationChannel(String channelName) {
        return new NotificationChannel(
                "getui_push_notification",
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    public static void setForegroundChannelDescription(NotificationChannel channel) {
        // Overwrites any existing description on the given channel; a null channel throws
        // NullPointerException.
        channel.setDescription("Channel for My Foreground Service");
    }

    /** 前台服务专用通知渠道 */
    public static NotificationChannel createForegroundServiceChannel() {
        // The user-visible name passed here is a single space, and the importance is the same
        // default level as the push channel.
        return new NotificationChannel(
                "MyForegroundServiceChannel",
                " ",
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace cs) {
        options.inPreferredColorSpace = cs;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        // Setting null removes a preference set earlier through setPreferredColorSpace, so one
        // Options object can be reused across decodes.
        options.inPreferredColorSpace = null;
    }

    public static void createDirectoriesWithAttributes(Path dir, FileAttribute<?>[] attrs) throws IOException {
        // Files.createDirectories also creates missing parent directories and does not fail if the
        // directory already exists; the attributes apply only to directories it actually creates.
        Files.createDirectories(dir, attrs);
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        // outConfig and outColorSpace are fields the decoder fills in, so clearing them keeps one
        // decode's results from leaking into the next use of the same Options.
        options.outConfig = null;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    /* ----- 联系客服页：以 RECEIVER_NOT_EXPORTED 注册广播接收器 ---- */

    public static void registerContactReceiver(MineContactCustomerActivity activity, BroadcastReceiver receiver,
            IntentFilter filter) {
        // The three-argument registerReceiver is required to pass RECEIVER_NOT_EXPORTED, which
        // keeps broadcasts from other apps away from this receiver.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
