/*
 * Static wrappers, each forwarding a single call to a newer platform API for job scheduling,
 * window cutout mode or precomputed text. None of them keeps any state.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class CompatApi {

    public static void setJobRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        // Same call as setJobNetworkRequired: the job becomes runnable only when the given network
        // request can be satisfied.
        builder.setRequiredNetwork(networkRequest);
    }

    public static void setCutoutModeAlways(WindowManager.LayoutParams layoutParams) {
        // 3 is the platform's "always" cutout mode, which lets the window extend into the display
        // cutout on every edge.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static PrecomputedText.Params.Builder newPrecomputedTextParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void setJobImportantWhileForeground(JobInfo.Builder builder) {
        // Marks the job as important while the app is in the foreground.
        builder.setImportantWhileForeground(true);
    }

    public static void setJobNetworkRequired(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void setCutoutModeShortEdges(WindowManager.LayoutParams layoutParams) {
        // 1 is the platform's short-edges cutout mode.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
