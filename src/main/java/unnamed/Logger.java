package unnamed;

import android.util.Log;

/**
 * Debug log line of the Getui GTC cipher helper (com.getui.gtc.i.a.b), which reports rejected keys and data here.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.d("GTC", message);
    }
}
