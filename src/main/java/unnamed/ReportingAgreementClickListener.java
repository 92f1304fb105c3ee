/*
 * Handles the clicks on the report agreement confirmation screen, and the action code picks the
 * button. Code 0 closes the screen, code 1 tries to continue to authentication, and any other code
 * toggles the activity's loaded flag and mirrors it into binding field d. Continuing needs a
 * non-empty agreement list, every agreement at status 1, and d checked. Each failed check shows a
 * toast and leaves the screen open.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.solmeza.tanxian.app.data.model.ThreeAgreementBean;
import cn.solmeza.tanxian.app.databinding.ActivityReportingConfirmationAgreementBinding;
import cn.solmeza.tanxian.app.ui.activity.ReportingAuthenticationActivity;
import cn.solmeza.tanxian.app.ui.activity.ReportingConfirmationAgreementActivity;

import java.util.Collection;
import java.util.Iterator;

public final class ReportingAgreementClickListener implements View.OnClickListener {
   public final int action;
   public final ReportingConfirmationAgreementActivity activity;

   public ReportingAgreementClickListener(ReportingConfirmationAgreementActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if (this.action != 0) {
         if (this.action != 1) {
            ReportingConfirmationAgreementActivity activity = this.activity;
            // XOR with true flips the flag, and d is then set from the flag so the two stay in
            // step.
            activity.loaded = activity.loaded ^ true;
            ((ActivityReportingConfirmationAgreementBinding)this.activity.getBinding()).d.setChecked(this.activity.loaded);
         } else {
            Collection agreements = (Collection)this.activity.agreements;
            // An empty list cannot be confirmed, and it gets the same toast as an unaccepted
            // agreement.
            if (agreements.isEmpty() ^ true) {
               Iterable agreementList = (Iterable)this.activity.agreements;
               if (!(agreementList instanceof Collection) || ((Collection)agreementList).isEmpty() ^ true) {
                  Iterator iterator = agreementList.iterator();

                  // every agreement must be accepted
                  while(true) {
                     boolean hasNext = iterator.hasNext();
                     if (!hasNext) {
                        break;
                     }

                     ThreeAgreementBean bean = (ThreeAgreementBean)iterator.next();
                     int status = bean.getStatus();
                     // The first agreement not at status 1 stops both the loop and the click.
                     if (status != 1) {
                        this.activity.showToast("\u8bf7\u540c\u610f\u5168\u90e8\u534f\u8bae");
                        return;
                     }
                  }
               }

               boolean checked = ((ActivityReportingConfirmationAgreementBinding)this.activity.getBinding()).d.isChecked();
               if (!checked) {
                  this.activity.showToast("\u8bf7\u5148\u9605\u8bfb\u5e76\u540c\u610f\u534f\u8bae");
               } else {
                  int reportId = this.activity.reportId;
                  // The report id goes to the authentication screen under the extra key id. This
                  // screen then finishes, so back navigation skips it.
                  Intent intent = (new Intent(this.activity, ReportingAuthenticationActivity.class)).putExtra("id", reportId);
                  this.activity.startActivity(intent);
                  this.activity.finish();
               }
            } else {
               this.activity.showToast("\u8bf7\u540c\u610f\u5168\u90e8\u534f\u8bae");
            }
         }
      } else {
         this.activity.finish();
      }

   }
}
