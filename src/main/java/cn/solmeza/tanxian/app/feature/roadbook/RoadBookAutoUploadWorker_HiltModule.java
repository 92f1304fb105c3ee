package cn.solmeza.tanxian.app.feature.roadbook;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt module tied to RoadBookAutoUploadWorker and installed in the application-wide
 * SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = RoadBookAutoUploadWorker.class
)
public interface RoadBookAutoUploadWorker_HiltModule {
}
