/*
 * Switches the offline map screen between its two tabs on click. Action code 0 selects tab 0, and
 * any non-zero code selects tab 1, so codes above 1 behave like 1.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.ui.activity.mine.MineOfflineMapActivity;

import java.util.Set;

public final class MineOfflineMapClickListener implements View.OnClickListener {
   public final int action;
   public final MineOfflineMapActivity activity;

   public MineOfflineMapClickListener(MineOfflineMapActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if (this.action != 0) {
         MineOfflineMapActivity activity = this.activity;
         activity.selectTab(1);
      } else {
         MineOfflineMapActivity activity = this.activity;
         activity.selectTab(0);
      }
   }
}
