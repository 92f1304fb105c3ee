/*
 * Reacts to audio capability changes by storing the new capabilities on the output provider and
 * notifying its listener set, but only when they differ from a non-null stored value.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider;

public final class AudioCapabilitiesListener implements AudioCapabilitiesReceiver.Listener {
    public final AudioTrackAudioOutputProvider provider;

    public AudioCapabilitiesListener(AudioTrackAudioOutputProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        AudioTrackAudioOutputProvider provider = this.provider;
        // provider.g() runs before h is read, so the comparison below sees h as that call leaves
        // it.
        provider.g();
        AudioCapabilities currentCapabilities = provider.h;
        // A null stored value means the new capabilities are not saved at all, and an equal value
        // is ignored too.
        if (currentCapabilities != null && !audioCapabilities.equals(currentCapabilities)) {
            provider.h = audioCapabilities;
            ListenerSet listeners = provider.f;
            if (listeners != null) {
                listeners.f(-1, new ExceptionThrower(6));
            }
        }
    }
}
