/*
 * Static one-line wrappers around Android platform calls that first appeared in API level 26: the
 * sRGB color space, an audio focus request builder, a Configuration's colorMode field, and Canvas
 * clip-out operations. The method handle helper uses the standard java.lang.invoke API.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.AudioFocusRequest;

import cn.solmeza.tanxian.app.data.api.AppApiService;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

public abstract class Api26Compat {
    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    /**
     * The int is passed straight to the builder as the focus gain type, with no range check here.
     */
    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int i) {
        return new AudioFocusRequest.Builder(i);
    }

    /**
     * Uses AppApiService as the special caller, so the handle calls the method without virtual
     * dispatch. This is how a default interface method can be invoked. The lookup needs private
     * access to AppApiService, or an IllegalAccessException is thrown.
     */
    public static MethodHandle createSpecialMethodHandle(MethodHandles.Lookup lookup, Method method) throws IllegalAccessException {
        return lookup.unreflectSpecial(method, AppApiService.class);
    }

    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static void clipOutPath(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }

    /**
     * Removes the rectangle from the current clip, so later drawing skips that area until the
     * canvas state is restored.
     */
    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }
}
