/*
 * Routes taps from several list adapters through one click listener class: the type fixed at
 * construction picks one of six branches in onClick, while owner, payload and position hold the
 * adapter or callback, the row's data and the row position captured when the listener was built.
 * The branches keep single-choice selection in a reason list, pass a position and page number to a
 * reply action, forward a dialog item pick, toggle a province row's expanded state, call a
 * photo-add callback for a slot and report a person-item tap. Each branch casts owner and payload
 * to its own types, so mismatched objects fail with ClassCastException on click.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyPersonItemBean;
import cn.solmeza.tanxian.app.feature.discover.CommunityChildRepliesState;
import cn.solmeza.tanxian.app.ui.adapter.CloseSosCallReasonAdapter;
import cn.solmeza.tanxian.app.ui.adapter.CommunityReplyAdapter;
import cn.solmeza.tanxian.app.ui.adapter.MineOfflineProvinceAdapter;
import cn.solmeza.tanxian.app.ui.adapter.MineOfflineProvinceItem;
import cn.solmeza.tanxian.app.ui.adapter.ReviewReportingPhotoAdapter;
import cn.solmeza.tanxian.app.ui.adapter.ViewOnlyPersonAdapter;
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter;
import cn.solmeza.tanxian.baselib.ui.dialog.ListSelectDialogItem;

import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int position;
    public final int type;

    /**
     * Always builds a type 4 listener, so clicks reach the photo branch; payload is the slot's
     * string, which that branch checks for blankness.
     */
    public AdapterItemClickListener(String str, ReviewReportingPhotoAdapter reviewReportingPhotoAdapter, int i) {
        this.type = 4;
        this.payload = str;
        this.owner = reviewReportingPhotoAdapter;
        this.position = i;
    }

    /**
     * The caller passes the branch number last; any value other than 0 to 4 falls through to the
     * default person-item branch.
     */
    public AdapterItemClickListener(ViewBindingQuickAdapter viewBindingQuickAdapter, int i, Object obj, int i2) {
        this.type = i2;
        this.owner = viewBindingQuickAdapter;
        this.position = i;
        this.payload = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.payload;
        Object obj2 = this.owner;
        int i2 = this.position;
        switch (i) {
            case 0:
                CloseSosCallReasonAdapter closeSosCallReasonAdapter = (CloseSosCallReasonAdapter) obj2;
                String str = (String) obj;
                // Single choice: tapping a different row moves the selection and redraws both
                // rows, e.g. with row 2 selected, tapping row 5 sets selectedPosition to 5 and
                // redraws rows 2 and 5, while tapping row 5 again redraws nothing.
                int previousPosition = closeSosCallReasonAdapter.selectedPosition;
                if (previousPosition != i2) {
                    closeSosCallReasonAdapter.selectedPosition = i2;
                    // A negative previous value means no row was selected, so there is no old row
                    // to redraw.
                    if (previousPosition >= 0) {
                        closeSosCallReasonAdapter.notifyItemChanged(previousPosition);
                    }
                    closeSosCallReasonAdapter.notifyItemChanged(i2);
                }
                // Runs on every tap, including a repeat tap on the row that is already selected.
                closeSosCallReasonAdapter.listener2.invoke(str);
                return;
            case 1:
                CommunityReplyAdapter communityReplyAdapter = (CommunityReplyAdapter) obj2;
                CommunityChildRepliesState communityChildRepliesState = (CommunityChildRepliesState) obj;
                // With no child-reply state the action receives page 1; otherwise it receives the
                // state's next page.
                communityReplyAdapter.onReplyAction.invoke(i2, communityChildRepliesState != null ? communityChildRepliesState.getNextPage() : 1);
                return;
            case 2:
                Function2 function = (Function2) obj2;
                ListSelectDialogItem item = (ListSelectDialogItem) obj;
                function.invoke(item, i2);
                return;
            case 3:
                MineOfflineProvinceItem mineOfflineProvinceItem = (MineOfflineProvinceItem) obj2;
                MineOfflineProvinceAdapter mineOfflineProvinceAdapter = (MineOfflineProvinceAdapter) obj;
                // Read before the flip so the set update matches the new state: a collapsed row
                // becomes expanded and its province name is added, an expanded one collapses and
                // the name is removed.
                boolean wasExpanded = mineOfflineProvinceItem.isExpanded();
                String provinceName = mineOfflineProvinceItem.getProvinceName();
                mineOfflineProvinceItem.setExpanded(!wasExpanded);
                Collection provinces = mineOfflineProvinceAdapter.expandedProvinces;
                if (!wasExpanded) {
                    provinces.add(provinceName);
                } else {
                    provinces.remove(provinceName);
                }
                // Only the tapped row is redrawn.
                mineOfflineProvinceAdapter.notifyItemChanged(i2);
                return;
            case 4:
                String urlOrUri = (String) obj;
                ReviewReportingPhotoAdapter reviewReportingPhotoAdapter = (ReviewReportingPhotoAdapter) obj2;
                // An empty or whitespace-only payload makes the tap do nothing; otherwise the
                // photo-add callback, if one is set, receives the position as an Integer.
                if (!StringsKt.isBlank(urlOrUri)) {
                    Function1 photoAddListener = reviewReportingPhotoAdapter.getPhotoAddListener();
                    if (photoAddListener != null) {
                        photoAddListener.invoke(Integer.valueOf(i2));
                        return;
                    }
                    return;
                }
                return;
            default:
                ViewOnlyPersonAdapter viewOnlyPersonAdapter = (ViewOnlyPersonAdapter) obj2;
                ReportingViewOnlyPersonItemBean item2 = (ReportingViewOnlyPersonItemBean) obj;
                // With no click listener set the tap is ignored; the callback takes the position
                // first, then the item.
                Function2 function2 = viewOnlyPersonAdapter.getClickListener();
                if (function2 != null) {
                    function2.invoke(i2, item2);
                    return;
                }
                return;
        }
    }

    /**
     * Accepts an owner of any type, which branch 2 needs for its Function2 callback and branch 3
     * for its MineOfflineProvinceItem; in branch 3 the adapter travels as payload, not owner.
     */
    public AdapterItemClickListener(Object obj, Object obj2, int i, int i2) {
        this.type = i2;
        this.owner = obj;
        this.payload = obj2;
        this.position = i;
    }
}
