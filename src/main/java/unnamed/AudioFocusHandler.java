/*
 * Routes audio focus changes to one of two targets chosen by mode: 0 means an AudioFocusManager,
 * and any other value means a RoadBookImprintPlaybackController. The target must match the mode,
 * or the cast in onAudioFocusChange throws ClassCastException. The focus values used are the
 * AudioManager constants: -3 is a transient loss that may duck, -2 a transient loss, -1 a
 * permanent loss and 1 a gain.
 */
package unnamed;

import android.media.AudioManager;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.BasePlayer;
import androidx.media3.common.audio.AudioFocusManager;
import androidx.media3.exoplayer.ExoPlayer;

import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackController;

public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener
{
    public final int mode;
    public final Object target;

    public AudioFocusHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch (this.mode) {
            default: {
                final RoadBookImprintPlaybackController roadBookImprintPlaybackController = (RoadBookImprintPlaybackController)this.target;
                // Every kind of loss is treated the same way. If a player exists, it is called
                // with B(false), and focus is abandoned even when the player is null. A gain does
                // nothing here.
                if (focusChange == -3 || focusChange == -2 || focusChange == -1) {
                    final ExoPlayer player = roadBookImprintPlaybackController.player;
                    if (player != null) {
                        ((BasePlayer)player).B(false);
                    }
                    roadBookImprintPlaybackController.abandonAudioFocus();
                    break;
                }
                break;
            }
            case 0: {
                final AudioFocusManager audioFocusManager = (AudioFocusManager)this.target;
                // Transient losses (-3 and -2) go to the else branch at the bottom. A permanent
                // loss and a gain are handled inside, and any other value is only logged.
                if (focusChange != -3 && focusChange != -2) {
                    if (focusChange != -1) {
                        if (focusChange != 1) {
                            StringHelper.logIntMessage(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                        }
                        else {
                            // On gain, b is called with 2 and then the player control, if one is
                            // set, is called with 1.
                            audioFocusManager.b(2);
                            final AudioFocusManager.PlayerControl c = audioFocusManager.c;
                            if (c != null) {
                                c.b(1);
                            }
                        }
                    }
                    else {
                        // On permanent loss, the player control is called with -1 before a() and
                        // b(1) run on the manager.
                        final AudioFocusManager.PlayerControl c = audioFocusManager.c;
                        if (c != null) {
                            c.b(-1);
                        }
                        audioFocusManager.a();
                        audioFocusManager.b(1);
                    }
                }
                else {
                    // a transient loss that may duck keeps playing unless the content asks to pause
                    if (focusChange != -2) {
                        // With null attributes, or attributes whose a is not 1, the duck case
                        // calls b(4) and returns without telling the player control. Only -2, or
                        // -3 with a equal to 1, goes on to the code below.
                        final AudioAttributes d = audioFocusManager.d;
                        if (d == null || d.a != 1) {
                            audioFocusManager.b(4);
                            return;
                        }
                    }
                    // The player control is called with 0 before the manager moves to b(3).
                    final AudioFocusManager.PlayerControl c = audioFocusManager.c;
                    if (c != null) {
                        c.b(0);
                    }
                    audioFocusManager.b(3);
                }
                break;
            }
        }
    }
}
