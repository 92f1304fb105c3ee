/*
 * Saves a text note from the road book recording dialog when its confirm button is tapped. The
 * constructor captures the dialog binding, whether text is required, the activity, the note's
 * category, title and content, and the dialog to close; onClick validates the input, hides the
 * keyboard, passes the note to the view model and dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;

import cn.solmeza.tanxian.app.databinding.DialogRoadBookRecordTextLabelBinding;
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordNote;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordPoint;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordViewModel;
import cn.solmeza.tanxian.maplib.core.GeoPoint;
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class RoadBookRecordSaveClickListener implements View.OnClickListener {
    public final RoadBookRecordActivity activity;
    public final DialogRoadBookRecordTextLabelBinding binding;
    public final Dialog dialog;
    public final String noteCategory;
    public final String noteContent;
    public final String noteTitle;
    public final boolean requireText;

    public RoadBookRecordSaveClickListener(DialogRoadBookRecordTextLabelBinding dialogRoadBookRecordTextLabelBinding, boolean z, RoadBookRecordActivity roadBookRecordActivity, String str, String str2, String str3, Dialog dialog) {
        this.binding = dialogRoadBookRecordTextLabelBinding;
        this.requireText = z;
        this.activity = roadBookRecordActivity;
        this.noteCategory = str;
        this.noteTitle = str2;
        this.noteContent = str3;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = RoadBookRecordActivity.DEFAULT_FLAG;
        Editable text = this.binding.labelInput.getText();
        Object found = null;
        String obj = text != null ? text.toString() : null;
        if (obj == null) {
            obj = "";
        }
        // When text is required and the field is blank or whitespace-only, a toast is shown and
        // the method returns early, leaving the dialog open for another try.
        if (this.requireText && StringsKt.isBlank(obj)) {
            this.activity.showToast(this.activity.getString(2131953142));
            return;
        }
        // The keyboard is hidden before the dialog closes, using the input field the dialog owns.
        this.activity.hideSoftInput(this.binding.labelInput);
        RoadBookRecordViewModel recordViewModel = this.activity.getViewModel();
        String description = StringsKt.trim((CharSequence) obj).toString();
        if (description == null) {
            description = "";
        }
        // Trimmed input that is still blank, possible only when text is optional, is replaced by a
        // fixed placeholder description, so the saved note never has an empty description.
        if (StringsKt.isBlank(description)) {
            description = "暂无描述";
        }
        String str2 = this.noteContent;
        if (str2 == null) {
            str2 = "";
        }
        String str3 = this.noteTitle;
        if (str3 == null) {
            str3 = "";
        }
        // The note is saved as a non-track point at the last fix (see addNotePoint). A null title
        // or content becomes an empty string, while the category is passed as it is.
        recordViewModel.addNotePoint(description, str2, this.noteCategory, str3);
        // Dismissal happens only on this success path.
        this.dialog.dismiss();
    }
}
