/*
 * Serves the safety guide discover screen as a Kotlin function, with kind choosing its role. Kind
 * 0 loads pages: it forwards each incoming page request to the view model along with the
 * activity's current filter and sort types. Kind 1 and any other kind act as option pickers: they
 * store the chosen item's value as the filter or sort type, show its label, and refresh the
 * screen.
 */
package unnamed;

import cn.solmeza.tanxian.app.databinding.ActivityDiscoverSafetyGuideBinding;
import cn.solmeza.tanxian.app.ui.activity.DiscoverSafetyGuideActivity;
import cn.solmeza.tanxian.app.ui.adapter.SafetyGuideFilterOptionAdapter;
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverSafetyGuideViewModel;
import cn.solmeza.tanxian.baselib.ui.list.PageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoverSafetyGuideCallback implements Function1 {
    public final DiscoverSafetyGuideActivity activity;
    public final int kind;

    public DiscoverSafetyGuideCallback(DiscoverSafetyGuideActivity discoverSafetyGuideActivity, int i) {
        this.kind = i;
        this.activity = discoverSafetyGuideActivity;
    }

    @Override 
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                PageRequest page = (PageRequest) obj;
                ((DiscoverSafetyGuideViewModel) this.activity.getViewModel())
                        .requestSafetyGuidePage(this.activity.filterType, this.activity.sortType, page);
                // Function1 must hand an object back to Kotlin callers, so every branch returns
                // Unit.
                return Unit.INSTANCE;
            }
            case 1: {
                SafetyGuideFilterOptionAdapter.Item it = (SafetyGuideFilterOptionAdapter.Item) obj;
                this.activity.filterType = it.getValue();
                ((ActivityDiscoverSafetyGuideBinding) this.activity.getBinding()).typeFilterText.setText(it.getLabel());
                // The value is stored before refresh, because kind 0 reads filterType and sortType
                // from the activity fresh for each request it builds.
                this.activity.refresh();
                return Unit.INSTANCE;
            }
            default: {
                SafetyGuideFilterOptionAdapter.Item it2 = (SafetyGuideFilterOptionAdapter.Item) obj;
                this.activity.sortType = it2.getValue();
                ((ActivityDiscoverSafetyGuideBinding) this.activity.getBinding()).sortFilterText.setText(it2.getLabel());
                this.activity.refresh();
                return Unit.INSTANCE;
            }
        }
    }
}
