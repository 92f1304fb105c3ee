/*
 * Forwards each MediaPlayer playback-completion callback, with the finished player, to
 * BeepManager.a.
 */
package unnamed;

import android.media.MediaPlayer;

import com.google.zxing.client.android.BeepManager;

public final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mp) {
        BeepManager.a(mp);
    }
}
