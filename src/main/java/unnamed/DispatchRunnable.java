/*
 * Carries one deferred action as a Runnable so that it can be posted to a handler or executor,
 * with the three Object slots cast according to kind. Kinds 0, 2, 3 and 6 forward a media or DRM
 * event to a listener. Kind 1 tears down an audio track and updates a shared count of live tracks,
 * and kind 5 finishes one WorkManager run. Kind 4 and the default complete a
 * CallbackToFutureAdapter completer unless an AtomicBoolean flag is already true. A wrong object
 * in a slot fails with ClassCastException only when run executes.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.work.Logger;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpecKt;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/**
 * Runnable that performs one of several deferred actions, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run; any value above 6, and any negative value, takes the default
     * completer branch.
     */
    public final int kind;
    // Generic payload slots so the same runnable carries the per-call state
    // of every dispatcher; only the listed combination is populated for
    // each kind.
    public final Object target;
    public final Object handle;
    public final Object payload;

    /**
     * Parameter order differs from field order: target comes first, then kind, then handle and
     * payload.
     */
    public DispatchRunnable(Object target, int kind, Object handle, Object payload) {
        this.kind = kind;
        this.target = target;
        this.handle = handle;
        this.payload = payload;
    }

  @Override
  public void run() {
      switch(kind){
          case 0: {
              AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) target;
              Format decSuccess = (Format) handle;
              DecoderReuseEvaluation doneSuccess = (DecoderReuseEvaluation) payload;
              AudioRendererEventListener listener = dispatcher.listener;
              String listenerArray = Util.a;
              // Delivers the new audio input format and the decoder reuse evaluation to the
              // dispatcher's listener on whatever thread runs this.
              listener.onAudioInputFormatChanged(decSuccess, doneSuccess);
              break;
          }
          case 1: {
              AudioTrack accessor1 = (AudioTrack) target;
              Handler audioTrack1 = (Handler) handle;
              ListenerSet disposeFuture = (ListenerSet) payload;
              try{
                  // Flush comes before release; the finally block still notifies and updates the
                  // count if either call throws.
                  accessor1.flush();
                  accessor1.release();
              }finally{
                  // Posting only while the handler's looper thread is alive avoids queuing work
                  // onto a thread that has stopped.
                  if (audioTrack1.getLooper().getThread().isAlive()) {
                      // Notify the client.
                      audioTrack1.post(new MultiTaskRunnable(disposeFuture, 2));
                  }
                  // Stop the executor thread that's now not used for anything if all AudioTracks have
                  // been released.
                  synchronized(AudioTrackAudioOutput.s){
                      // The decrement and the zero test share one lock, so only the runnable that
                      // brings the count to 0 shuts down t and clears it; checkNotNull throws if t
                      // is already null at that point.
                      AudioTrackAudioOutput.u--;
                      if (AudioTrackAudioOutput.u == 0) {
                          Preconditions.checkNotNull(AudioTrackAudioOutput.t).shutdown();
                          AudioTrackAudioOutput.t = null;
                      }
                  }
              }
              break;
          }
          case 2: {
              DrmSessionEventListener.EventDispatcher dispatcher1 = (DrmSessionEventListener.EventDispatcher) target;
              DrmSessionEventListener listener1 = (DrmSessionEventListener) handle;

              Exception exception = (Exception) payload;
              // The dispatcher's window index and media period id are passed along with the
              // exception.
              listener1.onDrmSessionManagerError(dispatcher1.windowIndex, dispatcher1.mediaPeriodId, exception);
              break;
          }
          case 3: {
              DrmSessionEventListener.EventDispatcher dispatcher2 = (DrmSessionEventListener.EventDispatcher) target;
              DrmSessionEventListener listener2 = (DrmSessionEventListener) handle;
              KeyRequestInfo requestInfo = (KeyRequestInfo) payload;

              int windowIndex =  dispatcher2.windowIndex;
              MediaSource.MediaPeriodId mediaPeriodId = dispatcher2.mediaPeriodId;
              // Null-checks the listener before it receives the key request info for the
              // dispatcher's window and period.
              listener2.getClass();
              listener2.e0(windowIndex, mediaPeriodId, requestInfo);
              break;
          }
          case 4: {
              AtomicBoolean atomicBoolean3 = (AtomicBoolean) target;
              CallbackToFutureAdapter.Completer completer3 = (CallbackToFutureAdapter.Completer) handle;
              DeferredActionTask deferredActionTask = (DeferredActionTask) payload;

              // When the flag is already true the completer is left untouched; otherwise the task
              // runs and the future completes with null, or fails with whatever the task throws.
              if (!atomicBoolean3.get()) {
                  try {
                      deferredActionTask.invoke();
                      completer3.set(null);
                  } catch (Throwable t2) {
                      completer3.setException(t2);
                  }
              }
              break;
          }
          case 5: {
              Processor processor4 = (Processor) target;
              Future future4 = (ListenableFuture) handle;
              WorkerWrapper segment4 = (WorkerWrapper) payload;

              String tag = Processor.l;


              boolean needsReschedule = true;
              try {
                  // Defaults to true: if get is interrupted or the work ended with an exception,
                  // listeners are told to reschedule.
                  needsReschedule = ((Boolean) future4.get()).booleanValue();
              } catch (InterruptedException | ExecutionException exception) {
                  // no-op
              }
              // The registry check, the removal and every listener callback run while holding
              // processor4.k, so other holders of that lock see them as one step.
              synchronized (processor4.k) {
                  WorkGenerationalId xid = WorkSpecKt.generationalId(segment4.a_3);
                  String workSpecId = xid.a;
                  // Only clean up when the registered wrapper is this one.
                  if (processor4.d(workSpecId) == segment4) {
                      processor4.c(workSpecId);
                  }
                  Logger.get().a(tag, processor4.getClass().getSimpleName() + ' ' + workSpecId + " executed; reschedule = " + needsReschedule);
                  ArrayList exList = processor4.j;
                  int index6 = 0;
                  // The size is read once, and listeners are called in list order with the
                  // generational id and the reschedule flag.
                  int size = exList.size();
                  while (index6 < size) {
                      int index5 = index6 + 1;
                      Object toRun = exList.get(index6);
                      ExecutionListener toRunWorkSpecId = (ExecutionListener) toRun;
                      toRunWorkSpecId.onExecuted(xid, needsReschedule);
                      index6 = index5;
                  }
              }
              break;
          }

          case 6:{

              VideoRendererEventListener.EventDispatcher dispatcher6 = (VideoRendererEventListener.EventDispatcher) target;
              Format decSuccess6 = (Format) handle;
              DecoderReuseEvaluation doneSuccess6 = (DecoderReuseEvaluation) payload;
              VideoRendererEventListener listener6 = dispatcher6.listener;
              String listenerArray = Util.a;
              // Video counterpart of kind 0: the format and reuse evaluation go straight to the
              // video listener.
              listener6.onVideoInputFormatChanged(decSuccess6, doneSuccess6);
              break;
          }
          default: {
              // Unless the flag is set, complete the future with the task result.
              AtomicBoolean atomicBoolean7 = (AtomicBoolean)target;
              CallbackToFutureAdapter.Completer completer7 = (CallbackToFutureAdapter.Completer) handle;
              Function0 supplier1 = (Function0) payload;

              // Unlike kind 4, this branch completes with the supplier's value; a supplier
              // returning 5 resolves the future to 5, a throw becomes the future's failure, and a
              // true flag leaves the future uncompleted here.
              if (atomicBoolean7.get()) {
                  return;
              }
              try {
                  completer7.set(supplier1.invoke());
              } catch (Throwable t5) {
                  completer7.setException((t5));
              }
          }
      }
  }





}
