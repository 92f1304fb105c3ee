/*
 * Two static pass-throughs to newer platform APIs: one reads a picture-in-picture state, and one
 * sets a job builder's trace tag.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.app.job.JobInfo;

public abstract class PipTraceHelper {
    public static void checkTransitioningToPip(PictureInPictureUiState state) {
        state.isTransitioningToPip();
    }

    public static void setTaskTraceTag(JobInfo.Builder builder, String str) {
        builder.setTraceTag(str);
    }
}
