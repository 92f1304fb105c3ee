/*
 * Acts as a Function0 that runs one of five report operations on the exploration-report list's
 * view model, for a single report bean. Both the fragment and the bean are captured at
 * construction, and actionId picks the operation. Each operation gets the fragment's current page
 * size and the bean's code. Every branch returns Unit, so callers can use this directly as a
 * Kotlin callback, for example from a confirmation dialog.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.BaseVmFragment;
import cn.solmeza.tanxian.app.data.model.MineReportingBean;
import cn.solmeza.tanxian.app.ui.fragment.MineExplorationReportListFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationReportViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MineReportAction implements Function0 {
    /**
     * 0 deletes, 1 cancels, 2 withdraws and 3 submits the report. Any other value ends the
     * adventure.
     */
    public final int actionId;
    public final MineReportingBean bean;
    public final MineExplorationReportListFragment fragment;

    public MineReportAction(MineExplorationReportListFragment mineExplorationReportListFragment, MineReportingBean mineReportingBean, int i) {
        this.actionId = i;
        this.fragment = mineExplorationReportListFragment;
        this.bean = mineReportingBean;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.actionId;
        MineReportingBean mineReportingBean = this.bean;
        // A null report code is sent as this empty string rather than null, so the view model
        // methods receive a non-null code.
        String str = "";
        MineExplorationReportListFragment mineExplorationReportListFragment = this.fragment;
        switch (i) {
            case 0:
                // The fragment is cast to BaseVmFragment to reach getViewModel, and the result is
                // cast to MineExplorationReportViewModel. Both casts must hold, or the call fails
                // with ClassCastException.
                MineExplorationReportViewModel mineExplorationReportViewModel = (MineExplorationReportViewModel) ((BaseVmFragment) mineExplorationReportListFragment).getViewModel();
                // The page size is passed along with each operation.
                int pageSize = mineExplorationReportListFragment.getPageSize();
                String code = mineReportingBean.getCode();
                mineExplorationReportViewModel.deleteReport(pageSize, code == null ? str : code);
                return unit;
            case 1:
                MineExplorationReportViewModel mineExplorationReportViewModel2 = (MineExplorationReportViewModel) ((BaseVmFragment) mineExplorationReportListFragment).getViewModel();
                int pageSize2 = mineExplorationReportListFragment.getPageSize();
                String code2 = mineReportingBean.getCode();
                mineExplorationReportViewModel2.cancelReport(pageSize2, code2 == null ? str : code2);
                return unit;
            case 2:
                MineExplorationReportViewModel mineExplorationReportViewModel3 = (MineExplorationReportViewModel) ((BaseVmFragment) mineExplorationReportListFragment).getViewModel();
                int pageSize3 = mineExplorationReportListFragment.getPageSize();
                String code3 = mineReportingBean.getCode();
                mineExplorationReportViewModel3.withdrawReport(pageSize3, code3 == null ? str : code3);
                return unit;
            case 3:
                MineExplorationReportViewModel mineExplorationReportViewModel4 = (MineExplorationReportViewModel) ((BaseVmFragment) mineExplorationReportListFragment).getViewModel();
                int pageSize4 = mineExplorationReportListFragment.getPageSize();
                String code4 = mineReportingBean.getCode();
                mineExplorationReportViewModel4.submitReport(pageSize4, code4 == null ? str : code4);
                return unit;
            default:
                MineExplorationReportViewModel mineExplorationReportViewModel5 = (MineExplorationReportViewModel) ((BaseVmFragment) mineExplorationReportListFragment).getViewModel();
                int pageSize5 = mineExplorationReportListFragment.getPageSize();
                String code5 = mineReportingBean.getCode();
                // The fallback also handles any unexpected actionId, so a mistyped id ends the
                // adventure rather than failing.
                mineExplorationReportViewModel5.endAdventure(pageSize5, code5 == null ? str : code5);
                return unit;
        }
    }
}
