/*
 * Builds a slide-to-verify puzzle in code: a picture area with a bordered hole and a movable
 * piece, a hint line, and a rounded track holding a draggable thumb. A caller supplies a picture
 * through setBackgroundBitmap, which resets state and posts applyPuzzleBitmap so
 * setupPuzzlePosition runs once the picture area has a size. setupPuzzlePosition picks a random
 * hole spot, cuts the matching piece from the bitmap and sets puzzleReady. The attach, detach and
 * size-change hooks release the piece bitmap and rebuild or repost the puzzle, and touch events on
 * the thumb go to a SlideVerifyTouchListener.
 */
package cn.solmeza.tanxian.app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.LoginSlideVerifyAction;
import unnamed.SlideVerifyTouchListener;

/**
 * Vertical LinearLayout whose children are built in setupUi rather than inflated, so the public
 * view fields stay null until initialize has run with a non-null context.
 */
public class LoginSlideVerifyView extends LinearLayout {
    private static final String LOG_TAG = "LoginSlideVerifyView";

    /**
     * Sizes in pixels, filled by initialize from dp values; the thumb copies the piece size.
     */
    public int pieceWidth;
    public int pieceHeight;
    public int trackHeight;
    public int thumbWidth;
    public int thumbHeight;
    /**
     * Pixel size computed from 7 units of scaledDensity, so it follows the user's font scale; it
     * is applied with COMPLEX_UNIT_PX so it is not scaled a second time.
     */
    public int textSize;
    /**
     * Set to 5 dp in pixels; setupPuzzlePosition computes its own local margin of the same size
     * and does not read this field.
     */
    public float margin;

    // UI components
    public ImageView backgroundView;
    public ImageView pieceView;
    public ImageView holeView;
    public FrameLayout trackLayout;
    public View thumbView;
    public TextView hintText;

    // State
    public Bitmap backgroundBitmap;
    public Bitmap pieceBitmap;
    public float dragProgress = 0;
    public boolean dragging = false;
    /**
     * Top-left corner of the cut piece in bitmap pixels, not view pixels; puzzleRect covers the
     * same area at the cut size.
     */
    public int puzzleX;
    public int puzzleY;
    /**
     * True only after setupPuzzlePosition finishes without error. setBackgroundBitmap and the
     * error path clear it, and the attach and size hooks check it before they rebuild.
     */
    public boolean puzzleReady = false;
    public Rect puzzleRect;
    public OnVerifyListener verifyListener;
    /**
     * setupPuzzlePosition sets this to the hole's left offset in view pixels (randomX), while the
     * piece starts at offset 0 on the same row.
     */
    public float dragX = 0;
    public float lastRawX = 0;
    /**
     * Bitmap-to-view scale from the centre-crop fit; setupPuzzlePosition always gives both fields
     * the same value.
     */
    public float scaleX = 1;
    public float scaleY = 1;
    public GradientDrawable trackBackground;
    public GradientDrawable trackDrawable; // For thumb

    /**
     * Only the listener reference is stored here; none of this class's own methods call onSuccess.
     */
    public interface OnVerifyListener {
        void onSuccess();
    }

    public LoginSlideVerifyView(Context context) {
        super(context);
        initialize(context);
    }

    public LoginSlideVerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * A null context skips all setup, which leaves sizes at zero and views unset. Sizes must be
     * set before setupUi, because it reads pieceWidth, trackHeight and the thumb sizes for its
     * layout params.
     */
    public final void initialize(Context context) {
        if (context == null) return;
        setOrientation(LinearLayout.VERTICAL);

        // Base values in dp, scaled by dpToPx()
        pieceWidth = dpToPx(context, 40);
        pieceHeight = dpToPx(context, 40);
        trackHeight = dpToPx(context, 40);
        thumbWidth = pieceWidth;
        thumbHeight = pieceHeight;
        textSize = (int)(7 * context.getResources().getDisplayMetrics().scaledDensity);
        margin = dpToPx(context, 5);

        // Setup UI
        setupUi(context);
    }

    // Converts dp to pixels; returns the value unchanged when there is no context.
    public static int dpToPx(Context context, int dp) {
        if (context == null) return dp;
        // The cast truncates toward zero: 40 dp at density 2.625 gives 105 px, and 5 dp at 1.5
        // gives 7 px.
        return (int)(dp * context.getResources().getDisplayMetrics().density);
    }

    // Creates a round border overlay for the puzzle area.
    private Drawable getPuzzleBorderDrawable() {
        // Use GradientDrawable for a transparent overlay with a visible border.
        GradientDrawable borderDrawable = new GradientDrawable();
        borderDrawable.setCornerRadius(dpToPx(getContext(), 3)); // Rounded corners
        borderDrawable.setColor(Color.TRANSPARENT);
        borderDrawable.setStroke(dpToPx(getContext(), 1), Color.WHITE);
        return borderDrawable;
    }

    /**
     * Clears existing children first so a repeated call does not stack a second set of views. The
     * addView order sets the rows from top to bottom: a 200 dp picture area, a 40 dp hint line,
     * then the track.
     */
    private void setupUi(Context context) {
        removeAllViews();

        // Puzzle area
        RelativeLayout puzzleLayout = new RelativeLayout(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, dpToPx(context, 200));
        puzzleLayout.setLayoutParams(layoutParams);
        // Hardware layer for the puzzle area
        puzzleLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        backgroundView = new ImageView(context);
        // CENTER_CROP fills the area and crops the overflow; setupPuzzlePosition repeats the same
        // math (the larger scale and a centred offset) to map view positions back to bitmap
        // pixels.
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        puzzleLayout.addView(backgroundView, bgParams);

        holeView = new ImageView(context);
        // Hole and piece start at the top-left at piece size; setupPuzzlePosition later moves them
        // by changing their margins.
        RelativeLayout.LayoutParams holeParams = new RelativeLayout.LayoutParams(pieceWidth, pieceHeight);
        holeParams.leftMargin = 0;
        holeParams.topMargin = 0;
        holeView.setLayoutParams(holeParams);
        // Use the round border drawable for the puzzle area.
        holeView.setBackground(getPuzzleBorderDrawable());
        // Add elevation/shadow
        holeView.setElevation(6.0F);
        holeView.setVisibility(View.VISIBLE);
        puzzleLayout.addView(holeView);

        pieceView = new ImageView(context);
        RelativeLayout.LayoutParams pieceParams = new RelativeLayout.LayoutParams(pieceWidth, pieceHeight);
        pieceParams.leftMargin = 0;
        pieceParams.topMargin = 0;
        pieceView.setLayoutParams(pieceParams);
        // FIT_XY stretches the cut, which is cutWidth by cutHeight bitmap pixels, to the
        // pieceWidth by pieceHeight view. The elevation of 10 is higher than the hole's 6, which
        // keeps the piece drawn above the hole border.
        pieceView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Add elevation/shadow for puzzle piece
        pieceView.setElevation(10.0F);
        pieceView.setVisibility(View.VISIBLE);
        // Hardware layer for movement
        pieceView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        puzzleLayout.addView(pieceView);

        addView(puzzleLayout);

        // Create hint text
        hintText = new TextView(context);
        LayoutParams textParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, dpToPx(context, 40));
        textParams.topMargin = dpToPx(context, 10);
        hintText.setLayoutParams(textParams);
        // setupPuzzlePosition and resetSlider set this same hint string again, so a change must be
        // made in all three places.
        hintText.setText("向右滑动完成拼图");
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        hintText.setTextColor(Color.WHITE);
        hintText.setGravity(Gravity.CENTER);
        addView(hintText);

        // Create slider track
        trackLayout = new FrameLayout(context);
        LayoutParams trackParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, trackHeight);
        trackParams.setMargins(0, dpToPx(context, 10), 0, dpToPx(context, 20));
        trackLayout.setLayoutParams(trackParams);
        // Rounded track background
        if (trackBackground == null) {
            // Half the height gives fully rounded ends; the null check keeps an existing drawable
            // if setupUi runs again.
            int cornerRadius = trackHeight / 2;
            trackBackground = new GradientDrawable();
            trackBackground.setCornerRadius(cornerRadius);
            trackBackground.setColor(0xFFF0F0F0); // Light gray background
        }
        trackLayout.setBackground(trackBackground);
        // Hardware layer for the track
        trackLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        addView(trackLayout);

        // Add slider thumb
        thumbView = new View(context);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(thumbWidth, thumbHeight);
        thumbView.setLayoutParams(frameParams);
        if (trackDrawable == null) {
            // Same rounding rule for the thumb, using its own height.
            int cornerRadius = thumbHeight / 2;
            trackDrawable = new GradientDrawable();
            trackDrawable.setCornerRadius(cornerRadius);
            trackDrawable.setColor(0xFFFFFFFF); // White thumb
        }
        thumbView.setBackground(trackDrawable);
        // Add elevation/shadow for thumb
        thumbView.setElevation(4.0F);
        // Hardware layer for dragging
        thumbView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        thumbView.setWillNotDraw(false);
        trackLayout.addView(thumbView);

        // Set up touch listener for the thumb
        thumbView.setOnTouchListener(new SlideVerifyTouchListener(this, 0));

        thumbView.setClickable(true);
        thumbView.setFocusable(true);
    }

    public void setOnVerifyListener(OnVerifyListener listener) {
        this.verifyListener = listener;
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        // A null bitmap returns before any reset, which leaves the current puzzle as it is.
        if (bitmap == null) {
            Log.w(LOG_TAG, "Background bitmap is null");
            return;
        }

        // Reset puzzle state
        puzzleReady = false;
        // The reset runs before the size check, so a bitmap that is too small still leaves the old
        // puzzle disabled with puzzleReady false, while backgroundBitmap keeps the old picture.
        dragging = false;
        thumbView.setTranslationX(0);
        pieceView.setTranslationX(0);
        dragX = 0;
        // Reset piece position (use RelativeLayout.LayoutParams)
        if (pieceView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            // Only leftMargin is reset for the piece; its topMargin keeps the last row until
            // setupPuzzlePosition sets it again.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) pieceView.getLayoutParams();
            lp.leftMargin = 0;
            lp.width = pieceWidth;
            lp.height = pieceHeight;
            pieceView.setLayoutParams(lp);
        }
        if (holeView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holeView.getLayoutParams();
            lp.leftMargin = 0;
            lp.topMargin = 0;
            lp.width = pieceWidth;
            lp.height = pieceHeight;
            holeView.setLayoutParams(lp);
        }

        // Ensure bitmap is valid
        if (bitmap.getWidth() < pieceWidth || bitmap.getHeight() < pieceHeight) {
            // Rejects a bitmap narrower or shorter than the piece size; the background view is not
            // updated in that case.
            Log.w(LOG_TAG, "Background bitmap too small");
            return;
        }

        // Recycle previous piece bitmap if exists
        if (pieceBitmap != null && !pieceBitmap.isRecycled()) {
            // The image is cleared before recycle so the ImageView never draws a recycled bitmap.
            pieceView.setImageBitmap(null);
            pieceBitmap.recycle();
            pieceBitmap = null;
        }

        // Set background bitmap
        backgroundBitmap = bitmap;
        // Only the background shows at this point; the hole and piece keep their reset positions
        // until the posted setup runs.
        backgroundView.setImageBitmap(bitmap);

        // Setup puzzle position once the parent is laid out
        ViewParent parent = backgroundView.getParent();
        // post queues the setup behind pending layout work. If the parent still measures zero,
        // setupPuzzlePosition returns and puzzleReady stays false. If the parent is not a View,
        // nothing is scheduled.
        if (parent instanceof View) {
            // The branch of TaskRunnable kind 8, held here as a lambda (that class mixes library lambdas).
            ((View) parent).post(() -> applyPuzzleBitmap(this, bitmap));
        }
    }

    /**
     * Places the hole in view pixels and cuts the piece in bitmap pixels, converting between them
     * with the same centre-crop scale and offset that backgroundView uses, so the piece shows the
     * part of the picture under the hole.
     */
    private void setupPuzzlePosition(Bitmap bitmap) {
        ViewParent viewParent = backgroundView.getParent();
        if (!(viewParent instanceof View)) return;
        View parent = (View) viewParent;

        int imgWidth = parent.getWidth();
        int imgHeight = parent.getHeight();

        // A zero size means the area is not laid out yet; returning here leaves the earlier puzzle
        // fields unchanged.
        if (imgWidth <= 0 || imgHeight <= 0) return;

        try {
            // Scale factors
            float scale = Math.max((float)imgWidth / bitmap.getWidth(), (float)imgHeight / bitmap.getHeight());
            scaleX = scale;
            scaleY = scale;
            // The offset is negative when the scaled picture overflows. Here offsetX = (1000 -
            // 1000) / 2 = 0 and offsetY = (400 - 600) / 2 = -100, the part cropped off the top.
            float offsetX = (imgWidth - bitmap.getWidth() * scale) / 2f;
            float offsetY = (imgHeight - bitmap.getHeight() * scale) / 2f;
            // Bitmap pixels covered by one piece: a 120 px piece at scale 2.0 cuts 60 px. The
            // minimum of 1 keeps createBitmap from getting a zero size.
            int cutWidth = Math.max(1, Math.round(pieceWidth / scaleX));
            int cutHeight = Math.max(1, Math.round(pieceHeight / scaleY));

            // Add safe margins
            int margin = dpToPx(getContext(), 5);
            // Keeps the hole at least margin pixels from each edge. With a 1000 px area, a 120 px
            // piece and a 15 px margin, maxX is 865 and randomX falls between 15 and 864.
            int maxX = imgWidth - pieceWidth - margin;
            int maxY = imgHeight - pieceHeight - margin;

            // Returns without changing any state when the area cannot fit a piece plus both
            // margins.
            if (maxX <= margin || maxY <= margin) return;

            // Random puzzle position
            int randomX = margin + (int)(Math.random() * (maxX - margin));
            int randomY = margin + (int)(Math.random() * (maxY - margin));

            // Constrain to image boundaries
            randomX = Math.max(0, Math.min(randomX, imgWidth - pieceWidth));
            randomY = Math.max(0, Math.min(randomY, imgHeight - pieceHeight));

            // Set initial drag position
            dragX = randomX;

            // Convert to real image coordinates
            puzzleX = (int)((randomX - offsetX) / scaleX);
            // Maps the view position back into the bitmap, so randomX 600 at scaleX 2 with no
            // crop offset gives puzzleX 300.
            puzzleY = (int)((randomY - offsetY) / scaleY);

            // Fix piece position to stay on image
            puzzleX = Math.max(0, Math.min(puzzleX, bitmap.getWidth() - cutWidth));
            puzzleY = Math.max(0, Math.min(puzzleY, bitmap.getHeight() - cutHeight));

            // Update puzzle rect
            puzzleRect = new Rect(puzzleX, puzzleY, puzzleX + cutWidth, puzzleY + cutHeight);

            // Create piece bitmap
            pieceBitmap = Bitmap.createBitmap(bitmap, puzzleX, puzzleY, cutWidth, cutHeight);
            pieceView.setImageBitmap(pieceBitmap);

            // 清除 holeView 的图像，只显示边框（拼图区域内）
            holeView.setImageBitmap(null); // 清除图像，只显示透明背景和边框

            // Position hole using RelativeLayout.LayoutParams
            RelativeLayout.LayoutParams holeParams = (RelativeLayout.LayoutParams) holeView.getLayoutParams();
            // The hole sits at the random spot, while the piece below starts at the left edge on
            // the same row, so only a horizontal move separates them.
            holeParams.leftMargin = randomX;
            holeParams.topMargin = randomY;
            holeParams.width = pieceWidth;
            holeParams.height = pieceHeight;
            holeView.setLayoutParams(holeParams);

            // Position piece using RelativeLayout.LayoutParams
            RelativeLayout.LayoutParams pieceParams = (RelativeLayout.LayoutParams) pieceView.getLayoutParams();
            pieceParams.leftMargin = 0;
            pieceParams.topMargin = randomY;
            pieceParams.width = pieceWidth;
            pieceParams.height = pieceHeight;
            pieceView.setLayoutParams(pieceParams);
            // Ensure piece starts at origin
            pieceView.setTranslationX(0);

            // Update hint text
            hintText.setText("向右滑动完成拼图");
            hintText.setTextColor(Color.WHITE);

            // Mark puzzle as ready
            puzzleReady = true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error in setupPuzzlePosition", e);
            // Any failure leaves the view not ready and without a rect, so the attach and size
            // hooks do not try to rebuild it.
            puzzleReady = false;
            puzzleRect = null;
        }
    }

    // Recycle piece bitmap in onDetachedFromWindow() to prevent memory leaks
    @Override
    public final void onDetachedFromWindow() {
        // Only the piece is released; backgroundBitmap and puzzleReady are kept so
        // onAttachedToWindow can cut a new piece.
        super.onDetachedFromWindow();
        if (pieceBitmap != null && !pieceBitmap.isRecycled()) {
            pieceView.setImageBitmap(null);
            pieceBitmap.recycle();
            pieceBitmap = null;
        }
    }

    // Rebuilds the piece released on detach when the view is attached again.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This condition matches the state onDetachedFromWindow leaves behind. resetSlider then
        // reruns setupPuzzlePosition, so the hole moves to a new random spot rather than its old
        // one.
        if (backgroundBitmap != null && puzzleReady && pieceBitmap == null) {
            post(() -> resetSlider(this));
        }
    }

    // Posts a puzzle update when the layout size changes.
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (backgroundBitmap != null && puzzleReady) {
            // Posts only on a real size change and only once a puzzle is ready, because the hole's
            // view-pixel position depends on the area size.
            if (w != oldw || h != oldh) {
                post(new LoginSlideVerifyAction(this, 0));
            }
        }
    }

    // --- Static helpers that modify the view's puzzle state. ---

    public static void reapplyPuzzlePosition(LoginSlideVerifyView view) {
        // Reruns setup with the stored picture, which also picks a new random spot; does nothing
        // before a background is set.
        if (view.backgroundBitmap != null) {
            view.setupPuzzlePosition(view.backgroundBitmap);
        }
    }

    public static void applyPuzzleBitmap(LoginSlideVerifyView view, Bitmap bitmap) {
        // Uses the bitmap passed in rather than the stored field, so the call posted by
        // setBackgroundBitmap works on that exact bitmap.
        view.setupPuzzlePosition(bitmap);
    }

    public static void resetSlider(LoginSlideVerifyView view) {
        // Returns the thumb and piece to the start and restores the hint, then rebuilds the
        // puzzle; puzzleReady and dragX are left for setupPuzzlePosition to set.
        view.dragging = false;
        view.thumbView.setTranslationX(0);
        view.pieceView.setTranslationX(0);
        if (view.pieceView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.pieceView.getLayoutParams();
            lp.leftMargin = 0;
            lp.width = view.pieceWidth;
            lp.height = view.pieceHeight;
            view.pieceView.setLayoutParams(lp);
        }
        view.hintText.setText("向右滑动完成拼图");
        view.hintText.setTextColor(Color.WHITE);
        if (view.backgroundBitmap != null) {
            view.setupPuzzlePosition(view.backgroundBitmap);
        }
    }
}
