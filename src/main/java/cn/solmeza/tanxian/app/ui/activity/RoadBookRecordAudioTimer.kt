/*
 * Counts recording seconds while the shared play state stays PLAYING. Once a second it writes
 * elapsed and limit into the dialog, then pauses the recorder at the 180-second cap. Both values
 * sit in Ref holders, so the caller and this loop read and write the same state. Any other code
 * ends the loop by setting playState away from PLAYING.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.DialogRoadBookRecordAudioBinding
import cn.solmeza.tanxian.app.manager.RoadBookAudioRecorder
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 录音时长计时
 */
internal suspend fun startRecordAudioTimer(
    playState: Ref.ObjectRef<RoadBookRecordActivity.AudioPlayState>,
    durationSeconds: Ref.IntRef,
    audioRecorder: RoadBookAudioRecorder,
    binding: DialogRoadBookRecordAudioBinding
) {
    // Returns at once when not playing or already at the cap, so a resumed timer never counts past
    // 180.
    if (playState.element != RoadBookRecordActivity.AudioPlayState.PLAYING ||
        durationSeconds.element >= 180
    ) return

    delay(1000L)
    while (playState.element == RoadBookRecordActivity.AudioPlayState.PLAYING) {
        durationSeconds.element += 1
        // Example: at 7 seconds the text reads "07/180s".
        binding.durationText.text = String.format(
            Locale.US,
            "%02d/%02ds",
            durationSeconds.element,
            180
        )
        // At the cap the loop sets PAUSE itself, pauses the recorder and shows the play icon, so
        // the button matches the stopped state.
        if (durationSeconds.element >= 180) {
            playState.element = RoadBookRecordActivity.AudioPlayState.PAUSE
            audioRecorder.pause()
            binding.playButton.setImageResource(R.mipmap.ic_play_new)
            return
        }
        if (playState.element != RoadBookRecordActivity.AudioPlayState.PLAYING ||
            durationSeconds.element >= 180
        ) {
            return
        }
        delay(1000L)
    }
}
