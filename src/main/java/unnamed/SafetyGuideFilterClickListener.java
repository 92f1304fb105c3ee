/*
 * Opens one of two filter popups on the safety guide screen when a view is clicked. Kind 0 anchors
 * to the type filter layout and lists a fixed leading option with value 2, followed by one option
 * per entry in the activity's manualTypes. Every other kind anchors to the preset filter layout
 * with three fixed options valued 1, 2 and 3. Each popup receives a DiscoverSafetyGuideCallback
 * built with a different selector, 1 for the type popup and 2 for the preset popup.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import cn.solmeza.tanxian.app.data.model.CommunityManualTypeBean;
import cn.solmeza.tanxian.app.databinding.ActivityDiscoverSafetyGuideBinding;
import cn.solmeza.tanxian.app.ui.activity.DiscoverSafetyGuideActivity;
import cn.solmeza.tanxian.app.ui.adapter.SafetyGuideFilterOptionAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.text.StringsKt;

public final class SafetyGuideFilterClickListener implements View.OnClickListener {

	public final int kind;

	public final DiscoverSafetyGuideActivity activity;

	public SafetyGuideFilterClickListener(DiscoverSafetyGuideActivity discoverSafetyGuideActivity, int i) {
		this.kind = i;
		this.activity = discoverSafetyGuideActivity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int i = this.kind;
		DiscoverSafetyGuideActivity discoverSafetyGuideActivity = this.activity;
		switch (i) {
			case 0:
				int i2 = DiscoverSafetyGuideActivity.defaultValue;
				RelativeLayout anchor = ((ActivityDiscoverSafetyGuideBinding) discoverSafetyGuideActivity.getBinding()).typeFilterLayout;
				ListBuilder builder = CollectionsKt.o();
				builder.add(new SafetyGuideFilterOptionAdapter.Item(discoverSafetyGuideActivity.getString(2131953175), 2));
				// manualTypes must hold a non-null list at click time, or the loop throws
				// NullPointerException. Options keep the list's order after the leading entry.
				for (CommunityManualTypeBean bean : (List<CommunityManualTypeBean>) discoverSafetyGuideActivity.manualTypes.getValue()) {
					String name = bean.getName();
					// falls back to the raw name when it is only dashes
					String stripped = StringsKt.D(name, "-", "");
					// Each option carries the bean's id as its value, next to the display text
					// chosen above.
					builder.add(new SafetyGuideFilterOptionAdapter.Item(!StringsKt.o(stripped) ? stripped : name, bean.getId()));
				}
				discoverSafetyGuideActivity.showFilterPopup(anchor, CollectionsKt.k(builder), new DiscoverSafetyGuideCallback(discoverSafetyGuideActivity, 1));
				return;
			default:
				int i3 = DiscoverSafetyGuideActivity.defaultValue;
				// The preset list is fixed and does not depend on loaded data, so it is rebuilt
				// identically on every click.
				discoverSafetyGuideActivity.showFilterPopup(((ActivityDiscoverSafetyGuideBinding) discoverSafetyGuideActivity.getBinding()).presetFilterLayout, CollectionsKt.C(new SafetyGuideFilterOptionAdapter.Item[]{new SafetyGuideFilterOptionAdapter.Item(discoverSafetyGuideActivity.getString(2131953179), 1), new SafetyGuideFilterOptionAdapter.Item(discoverSafetyGuideActivity.getString(2131953181), 2), new SafetyGuideFilterOptionAdapter.Item(discoverSafetyGuideActivity.getString(2131953180), 3)}), new DiscoverSafetyGuideCallback(discoverSafetyGuideActivity, 2));
				return;
		}
	}
}
