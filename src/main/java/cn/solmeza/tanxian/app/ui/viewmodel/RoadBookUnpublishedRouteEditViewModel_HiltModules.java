/*
 * Makes RoadBookUnpublishedRouteEditViewModel creatable by Hilt's view model factory by adding its
 * lazily named class to two maps: one that builds instances per view model component and one that
 * lists Hilt-created classes.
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
    topLevelClass = RoadBookUnpublishedRouteEditViewModel.class
)
public final class RoadBookUnpublishedRouteEditViewModel_HiltModules {
  private RoadBookUnpublishedRouteEditViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No instance is made here; Dagger answers this key with the
     * RoadBookUnpublishedRouteEditViewModel it can build, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RoadBookUnpublishedRouteEditViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RoadBookUnpublishedRouteEditViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key counts: held in the activity-retained component, it lets the factory recognise
     * the class before a view model component is created.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RoadBookUnpublishedRouteEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
