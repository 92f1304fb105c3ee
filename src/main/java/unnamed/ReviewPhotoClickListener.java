/*
 * Click handler for a photo cell of a ReviewReportingPhotoAdapter, holding the adapter and the
 * cell position fixed at construction. Code 0 reports the position to the adapter's photo click
 * listener, and any other code reports it to its photo remove listener. A null listener makes the
 * click a no-op.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.ui.adapter.ReviewReportingPhotoAdapter;

public final class ReviewPhotoClickListener implements View.OnClickListener {
    public final ReviewReportingPhotoAdapter adapter;
    public final int action;
    /**
     * The index is captured when the listener is built, so if items shift without the cell being
     * rebound, the callback receives the old index.
     */
    public final int position;

    public ReviewPhotoClickListener(ReviewReportingPhotoAdapter reviewReportingPhotoAdapter, int position, int action) {
        this.action = action;
        this.adapter = reviewReportingPhotoAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        int position = this.position;
        ReviewReportingPhotoAdapter reviewReportingPhotoAdapter = this.adapter;
        switch (i) {
            case 0:
                ReportingReviewCallback clickListener = reviewReportingPhotoAdapter.getPhotoClickListener();
                if (clickListener != null) {
                    clickListener.invoke(position);
                    return;
                }
                return;
            default:
                ReportingReviewCallback removeListener = reviewReportingPhotoAdapter.getPhotoRemoveListener();
                if (removeListener != null) {
                    removeListener.invoke(position);
                    return;
                }
                return;
        }
    }
}
