/*
 * String callback for the profile settings screen that passes entered text to the screen's
 * MineProfileSettingsViewModel. Kind 0 saves it as the nickname and any other kind saves it as the
 * mark, and the callback always returns Unit.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import cn.solmeza.tanxian.app.ui.activity.mine.MineProfileSettingsActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.MineProfileSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileSettingsStringAction implements Function1 {
   public final int kind;
   public final MineProfileSettingsActivity activity;

   public ProfileSettingsStringAction(MineProfileSettingsActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      MineProfileSettingsActivity activity = this.activity;
      Unit unit = Unit.INSTANCE;
      // The cast throws ClassCastException for a non-String value.
      String text = (String)value;
      switch(kind) {
         case 0:
            // getClass() throws NullPointerException for null text before the view model is
            // reached.
            text.getClass();
            ((MineProfileSettingsViewModel)((BaseVmActivity) activity).getViewModel()).saveNickname(text);
            break;
         default:
            text.getClass();
            ((MineProfileSettingsViewModel)((BaseVmActivity) activity).getViewModel()).saveMark(text);
      }

      return unit;
   }
}
