/*
 * Click listener for the lucky draw screen: mode 0 closes it, and any other mode asks its view
 * model to join the draw.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.ui.activity.mine.MineLuckyDrawActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.MineLuckyDrawViewModel;
import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;

public final class MineLuckyDrawClickListener implements View.OnClickListener {
    public final int mode;
    public final MineLuckyDrawActivity activity;

    public MineLuckyDrawClickListener(MineLuckyDrawActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MineLuckyDrawActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    activity.finish();
                    return;
                }
            // The activity is reached through its BaseVmActivity type to get the view model, which
            // is then cast to the lucky draw view model. A different view model type would fail
            // that cast.
            default:
                {
                    ((MineLuckyDrawViewModel) ((BaseVmActivity<?, ?>) activity).getViewModel()).joinLuckyDraw();
                    return;
                }
        }
    }
}
