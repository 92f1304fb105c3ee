package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Android O notification channel of the health monitoring foreground service
 * (id "MyForegroundServiceChannel", which its notification names).
 */
public final class NotificationAndroidCompat {
    private NotificationAndroidCompat() {
    }

    public static NotificationChannel createForegroundServiceChannel() {
        return new NotificationChannel("MyForegroundServiceChannel", "心率监护", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setForegroundChannelDescription(NotificationChannel channel) {
        channel.setDescription("心率监护与位置上报运行中");
    }
}
