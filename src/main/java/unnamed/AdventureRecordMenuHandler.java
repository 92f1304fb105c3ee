/*
 * Kotlin one-argument callback that takes a draft list item and acts on it through the activity's
 * view model, with the mode fixed at construction choosing the action. Mode 0 opens the draft's
 * form, any other mode deletes the draft by its id, and both return Unit.
 */
package unnamed;

import cn.solmeza.tanxian.app.data.model.DraftListItemBean;
import cn.solmeza.tanxian.app.ui.activity.AdventureRecordMenuActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.AdventureRecordMenuViewModel;
import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdventureRecordMenuHandler implements Function1 {
    public final int mode;
    public final AdventureRecordMenuActivity activity;

    public AdventureRecordMenuHandler(AdventureRecordMenuActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        BaseVmActivity activity = this.activity;
        DraftListItemBean bean = (DraftListItemBean) obj;
        switch (mode) {
            case 0:
                {
                    ((AdventureRecordMenuViewModel) activity.getViewModel()).openDraftForm(bean);
                    return unit;
                }
            default:
                {
                    // getId yields a Number that may be null. An item without an id is ignored, so
                    // nothing is deleted and Unit is still returned. Otherwise the id is narrowed
                    // to int with intValue before the delete call.
                    Number id = bean.getId();
                    if (id != null) {
                        ((AdventureRecordMenuViewModel) activity.getViewModel()).deleteDraft(id.intValue());
                    }
                    return unit;
                }
        }
    }
}
