/*
 * Static wrappers for three platform areas: reading optional MediaFormat keys with defaults,
 * registering switch, toolbar and search view properties with a layout inspector PropertyMapper,
 * and creating a SurfaceControl transaction. Each mapping call records a property name with its
 * attribute id and value type, and returns the id later used to read that property.
 */
package unnamed;

import android.media.MediaFormat;
import android.view.SurfaceControl;
import android.view.inspector.PropertyMapper;

public abstract class ViewPropertyMapper {
    /**
     * Returns 1.0, meaning square pixels, when the format has no pixel aspect ratio key.
     */
    public static float getPixelAspectRatio(MediaFormat format) {
        return format.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    /**
     * Both encoder values default to 0 when the key is absent, meaning there are no samples to
     * trim.
     */
    public static int getEncoderDelay(MediaFormat format) {
        return format.getInteger("encoder-delay", 0);
    }

    public static int getEncoderPadding(MediaFormat format) {
        return format.getInteger("encoder-padding", 0);
    }

    /**
     * Platform attributes use android.R constants, and the other mappings pass literal ids as
     * given.
     */
    public static int mapImeOptions(PropertyMapper mapper) {
        return mapper.mapInt("imeOptions", android.R.attr.imeOptions);
    }

    public static int mapMaxWidth(PropertyMapper mapper) {
        return mapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    /**
     * mapBoolean, mapInt and mapObject fix the value type the inspector expects when it reads each
     * property.
     */
    public static int mapShowText(PropertyMapper mapper) {
        return mapper.mapBoolean("showText", 2130969765);
    }

    public static int mapSplitTrack(PropertyMapper mapper) {
        return mapper.mapBoolean("splitTrack", 2130969798);
    }

    public static int mapSwitchMinWidth(PropertyMapper mapper) {
        return mapper.mapInt("switchMinWidth", 2130969910);
    }

    public static int mapSwitchPadding(PropertyMapper mapper) {
        return mapper.mapInt("switchPadding", 2130969911);
    }

    /**
     * Texts, drawables, tints and tint modes are all registered as objects.
     */
    public static int mapTextOff(PropertyMapper mapper) {
        return mapper.mapObject("textOff", android.R.attr.textOff);
    }

    public static int mapTextOn(PropertyMapper mapper) {
        return mapper.mapObject("textOn", android.R.attr.textOn);
    }

    public static int mapThumb(PropertyMapper mapper) {
        return mapper.mapObject("thumb", android.R.attr.thumb);
    }

    public static int mapThumbTextPadding(PropertyMapper mapper) {
        return mapper.mapInt("thumbTextPadding", 2130970040);
    }

    public static int mapThumbTint(PropertyMapper mapper) {
        return mapper.mapObject("thumbTint", 2130970041);
    }

    public static int mapThumbTintMode(PropertyMapper mapper) {
        return mapper.mapObject("thumbTintMode", 2130970042);
    }

    public static int mapTitleMarginEnd(PropertyMapper mapper) {
        return mapper.mapInt("titleMarginEnd", 2130970066);
    }

    public static int mapTrack(PropertyMapper mapper) {
        return mapper.mapObject("track", 2130970090);
    }

    public static int mapTrackTint(PropertyMapper mapper) {
        return mapper.mapObject("trackTint", 2130970112);
    }

    public static int mapTrackTintMode(PropertyMapper mapper) {
        return mapper.mapObject("trackTintMode", 2130970113);
    }

    public static int mapIconifiedByDefault(PropertyMapper mapper) {
        return mapper.mapBoolean("iconifiedByDefault", 2130969268);
    }

    public static int mapQueryHint(PropertyMapper mapper) {
        return mapper.mapObject("queryHint", 2130969659);
    }

    /**
     * Each call returns a new, empty transaction; nothing takes effect until the caller applies
     * it.
     */
    public static SurfaceControl.Transaction newSurfaceTransaction() {
        return new SurfaceControl.Transaction();
    }
}
