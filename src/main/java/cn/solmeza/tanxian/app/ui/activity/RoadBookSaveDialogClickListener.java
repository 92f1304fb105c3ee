/*
 * Handles the two buttons of the save dialog on the route-recording screen. Discarding drops the
 * recorded media and state and then closes the screen. Saving checks the trimmed title length,
 * refuses a second save while one is running, and then starts saving.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import cn.solmeza.tanxian.app.databinding.DialogRoadBookRecordSaveBinding;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordUiState;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordViewModel;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * 路线记录-保存对话框：保存路线或放弃路线
 */
public final class RoadBookSaveDialogClickListener implements View.OnClickListener
{
   public final /* synthetic */ boolean isSave;
   public final /* synthetic */ Dialog dialog;
   public final /* synthetic */ RoadBookRecordActivity activity;
   public final /* synthetic */ DialogRoadBookRecordSaveBinding binding;

   public /* synthetic */ RoadBookSaveDialogClickListener(boolean isSave, Dialog dialog, RoadBookRecordActivity activity,
                                             DialogRoadBookRecordSaveBinding binding)
   {
      this.isSave = isSave;this.dialog = dialog; this.activity = activity; this.binding = binding;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View v)
   {
      boolean z = this.isSave;
      Dialog dialog = this.dialog;
      RoadBookRecordActivity activity = this.activity;
      DialogRoadBookRecordSaveBinding binding = this.binding;

      int i = RoadBookRecordActivity.DEFAULT_FLAG;
      // Discard path: the dialog is dismissed first, then media, record and UI state are reset
      // before finish(), so the view model is already cleared by the time the activity goes away.
      if (!z) {
         dialog.dismiss();
         RoadBookRecordViewModel viewModel = activity.getViewModel();
         viewModel.deleteRecordMedia();
         viewModel.resetRecord();

         // 重置路线记录界面状态
         viewModel.resetUiState();
         activity.finish();
         return;
      }

      Editable editable = binding.titleInput.getText();
      // A null Editable becomes an empty string, which then fails the length check below and shows
      // the toast.
      String str2 = editable != null ? editable.toString() : null;
      if (str2 == null) {
         str2 = "";
      }
      CharSequence obj = StringsKt.trim(str2);
      
      String str3 = null;
      // Accepted lengths are 3 to 50 inclusive: 2 is rejected, 50 passes, 51 is rejected. The
      // length is measured on the trimmed value, while str2 is what goes to the save.
      if (3 > obj.length() || obj.length() >= 51) {
         str3 = "路线名称应为3～50个字之间";
      }
      if (str3 != null)
      {
         activity.showToast(str3);
         return;
      }
      
      // This check comes after validation, so a repeated tap with a valid title while a save is
      // running does nothing, while one with an invalid title still shows the toast.
      if (activity.saveInProgress) 
         return;

      // The loading state is turned on before saveRoute starts. The dialog is not dismissed on
      // this path, so it stays open while saving.
      activity.updateSaveLoading(binding, true);
      activity.saveRoute(str2);
   }
}
