/*
 * Completion handler for MediaPlayer playback, shared by two screens; the action code decides
 * which activity type the stored BaseActivity is cast to. Action 0 asks a MainSosRescueActivity to
 * release its player. Any other code releases the finished player directly and clears a
 * RoadBookRecordActivity's reference to it.
 */
package unnamed;

import android.media.MediaPlayer;

import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity;
import cn.solmeza.tanxian.app.ui.activity.rescue.MainSosRescueActivity;
import cn.solmeza.tanxian.baselib.ui.BaseActivity;

import java.util.List;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int action;
    public final BaseActivity activity;

    public MediaCompletionListener(BaseActivity baseActivity, int i) {
        this.action = i;
        this.activity = baseActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.action;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if the code does not match the kind of
                // activity passed in.
                MainSosRescueActivity mainSosRescueActivity = (MainSosRescueActivity) baseActivity;
                List list = MainSosRescueActivity.reasonOptions;
                mainSosRescueActivity.releasePlayer();
                return;
            default:
                RoadBookRecordActivity roadBookRecordActivity = (RoadBookRecordActivity) baseActivity;
                int flag = RoadBookRecordActivity.DEFAULT_FLAG;
                mediaPlayer.release();
                // The field is cleared only while it still points at the player that just
                // finished, so a newer player assigned in the meantime is kept.
                if (roadBookRecordActivity.mediaPlayer == mediaPlayer) {
                    roadBookRecordActivity.mediaPlayer = null;
                    return;
                }
                return;
        }
    }
}
