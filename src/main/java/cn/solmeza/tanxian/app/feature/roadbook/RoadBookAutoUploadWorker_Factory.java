/*
 * Builds RoadBookAutoUploadWorker by combining two runtime arguments, the Context and
 * WorkerParameters, with two injected dependencies, the local route store and the sync processor.
 * It does not implement Factory because get() needs those runtime arguments.
 * RoadBookAutoUploadWorker_AssistedFactory_Impl calls get() for each worker it is asked to create.
 */
package cn.solmeza.tanxian.app.feature.roadbook;

import android.content.Context;
import androidx.work.WorkerParameters;
import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalRouteStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoadBookAutoUploadWorker_Factory {
  private final Provider<RoadBookLocalRouteStore> localRouteStoreProvider;

  private final Provider<RoadBookLocalRouteSyncProcessor> syncProcessorProvider;

  private RoadBookAutoUploadWorker_Factory(
      Provider<RoadBookLocalRouteStore> localRouteStoreProvider,
      Provider<RoadBookLocalRouteSyncProcessor> syncProcessorProvider) {
    this.localRouteStoreProvider = localRouteStoreProvider;
    this.syncProcessorProvider = syncProcessorProvider;
  }

  /**
   * The runtime arguments come first, then one value from each provider. The providers are queried
   * on every call, so each worker receives whatever instances those bindings hand out at that
   * moment.
   */
  public RoadBookAutoUploadWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, localRouteStoreProvider.get(), syncProcessorProvider.get());
  }

  public static RoadBookAutoUploadWorker_Factory create(
      Provider<RoadBookLocalRouteStore> localRouteStoreProvider,
      Provider<RoadBookLocalRouteSyncProcessor> syncProcessorProvider) {
    return new RoadBookAutoUploadWorker_Factory(localRouteStoreProvider, syncProcessorProvider);
  }

  /**
   * Argument order mirrors the worker constructor: context, parameters, route store, sync
   * processor.
   */
  public static RoadBookAutoUploadWorker newInstance(Context appContext,
      WorkerParameters workerParams, RoadBookLocalRouteStore localRouteStore,
      RoadBookLocalRouteSyncProcessor syncProcessor) {
    return new RoadBookAutoUploadWorker(appContext, workerParams, localRouteStore, syncProcessor);
  }
}
