/*
 * Registers the worker's assisted factory in the application-wide singleton component, so Hilt's
 * worker factory can find it by key.
 */
package cn.solmeza.tanxian.app.feature.roadbook;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = RoadBookAutoUploadWorker.class
)
public interface RoadBookAutoUploadWorker_HiltModule {
  /**
   * The map key is the worker's fully qualified class name. If the worker is renamed or moved
   * without updating this string, lookup would find no factory for it.
   */
  @Binds
  @IntoMap
  @StringKey("cn.solmeza.tanxian.app.feature.roadbook.RoadBookAutoUploadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(RoadBookAutoUploadWorker_AssistedFactory factory);
}
