package cn.solmeza.tanxian.app.feature.roadbook;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Declares no members; the worker is reached through RoadBookAutoUploadWorker_AssistedFactory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoadBookAutoUploadWorker_Factory {
}
