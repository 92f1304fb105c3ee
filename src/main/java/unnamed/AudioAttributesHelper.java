/*
 * Two static helpers that change an AudioAttributes.Builder in place: one clears the
 * content-spatialized flag, the other passes 0 as the spatialization behavior.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {

    public static void disableContentSpatialization(AudioAttributes.Builder builder) {
        builder.setIsContentSpatialized(false);
    }

    public static void setSpatializationNever(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(0);
    }
}
