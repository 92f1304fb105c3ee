/*
 * A single click listener that performs one of seven actions on its owner, chosen by kind, using a
 * position captured at construction. Kinds 0, 2, 4 and 5 switch a pager in the owner's binding to
 * that position. Kinds 1 and 3 pass the position to an adapter callback. Any other kind toggles
 * the position in an adapter's selection set.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.databinding.ActivityMineExplorationReportBinding;
import cn.solmeza.tanxian.app.databinding.ActivityMineVerificationBinding;
import cn.solmeza.tanxian.app.databinding.FragmentRescueBinding;
import cn.solmeza.tanxian.app.databinding.FragmentRoadBookMineBinding;
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationReportActivity;
import cn.solmeza.tanxian.app.ui.activity.mine.MineVerificationActivity;
import cn.solmeza.tanxian.app.ui.adapter.MineRescueCancelPhotoAdapter;
import cn.solmeza.tanxian.app.ui.adapter.RescueCertPhotoAdapter;
import cn.solmeza.tanxian.app.ui.adapter.SosCallSituationAdapter;
import cn.solmeza.tanxian.app.ui.fragment.RescueFragment;
import cn.solmeza.tanxian.app.ui.fragment.RoadBookMineFragment;

import java.util.AbstractCollection;

import kotlin.jvm.functions.Function1;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int position;

    /**
     * The arguments come in the order position, kind, owner, and the position stays fixed for the
     * life of the listener.
     */
    public MultiActionClickListener(int i, int i2, Object obj) {
        this.kind = i2;
        this.owner = obj;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MineExplorationReportActivity mineExplorationReportActivity = (MineExplorationReportActivity) this.owner;
                int i = MineExplorationReportActivity.defaultTab;
                ((ActivityMineExplorationReportBinding) mineExplorationReportActivity.getBinding()).vpReport.setCurrentItem(this.position, false);
                return;
            case 1:
                MineRescueCancelPhotoAdapter photoAdapter = (MineRescueCancelPhotoAdapter) this.owner;
                int i2 = this.position;
                ActionDispatcher permissionResultCallback = photoAdapter.getClickListener();
                // With no listener set, the click does nothing. This kind passes the position as a
                // plain int, while kind 3 boxes it to an Integer for its Function1.
                if (permissionResultCallback != null) {
                    permissionResultCallback.invoke(i2);
                    return;
                }
                return;
            case 2:
                MineVerificationActivity mineVerificationActivity = (MineVerificationActivity) this.owner;
                ((ActivityMineVerificationBinding) mineVerificationActivity.getBinding()).vpVerification.setCurrentItem(this.position, false);
                return;
            case 3:
                RescueCertPhotoAdapter certPhotoAdapter = (RescueCertPhotoAdapter) this.owner;
                int i4 = this.position;
                Function1 function1 = certPhotoAdapter.getPhotoClickListener();
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(i4));
                    return;
                }
                return;
            case 4:
                ((FragmentRescueBinding) ((RescueFragment) this.owner).getBinding()).viewPager.setCurrentItem(this.position, false);
                return;
            case 5:
                ((FragmentRoadBookMineBinding) ((RoadBookMineFragment) this.owner).getBinding()).viewPager.setCurrentItem(this.position, false);
                return;
            default:
                SosCallSituationAdapter situationAdapter = (SosCallSituationAdapter) this.owner;
                int i5 = this.position;
                AbstractCollection set = situationAdapter.getSelectedPositions();
                // Toggles membership: if position 2 is absent it is added, and a second click
                // removes it. Boxing to Integer makes contains and remove compare by value.
                if (set.contains(Integer.valueOf(i5))) {
                    set.remove(Integer.valueOf(i5));
                } else {
                    set.add(Integer.valueOf(i5));
                }
                // Only the toggled row is rebound, so its selected look follows the set without
                // redrawing the whole list.
                situationAdapter.notifyItemChanged(i5);
                return;
        }
    }
}
