/*
 * Injects a WXPayEntryActivity's dependencies through its activity component when a Context
 * becomes available, guarded by the activity's injected flag so later callbacks do nothing.
 */
package cn.solmeza.tanxian.app.wxapi;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_WXPayEntryActivity$1 implements OnContextAvailableListener {
	public final WXPayEntryActivity activity;

	public Hilt_WXPayEntryActivity$1(WXPayEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		WXPayEntryActivity activity = this.activity;
		if (!activity.injected) {
			// The flag is set before inject runs, so a repeat callback during injection also skips
			// it.
			activity.injected = true;
			((WXPayEntryActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
		}
	}
}
