/*
 * Injects a WXEntryActivity's dependencies through its activity component once a Context becomes
 * available; the activity's injected flag makes any later callback a no-op.
 */
package cn.solmeza.tanxian.app.wxapi;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_WXEntryActivity$1 implements OnContextAvailableListener {
	public final WXEntryActivity activity;

	public Hilt_WXEntryActivity$1(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		WXEntryActivity activity = this.activity;
		if (!activity.injected) {
			// The flag is set before inject runs, so a repeat callback during injection also skips
			// it.
			activity.injected = true;
			((WXEntryActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
		}
	}
}
