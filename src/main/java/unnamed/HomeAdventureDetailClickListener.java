/*
 * Runs one of three actions on the adventure detail screen when a view is clicked, chosen by the
 * kind given at construction: 0 finishes the activity, 1 calls navigateToRoute(true), and any
 * other value calls navigateToRoute(false).
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.ui.activity.HomeAdventureDetailActivity;

import java.text.SimpleDateFormat;

public final class HomeAdventureDetailClickListener implements View.OnClickListener {

	public final int kind;

	public final HomeAdventureDetailActivity activity;

	public HomeAdventureDetailClickListener(HomeAdventureDetailActivity homeAdventureDetailActivity, int i) {
		this.kind = i;
		this.activity = homeAdventureDetailActivity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int i = this.kind;
		HomeAdventureDetailActivity homeAdventureDetailActivity = this.activity;
		// The clicked view is not read, so the action depends only on kind; for example, kind 5
		// takes the default branch and passes false, just like kind 2.
		switch (i) {
			case 0:
				SimpleDateFormat simpleDateFormat = HomeAdventureDetailActivity.DATE_FORMAT;
				homeAdventureDetailActivity.finish();
				return;
			case 1:
				SimpleDateFormat simpleDateFormat2 = HomeAdventureDetailActivity.DATE_FORMAT;
				homeAdventureDetailActivity.navigateToRoute(true);
				return;
			default:
				SimpleDateFormat simpleDateFormat3 = HomeAdventureDetailActivity.DATE_FORMAT;
				homeAdventureDetailActivity.navigateToRoute(false);
				return;
		}
	}
}
