/*
 * Makes MineRescueViewModel injectable through Hilt. BindsModule contributes the instance to the
 * map keyed by class in ViewModelComponent. KeyModule adds the same key to the activity-retained
 * set, which tells the factory to build this class from Hilt's map.
 */
package cn.solmeza.tanxian.app.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MineRescueViewModel.class
)
public final class MineRescueViewModel_HiltModules {
  private MineRescueViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The view model is bound as the ViewModel supertype under its class key, so the factory can
     * find it in the shared map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MineRescueViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MineRescueViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence in the set matters; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MineRescueViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
