/*
 * Click handler for one item of the reporting list. Its type code picks a MineReportingAction,
 * which is sent together with the item's bean to the adapter's onItemAction callback. The adapter
 * and bean are fixed at construction, but the callback is looked up on every click. A callback set
 * after the listener was created is therefore still used, and when the adapter has none the click
 * does nothing. Every branch follows the same three steps, differing only in the action constant,
 * so adding an action means adding a case with its own constant.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.data.model.MineReportingBean;
import cn.solmeza.tanxian.app.ui.adapter.MineReportingAction;
import cn.solmeza.tanxian.app.ui.adapter.MineReportingAdapter;

import kotlin.jvm.functions.Function2;

public final class MineReportingActionListener implements View.OnClickListener {
    /**
     * Values 0 to 7 map to fixed actions; any other value, negative ones included, maps to FINISH.
     */
    public final int type;
    public final MineReportingAdapter adapter;
    public final MineReportingBean bean;

    public MineReportingActionListener(MineReportingAdapter mineReportingAdapter, MineReportingBean mineReportingBean, int i) {
        this.type = i;
        this.adapter = mineReportingAdapter;
        this.bean = mineReportingBean;
    }

    @Override
    public final void onClick(View view) {
        // Type to action: 0 DELETE, 1 CHANGE (SUBMIT opens the form), 2 CANCEL_REPORT (OFFLINE,
        // myAdventureCancel), 3 CANCEL_APPLY (CANCEL, cancelApply), 4 PERSON_INFO, 5 CONFIRM
        // (RESUBMIT, submitApply), 6 SCAN (the QR code), 7 EDIT (VIEW_ONLY), any other value
        // END_ITINERARY. An out-of-range type therefore ends the itinerary rather than failing.
        switch (this.type) {
            // Type 0 sends DELETE.
            case 0:
                MineReportingAdapter mineReportingAdapter = this.adapter;
                MineReportingBean mineReportingBean = this.bean;
                // The callback is read here rather than cached in a field, so replacing it on the
                // adapter takes effect on the next click.
                Function2 function2 = mineReportingAdapter.getOnItemAction();
                if (function2 != null) {
                    function2.invoke(MineReportingAction.DELETE, mineReportingBean);
                    break;
                }
                break;
            // Type 1 sends SUBMIT. For example, a listener built with type 1 calls
            // onItemAction(SUBMIT, bean) with its own bean.
            case 1:
                MineReportingAdapter mineReportingAdapter2 = this.adapter;
                MineReportingBean mineReportingBean2 = this.bean;
                Function2 function22 = mineReportingAdapter2.getOnItemAction();
                if (function22 != null) {
                    function22.invoke(MineReportingAction.SUBMIT, mineReportingBean2);
                    break;
                }
                break;
            // Type 2 sends OFFLINE.
            case 2:
                MineReportingAdapter mineReportingAdapter3 = this.adapter;
                MineReportingBean mineReportingBean3 = this.bean;
                Function2 function23 = mineReportingAdapter3.getOnItemAction();
                if (function23 != null) {
                    function23.invoke(MineReportingAction.OFFLINE, mineReportingBean3);
                    break;
                }
                break;
            // Type 3 sends CANCEL.
            case 3:
                MineReportingAdapter mineReportingAdapter4 = this.adapter;
                MineReportingBean mineReportingBean4 = this.bean;
                Function2 function24 = mineReportingAdapter4.getOnItemAction();
                if (function24 != null) {
                    function24.invoke(MineReportingAction.CANCEL, mineReportingBean4);
                    break;
                }
                break;
            // Type 4 sends PERSON_FORM.
            case 4:
                MineReportingAdapter mineReportingAdapter5 = this.adapter;
                MineReportingBean mineReportingBean5 = this.bean;
                Function2 function25 = mineReportingAdapter5.getOnItemAction();
                if (function25 != null) {
                    function25.invoke(MineReportingAction.PERSON_FORM, mineReportingBean5);
                    break;
                }
                break;
            // Type 5 sends RESUBMIT.
            case 5:
                MineReportingAdapter mineReportingAdapter6 = this.adapter;
                MineReportingBean mineReportingBean6 = this.bean;
                Function2 function26 = mineReportingAdapter6.getOnItemAction();
                if (function26 != null) {
                    function26.invoke(MineReportingAction.RESUBMIT, mineReportingBean6);
                    break;
                }
                break;
            // Type 6 sends VERIFICATION_QRCODE.
            case 6:
                MineReportingAdapter mineReportingAdapter7 = this.adapter;
                MineReportingBean mineReportingBean7 = this.bean;
                Function2 function27 = mineReportingAdapter7.getOnItemAction();
                if (function27 != null) {
                    function27.invoke(MineReportingAction.VERIFICATION_QRCODE, mineReportingBean7);
                    break;
                }
                break;
            // Type 7 sends VIEW_ONLY.
            case 7:
                MineReportingAdapter mineReportingAdapter8 = this.adapter;
                MineReportingBean mineReportingBean8 = this.bean;
                Function2 function28 = mineReportingAdapter8.getOnItemAction();
                if (function28 != null) {
                    function28.invoke(MineReportingAction.VIEW_ONLY, mineReportingBean8);
                    break;
                }
                break;
            // Any value other than 0 to 7 sends FINISH, so a mistyped code triggers a real action
            // instead of an error.
            default:
                MineReportingAdapter mineReportingAdapter9 = this.adapter;
                MineReportingBean mineReportingBean9 = this.bean;
                Function2 function29 = mineReportingAdapter9.getOnItemAction();
                if (function29 != null) {
                    function29.invoke(MineReportingAction.FINISH, mineReportingBean9);
                    break;
                }
                break;
        }
    }
}
