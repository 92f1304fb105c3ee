package unnamed;

import android.media.MediaPlayer;

import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity;
import cn.solmeza.tanxian.app.ui.activity.rescue.MainSosRescueActivity;

import java.util.List;

/**
 * Starts a MediaPlayer as soon as it reports that it is prepared. Both branches call start on the
 * player passed in, so the action code changes nothing visible here, and the listener keeps no
 * reference to any activity.
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int action;

    public MediaPreparedListener(int i) {
        this.action = i;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = this.action;
        switch (i) {
            case 0:
                List list = MainSosRescueActivity.reasonOptions;
                mediaPlayer.start();
                return;
            default:
                int flag = RoadBookRecordActivity.DEFAULT_FLAG;
                mediaPlayer.start();
                return;
        }
    }
}
