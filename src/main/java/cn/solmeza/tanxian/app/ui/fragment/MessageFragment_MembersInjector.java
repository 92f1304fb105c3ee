package cn.solmeza.tanxian.app.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Typed to MessageFragment; this class declares no fields or providers itself.
 */
@QualifierMetadata
@DaggerGenerated
public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
}
