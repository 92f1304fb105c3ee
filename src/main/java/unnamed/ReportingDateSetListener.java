/*
 * Date picker callback for the reporting plan form; the flag given at construction decides whether
 * it fills the start date or the end date. Each picked date becomes a zero-padded yyyy-MM-dd
 * string, which is stored on the fragment and shown in the matching text view. Because that format
 * sorts the same way as the dates themselves, plain string comparison keeps the end date from
 * falling before the start date.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import cn.solmeza.tanxian.app.databinding.FragmentReportingPlanBinding;
import cn.solmeza.tanxian.app.ui.fragment.ReportingPlanFragment;

import java.util.Arrays;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ReportingDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ReportingPlanFragment fragment;
    public final boolean isStartDate;

    public ReportingDateSetListener(boolean isStartDate, ReportingPlanFragment reportingPlanFragment) {
        this.isStartDate = isStartDate;
        this.fragment = reportingPlanFragment;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Regex regex = ReportingPlanFragment.PHONE_PATTERN;
        ReportingPlanFragment reportingPlanFragment = this.fragment;
        // DatePicker months count from 0, hence month + 1. Padding to 4, 2 and 2 digits turns
        // month 0 and day 5 into -01-05, which keeps string order equal to calendar order.
        String format = String.format("%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)}, 3));
        if (this.isStartDate) {
            reportingPlanFragment.startDate = format;
            ((FragmentReportingPlanBinding) reportingPlanFragment.getBinding()).startDateText.setText(format);
            // A new start date later than the chosen end date clears the end date, so the user has
            // to pick it again; an equal end date is kept.
            if (!StringsKt.isBlank(reportingPlanFragment.endDate) && reportingPlanFragment.endDate.compareTo(format) < 0) {
                reportingPlanFragment.endDate = "";
                ((FragmentReportingPlanBinding) reportingPlanFragment.getBinding()).endDateText.setText("");
                return;
            }
            return;
        }
        // An end date earlier than the start date is refused with a toast, and the stored end date
        // stays unchanged; when no start date has been chosen, any end date is accepted.
        if (!StringsKt.isBlank(reportingPlanFragment.startDate) && format.compareTo(reportingPlanFragment.startDate) < 0) {
            reportingPlanFragment.showToast("离开日期不能早于进入日期");
        } else {
            reportingPlanFragment.endDate = format;
            ((FragmentReportingPlanBinding) reportingPlanFragment.getBinding()).endDateText.setText(format);
        }
    }
}
