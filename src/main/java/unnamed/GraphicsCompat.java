/*
 * Static one-line wrappers over newer Android graphics, media, job-scheduling, surface and metrics
 * APIs, each calling a single platform method with its arguments unchanged.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.media.MediaRecorder;
import android.media.metrics.LogSessionId;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

public abstract class GraphicsCompat {
    public static Font fontOf(PositionedGlyphs positionedGlyphs) {
        // Reads the font of glyph index 0 only, so the run must contain at least one glyph, as the
        // one-character run from shapeSpace does.
        return positionedGlyphs.getFont(0);
    }

    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static PositionedGlyphs shapeSpace(Paint paint) {
        // Shapes a single space, using the whole string as both text range and context,
        // left-to-right at origin 0,0 with the given paint.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static MediaRecorder createMediaRecorder(Context context) {
        return new MediaRecorder(context);
    }

    public static void markExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void applyTransactionOnDraw(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction transaction) {
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }

    public static boolean isNoneSession(LogSessionId logSessionId) {
        // Compares with equals against the platform's NONE session constant.
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }
}
