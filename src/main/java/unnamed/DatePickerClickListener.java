/*
 * Sends a view click to one of three picker actions by kind: 0 calls the static
 * MaterialDatePicker.j with the picker and the view, 1 calls the positive button handler, and any
 * other value calls the negative button handler.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerClickListener implements View.OnClickListener {
    public final MaterialDatePicker picker;
    public final int kind;

    public DatePickerClickListener(MaterialDatePicker materialDatePicker, int i) {
        this.kind = i;
        this.picker = materialDatePicker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        MaterialDatePicker materialDatePicker = this.picker;
        switch (i) {
            case 0:
                MaterialDatePicker.j(materialDatePicker, view);
                return;
            case 1:
                materialDatePicker.onPositiveButtonClick(view);
                return;
            default:
                materialDatePicker.onNegativeButtonClick(view);
                return;
        }
    }
}
