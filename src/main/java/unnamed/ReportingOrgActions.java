/*
 * Two-argument callback for the reporting organisation screen that receives a
 * ReportingPersonnelItemBean and its adapter position. Kind 0 shows a confirm dialog; on confirm,
 * the ReportingFormViewModel deletes that person using the category and code held by
 * AdventureReportingSessionManager. Any other kind toggles whether the person's phone number is
 * shown and redraws only that row, or asks the view model to load the number when none is held.
 * Both paths return Unit.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.solmeza.tanxian.app.data.model.ReportingCommonBean;
import cn.solmeza.tanxian.app.data.model.ReportingPersonnelItemBean;
import cn.solmeza.tanxian.app.manager.AdventureReportingSessionManager;
import cn.solmeza.tanxian.app.ui.fragment.ReportingOrgFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel;
import cn.solmeza.tanxian.baselib.ui.BaseVmFragment;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs;
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialogSpec;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ReportingOrgActions implements Function2 {
   public final int kind;
   public final ReportingOrgFragment fragment;

   public ReportingOrgActions(ReportingOrgFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object item, Object position) {
      int kind = this.kind;
      ReportingOrgFragment fragment = this.fragment;
      Unit unit = Unit.INSTANCE;
      ReportingPersonnelItemBean bean = (ReportingPersonnelItemBean)item;
      switch(kind) {
         case 0:
            ((Integer)position).getClass();
            // These getClass() calls act as null checks, so a null position or bean throws
            // NullPointerException right away.
            bean.getClass();
            Context context = fragment.requireContext();
            context.getClass();
            String title = fragment.getString(2131952798);
            String message = (String)Objects.requireNonNull(fragment.getString(2131952470));
            // Nothing is changed here; the fragment and the bean go to the dialog's confirm
            // action.
            // On confirm the person is removed from this report; a missing id is sent as 0 and a
            // missing session code as an empty string.
            CommonDialogs.INSTANCE.showConfirmDialog(context, new ConfirmDialogSpec(title, message, null, null, true, true, true), () -> {
               // The id, common bean and category are read when the user confirms, not when the
               // dialog opens, so they reflect the session at that moment.
               Integer personId = bean.getId();
               ReportingCommonBean common = AdventureReportingSessionManager.INSTANCE.getCommonBean();
               String code = common != null ? common.getCode() : null;
               ((ReportingFormViewModel) ((BaseVmFragment) fragment).getViewModel()).deletePerson(personId != null ? personId.intValue() : 0,
                       AdventureReportingSessionManager.INSTANCE.getCate(), code != null ? code : "");
               return Unit.INSTANCE;
            }, null);
            break;
         default:
            // Only the row at this position is refreshed, so other rows are not rebound.
            RecyclerView.Adapter adapter = fragment.personnelAdapter;
            // Unboxing throws NullPointerException for a null position.
            int index = (Integer)position;
            bean.getClass();
            // Toggle the phone number; fetch it first when it is not known yet
            if (bean.isPhoneVisible()) {
               // Hiding only clears the flag and redraws the row; nothing is fetched.
               bean.setPhoneVisible(false);
               adapter.notifyItemChanged(index);
            } else {
               String phone = bean.getPlainPhone();
               // A null, empty or whitespace-only number counts as unknown. For example, "  " goes
               // to loadPlainPhone instead of being shown.
               if (phone != null && !StringsKt.isBlank(phone)) {
                  bean.setPhoneVisible(true);
                  adapter.notifyItemChanged(index);
               } else {
                  ((ReportingFormViewModel) ((BaseVmFragment) fragment).getViewModel()).loadPlainPhone(bean, index);
               }
            }
      }

      return unit;
   }
}
