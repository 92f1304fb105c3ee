package cn.solmeza.tanxian.app.feature.roadbook;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

/**
 * Implements the assisted factory. create receives the worker's Context and WorkerParameters.
 */
@DaggerGenerated
public final class RoadBookAutoUploadWorker_AssistedFactory_Impl implements RoadBookAutoUploadWorker_AssistedFactory {
  @Override
  public RoadBookAutoUploadWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
