/*
 * Touch listener shared by three screens, chosen by kind. Kind 0 drives LoginSlideVerifyView's
 * slide puzzle. A press records the start x and begins a drag. A move slides the thumb along its
 * track and moves the puzzle piece in proportion. A release or cancel fixes the piece in place and
 * compares its position with the view's dragX. A match reports success to the listener; a mismatch
 * shows a failure message and posts a LoginSlideVerifyAction one second later. Kind 1 records on
 * press whether MainActivity's toggle is checked. Other kinds let the touch pass on.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solmeza.tanxian.app.databinding.ActivityMainBinding;
import cn.solmeza.tanxian.app.ui.activity.MainActivity;
import cn.solmeza.tanxian.app.ui.widget.LoginSlideVerifyView;


public final class SlideVerifyTouchListener implements View.OnTouchListener {
   public final int kind;
   public final KeyEvent.Callback target;

   public SlideVerifyTouchListener(KeyEvent.Callback target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int kind = this.kind;
      KeyEvent.Callback target = this.target;
      boolean handled;
      switch(kind) {
         case 0:
            // Kind 0 consumes the touch only while puzzleReady is set; otherwise it returns false
            // and the touch passes on.
            handled = false;
            LoginSlideVerifyView verifyView = (LoginSlideVerifyView)target;
            if (verifyView.puzzleReady) {
               touch: {
                  // A null event skips all handling, but the method still returns true while the
                  // puzzle is ready.
                  if (event != null) {
                     int action = event.getAction();
                     if (action != 0) {
                        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL. Both end the drag the same
                        // way.
                        if (action == 1 || action == 3) {
                           // Only a release that ends an active drag is judged. A release with no
                           // prior press just clears dragging.
                           if (verifyView.dragging) {
                              // Turn the drag offset into a layout margin
                              if (verifyView.pieceView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                                 RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)verifyView.pieceView.getLayoutParams();
                                 // Math.round turns the float translation into whole pixels, so
                                 // 123.6 becomes a leftMargin of 124. The translation is then
                                 // reset to 0 so the piece is not shifted twice.
                                 layoutParams.leftMargin = Math.round(verifyView.pieceView.getTranslationX());
                                 verifyView.pieceView.setLayoutParams(layoutParams);
                                 verifyView.pieceView.setTranslationX(0.0F);
                              }

                              // Without the background bitmap or puzzle rect no verdict is given,
                              // and the drag just ends.
                              if (verifyView.backgroundBitmap != null && verifyView.puzzleRect != null) {
                                 float pieceX;
                                 if (verifyView.pieceView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                                    // pieceX is read back from the margin just set. If the params
                                    // are not RelativeLayout params, the piece is taken to be at
                                    // 0.
                                    pieceX = (float)((RelativeLayout.LayoutParams)verifyView.pieceView.getLayoutParams()).leftMargin;
                                 } else {
                                    pieceX = 0.0F;
                                 }

                                 float tolerance = verifyView.margin;
                                 float allowedDistance;
                                 if (verifyView.dragX > 0.0F) {
                                    // The tolerance grows by 1% of dragX, capped at 2dp. With
                                    // margin 10, dragX 150 and 2dp converting to 6px, it is 10 +
                                    // min(6, 1.5) = 11.5.
                                    allowedDistance = tolerance + Math.min((float)LoginSlideVerifyView.dpToPx(verifyView.getContext(), 2), verifyView.dragX * 0.01F);
                                 } else {
                                    allowedDistance = tolerance;
                                 }

                                 // With pieceX 140 and dragX 150, the distance is 10. That is
                                 // within 11.5, so the check succeeds.
                                 float distance = Math.abs(pieceX - verifyView.dragX);
                                 TextView statusText = verifyView.hintText;
                                 if (distance <= allowedDistance) {
                                    statusText.setText("验证成功");
                                    verifyView.hintText.setTextColor(-16711936);
                                    LoginSlideVerifyView.OnVerifyListener listener = verifyView.verifyListener;
                                    if (listener != null) {
                                       listener.onSuccess();
                                    }
                                 } else {
                                    statusText.setText("验证失败，重新生成拼图");
                                    verifyView.hintText.setTextColor(-65536);
                                    // The follow-up action is posted 1000 ms later, so the failure
                                    // message shows first.
                                    verifyView.postDelayed(new LoginSlideVerifyAction(verifyView, 1), 1000L);
                                 }
                              }
                           }

                           // dragging is cleared on every release or cancel, whatever the verdict,
                           // so later moves are ignored until a new press.
                           verifyView.dragging = false;
                           break touch;
                        } else if (action == 2) {
                           if (!verifyView.dragging) {
                              break touch;
                           }

                           float rawX = event.getRawX();
                           // The thumb moves by the change in raw screen x since the last event,
                           // so lastRawX is updated on every move, even when the move stops below.
                           float deltaX = rawX - verifyView.lastRawX;
                           verifyView.lastRawX = rawX;
                           int trackWidth = verifyView.trackLayout.getWidth();
                           // A track with width 0, for example before layout, stops the move here.
                           if (trackWidth <= 0) {
                              break touch;
                           }

                           // A track of 600 and a thumb of 100 allow offsets 0 to 500. A thumb at
                           // least as wide as the track leaves no room, and the move is dropped.
                           float maxOffset = (float)trackWidth - verifyView.thumbWidth;
                           if (maxOffset <= 0.0F) {
                              break touch;
                           }

                           // The offset is clamped to the track. From 450 with a delta of 80, it
                           // stops at 500.
                           float offset = Math.max(0.0F, Math.min(verifyView.thumbView.getTranslationX() + deltaX, maxOffset));
                           verifyView.thumbView.setTranslationX(offset);
                           ViewParent parent = verifyView.backgroundView.getParent();
                           if (parent instanceof View && verifyView.dragX > 0.0F) {
                              // Move the piece in proportion to the thumb, kept inside the parent
                              int parentWidth = ((View)parent).getWidth();
                              float limit = (float)parentWidth;
                              float targetX = verifyView.dragX;
                              limit -= verifyView.pieceWidth;
                              // The piece travels offset/maxOffset of the way to dragX, capped by
                              // dragX and by the parent width minus the piece width. An offset of
                              // 250 of 500 with dragX 150 puts the piece at 75.
                              float pieceOffset = Math.max(0.0F, Math.min(offset / maxOffset * targetX, Math.min(targetX, limit)));
                              verifyView.pieceView.setTranslationX(pieceOffset);
                              break touch;
                           }
                           break touch;
                        }
                     } else {
                        // Action 0 is ACTION_DOWN, which starts a drag from the current raw x.
                        verifyView.lastRawX = event.getRawX();
                        verifyView.dragging = true;
                     }
                  }
               }

               handled = true;
            }
            break;
         case 1:
            MainActivity activity = (MainActivity)target;
            int action = event.getAction();
            if (action == 0) {
               // The toggle's checked state is recorded at ACTION_DOWN, before any click acts on
               // it. ACTION_CANCEL resets the record to false, and ACTION_UP leaves it unchanged.
               activity.setWasCheckedOnTouch(((ActivityMainBinding)activity.getBinding()).toggleButton.isChecked());
            } else if (action == 3) {
               activity.setWasCheckedOnTouch(false);
            }

            // Returning false lets the view's own touch handling still run.
            handled = false;
            break;
         default:
            // SearchView's own content touch lambda is private to Material; the touch is passed on.
            handled = false;
      }

      return handled;
   }
}
