/*
 * Inserts a fixed piece of text into the imprint field of a road-book edit dialog at the cursor,
 * replacing any selected text. It refuses when the result would exceed a length limit. On overflow
 * it shows the activity's limit toast and leaves the field untouched. On success it places the
 * cursor right after the inserted text.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.app.databinding.DialogRoadBookEditImprintBinding;
import cn.solmeza.tanxian.app.ui.activity.RoadBookUnpublishedRouteEditActivity;

import java.text.SimpleDateFormat;

import kotlin.ranges.RangesKt;

public final class ImprintInsertClickListener implements View.OnClickListener {

    public final RoadBookUnpublishedRouteEditActivity activity;

    public final DialogRoadBookEditImprintBinding binding;

    public final String text;

    /**
     * Upper bound on the field's total length after insertion; exactly this many characters is
     * still allowed.
     */
    public final int maxLength;

    public ImprintInsertClickListener(RoadBookUnpublishedRouteEditActivity roadBookUnpublishedRouteEditActivity, DialogRoadBookEditImprintBinding dialogRoadBookEditImprintBinding, String str, int i) {
        this.activity = roadBookUnpublishedRouteEditActivity;
        this.binding = dialogRoadBookEditImprintBinding;
        this.text = str;
        this.maxLength = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        RoadBookUnpublishedRouteEditActivity roadBookUnpublishedRouteEditActivity = this.activity;
        DialogRoadBookEditImprintBinding dialogRoadBookEditImprintBinding = this.binding;
        String str = this.text;
        int i = this.maxLength;
        SimpleDateFormat simpleDateFormat = RoadBookUnpublishedRouteEditActivity.UTC_FORMAT;

        EditText editText = dialogRoadBookEditImprintBinding.edtImprint;
        Editable editable = editText.getText();
        // A field without editable text is left alone.
        if (editable == null) return;

        // Both offsets are clamped into 0..length, since EditText reports -1 when it has no
        // selection; -1 becomes 0, so the text goes at the front.
        int selectionStart = RangesKt.coerceIn(editText.getSelectionStart(), 0, editable.length());
        int selectionEnd = RangesKt.coerceIn(editText.getSelectionEnd(), 0, editable.length());

        // Start and end are ordered because a selection can be made backwards, with its anchor
        // after its cursor.
        int start = Math.min(selectionStart, selectionEnd);
        int end = Math.max(selectionStart, selectionEnd);
        // Length of the text once the current selection has been replaced
        int length = editable.length() - (end - start);
        // Example: 20 characters with 5 selected leaves 15. A 6-character insert makes 21, which
        // is rejected when the limit is 20 but accepted when it is 21.
        if (str.length() + length > i) {
            roadBookUnpublishedRouteEditActivity.showToast(roadBookUnpublishedRouteEditActivity.getString(R.string.layui_road_book_edit_content_exceed_limit));
            return;
        }
        editable.replace(start, end, str);
        // Example: start 3 plus a 6-character insert puts the cursor at 9.
        editText.setSelection(str.length() + start);
    }
}
