/*
 * Declares the assisted factory that creates RoadBookAutoUploadWorker from a runtime-supplied
 * Context and WorkerParameters.
 */
package cn.solmeza.tanxian.app.feature.roadbook;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RoadBookAutoUploadWorker_AssistedFactory extends WorkerAssistedFactory<RoadBookAutoUploadWorker> {
}
