/*
 * Applies system window insets to a view as padding or margin, with the type code choosing the
 * edge and the inset type mask. Each case adds the stored offset to one inset value, and the
 * insets are returned unchanged so they keep reaching child views. Type 0 sets top padding from
 * mask 1, type 1 sets the top margin from mask 1, and every other type sets bottom padding from
 * mask 2.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationArchiveActivity;

public final class InsetPaddingListener implements OnApplyWindowInsetsListener {
    public final int type;
    public final int offset;

    /**
     * The arguments arrive as (offset, type), the reverse of the field order, so swapping them at
     * a call site silently changes the behavior.
     */
    public InsetPaddingListener(int i, int i2) {
        this.type = i2;
        this.offset = i;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.type) {
            case 0:
                // Top padding is the offset plus the inset, e.g. offset 16 with a 24px top inset
                // gives 40. The other three paddings are kept.
                int i = this.offset + windowInsetsCompat.getInsets(1).top;
                view.setPadding(view.getPaddingLeft(), i, view.getPaddingRight(), view.getPaddingBottom());
                break;
            case 1:
                int i2 = windowInsetsCompat.getInsets(1).top;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // With no layout params, the margin step is skipped entirely.
                if (layoutParams != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                    if (marginLayoutParams == null) {
                        // Params without margins are copied into new MarginLayoutParams, which
                        // keep width and height, so that a top margin can be set.
                        marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                    }
                    int i3 = this.offset + i2;
                    // Comparing first avoids calling setLayoutParams, which requests a layout,
                    // when the margin already has the target value.
                    if (marginLayoutParams.topMargin != i3) {
                        marginLayoutParams.topMargin = i3;
                        view.setLayoutParams(marginLayoutParams);
                    }
                }
                break;
            case 2:
                int i4 = MineExplorationArchiveActivity.UNSET_VALUE;
                // Bottom padding becomes the offset plus the bottom of mask 2, e.g. 8 + 48 = 56,
                // leaving top, left and right untouched. Cases 2 through the default all compute
                // it this same way.
                int i5 = this.offset + windowInsetsCompat.getInsets(2).bottom;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), i5);
                break;
            case 3:
                int i6 = MineExplorationArchiveActivity.UNSET_VALUE;
                int i7 = this.offset + windowInsetsCompat.getInsets(2).bottom;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), i7);
                break;
            case 4:
                int i8 = this.offset + windowInsetsCompat.getInsets(2).bottom;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), i8);
                break;
            case 5:
                int i9 = this.offset + windowInsetsCompat.getInsets(2).bottom;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), i9);
                break;
            default:
                int i10 = this.offset + windowInsetsCompat.getInsets(2).bottom;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), i10);
                break;
        }
        return windowInsetsCompat;
    }
}
