/*
 * Implements the worker's assisted factory. It forwards the runtime Context and WorkerParameters
 * to RoadBookAutoUploadWorker_Factory, which adds the injected dependencies. Two static methods
 * wrap a new implementation in an InstanceFactory: one returns a javax.inject.Provider, the other
 * a dagger.internal.Provider.
 */
package cn.solmeza.tanxian.app.feature.roadbook;

import android.content.Context;
import androidx.work.WorkerParameters;
import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

@DaggerGenerated
public final class RoadBookAutoUploadWorker_AssistedFactory_Impl implements RoadBookAutoUploadWorker_AssistedFactory {
  private final RoadBookAutoUploadWorker_Factory delegateFactory;

  RoadBookAutoUploadWorker_AssistedFactory_Impl(RoadBookAutoUploadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoadBookAutoUploadWorker create(Context arg0, WorkerParameters arg1) {
    // arg0 and arg1 reach the delegate unchanged and in this order. Every call builds a new
    // worker.
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<RoadBookAutoUploadWorker_AssistedFactory> create(
      RoadBookAutoUploadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RoadBookAutoUploadWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same wrapping as create(), differing only in the returned provider type. Each call allocates
   * its own implementation around the given delegate.
   */
  public static dagger.internal.Provider<RoadBookAutoUploadWorker_AssistedFactory> createFactoryProvider(
      RoadBookAutoUploadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RoadBookAutoUploadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
