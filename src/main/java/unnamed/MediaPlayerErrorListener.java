/*
 * Handles media player errors, with kind choosing the screen. Kind 0 hands the error to the SOS
 * rescue activity, and any other kind frees the player for the road book record activity.
 */
package unnamed;

import android.media.MediaPlayer;

import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity;
import cn.solmeza.tanxian.app.ui.activity.rescue.MainSosRescueActivity;
import cn.solmeza.tanxian.baselib.ui.BaseActivity;

public final class MediaPlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final BaseActivity activity;
    public final int kind;

    public MediaPlayerErrorListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int i, int i2) {
        switch (this.kind) {
            case 0:
            	((MainSosRescueActivity) this.activity).handleAudioError();
            	return true;
            default:
            	RoadBookRecordActivity recordActivity = (RoadBookRecordActivity) this.activity;
            	// The player is released first, and the activity's field is cleared only if it
            	// still holds this player, so a newer player is kept.
            	mp.release();
            	if (recordActivity.mediaPlayer == mp) {
            	    recordActivity.mediaPlayer = null;
            	}
            	// Returning true marks the error as handled, so MediaPlayer skips its completion
            	// listener.
            	return true;
        }
    }
}
