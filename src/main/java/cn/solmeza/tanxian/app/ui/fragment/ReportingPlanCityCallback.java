package cn.solmeza.tanxian.app.ui.fragment;

import cn.solmeza.tanxian.app.databinding.FragmentReportingPlanBinding;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the picked city in the fragment, clears the district and reloads the districts of the
 * county when one is set, else of the city.
 */
public final class ReportingPlanCityCallback implements Function1<ReportingPlanFragment.CityOption, Unit> {
    public final ReportingPlanFragment fragment;

    public ReportingPlanCityCallback(ReportingPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(ReportingPlanFragment.CityOption option) {
        // Both ids must be stored first, because the district load below reads them back from the
        // fragment.
        fragment.cityId = option.getCityId();
        fragment.countyId = option.getCountyId();
        ((FragmentReportingPlanBinding) fragment.getBinding()).tvCity.setText(option.getName());
        // The district is cleared along with its label, so no district from the previous city
        // stays selected.
        fragment.routeId = 0;
        ((FragmentReportingPlanBinding) fragment.getBinding()).tvDistrict.setText("");
        ReportingFormViewModel model = (ReportingFormViewModel) fragment.getViewModel();
        int countyId = fragment.countyId;
        // A county id of zero or less counts as unset. For example, city 12 with county 0 loads
        // districts of 12, while county 34 loads districts of 34.
        model.loadRoutes(countyId <= 0 ? fragment.cityId : countyId);
        return Unit.INSTANCE;
    }
}
