/*
 * Click handler for the rescue share dialog. Kinds 0, 1 and 2 each close the dialog, kind 3 calls
 * shareToWeChat(0) and any other kind calls shareToWeChat(1).
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueShareDialogFragment;

public final class RescueShareClickListener implements View.OnClickListener {
   public final int kind;
   public final RescueShareDialogFragment fragment;

   public RescueShareClickListener(RescueShareDialogFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      RescueShareDialogFragment fragment = this.fragment;
      switch(kind) {
         case 0:
            // dismissAllowingStateLoss still dismisses after the fragment's state has been saved;
            // plain dismiss would throw IllegalStateException there.
            fragment.dismissAllowingStateLoss();
            break;
         case 1:
            fragment.dismissAllowingStateLoss();
            break;
         case 2:
            fragment.dismissAllowingStateLoss();
            break;
         case 3:
            fragment.shareToWeChat(0);
            break;
         default:
            // Every kind above 3, and any negative kind, shares with argument 1.
            fragment.shareToWeChat(1);
      }

   }
}
