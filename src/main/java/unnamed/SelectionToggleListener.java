/*
 * Toggles one string option in a shared selection set when its view is clicked, keeping the set at
 * no more than maxCount entries. Clicking a selected option removes it and marks its view
 * unselected. Clicking an unselected one adds it and marks it selected, unless the set is already
 * full. In that case a toast from the dialog reports the limit and nothing changes.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueDialogFragmentsKt;

import java.util.LinkedHashSet;

public final class SelectionToggleListener implements View.OnClickListener {
    public final LinkedHashSet selectedItems;
    public final String item;
    public final TextView itemView;
    public final int maxCount;
    public final DialogFragment dialog;

    public SelectionToggleListener(LinkedHashSet linkedHashSet, String str, TextView textView, int maxCount, DialogFragment dialogFragment) {
        this.selectedItems = linkedHashSet;
        this.item = str;
        this.itemView = textView;
        this.maxCount = maxCount;
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        LinkedHashSet linkedHashSet = this.selectedItems;
        String str = this.item;
        if (linkedHashSet.contains(str)) {
            linkedHashSet.remove(str);
            RescueDialogFragmentsKt.setOptionSelected(this.itemView, false);
            return;
        }
        // With maxCount 3 and three items selected, a fourth click is refused because 3 >= 3; a
        // maxCount of 0 or less refuses every addition.
        int size = linkedHashSet.size();
        int maxCount = this.maxCount;
        if (size >= maxCount) {
            RescueDialogFragmentsKt.showToast(this.dialog, "最多选择 " + maxCount + " 项");
            return;
        }
        linkedHashSet.add(str);
        RescueDialogFragmentsKt.setOptionSelected(this.itemView, true);
    }
}
