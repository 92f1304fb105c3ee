/*
 * Zero-argument callback for SafetyClassInfoActivity whose result type depends on kind. Kind 0
 * shows a toast from a string resource and returns Unit. Any other kind returns the
 * safety_class_detail_id int extra from the activity's Intent.
 */
package unnamed;

import cn.solmeza.tanxian.app.ui.activity.SafetyClassInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SafetyClassSupplier implements Function0<Object> {
   public final int kind;
   public final SafetyClassInfoActivity activity;

   public SafetyClassSupplier(SafetyClassInfoActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      SafetyClassInfoActivity activity = this.activity;
      Object result;
      switch(kind) {
         case 0:
            activity.showToast(activity.getString(2131951728));
            result = Unit.INSTANCE;
            break;
         default:
            // A missing extra yields 0. The int is boxed to an Integer because the method returns
            // Object.
            result = activity.getIntent().getIntExtra("safety_class_detail_id", 0);
      }

      return result;
   }
}
