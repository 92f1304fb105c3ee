/*
 * Posts either half of the noisy-audio receiver lifecycle as its own Runnable, with kind choosing
 * which half. Kind 0 registers the manager's receiver on the manager's context, and any other kind
 * unregisters it.
 */
package unnamed;

import android.content.IntentFilter;

import androidx.media3.common.audio.AudioBecomingNoisyManager;

public final class AudioBecomingNoisyRunnable implements Runnable {
    public final AudioBecomingNoisyManager manager;
    public final int kind;

    public AudioBecomingNoisyRunnable(AudioBecomingNoisyManager audioBecomingNoisyManager, int i) {
        this.kind = i;
        this.manager = audioBecomingNoisyManager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Android throws IllegalArgumentException when it is asked to unregister a
                // receiver that is not registered, so a kind 0 run must come before any other
                // kind.
                this.manager.context.registerReceiver(this.manager.receiver,
                        new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
                return;
            default:
                this.manager.context.unregisterReceiver(this.manager.receiver);
                return;
        }
    }
}
