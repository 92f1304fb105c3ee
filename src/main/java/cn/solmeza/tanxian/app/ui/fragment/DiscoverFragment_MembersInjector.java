package cn.solmeza.tanxian.app.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no fields or methods of its own, and lists no qualifiers.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  /**
   * Members are set through the component's DiscoverFragment_GeneratedInjector; nothing is set here.
   */
  @Override
  public void injectMembers(DiscoverFragment instance) {
  }
}
