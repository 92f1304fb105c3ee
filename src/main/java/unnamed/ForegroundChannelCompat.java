package unnamed;

/**
 * Entry point the health monitoring service calls before it builds its Android O channel; the
 * channel helpers in NotificationAndroidCompat do the work, so this has none of its own.
 */
public final class ForegroundChannelCompat {
    private ForegroundChannelCompat() {
    }

    public static void prepare() {
    }
}
