/*
 * Applies a tab choice on OperationRecordsActivity. It stores the tab's type, redraws the tabs
 * with the list captured at construction, and asks the view model to reload records for that type.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.view.View;

import cn.solmeza.tanxian.app.ui.viewmodel.OperationRecordsViewModel;

import java.util.List;
import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;

/**
 * 操作记录-选择记录类型
 */
public final class OperationTabClickListener implements View.OnClickListener
{
   public final /* synthetic */ OperationRecordsActivity activity;
   public final /* synthetic */ OperationRecordsActivity.OperationTab tab;
   public final /* synthetic */ List items;

   public /* synthetic */ OperationTabClickListener(OperationRecordsActivity activity, OperationRecordsActivity.OperationTab tab, List items)
   {
      this.activity = activity; this.tab = tab; this.items = items;
   }

   @Override
   public final void onClick(View v)
   {
      OperationRecordsActivity activity = this.activity;
      OperationRecordsActivity.OperationTab tab = this.tab;
      List items = this.items;

      int i = OperationRecordsActivity.DEFAULT_TYPE;

      int i2 = tab.getType();
      // selectedType is written before updateTabs and the reload, so both of them, and anything
      // that reads the field later, see the new type.
      activity.selectedType = i2;
      activity.updateTabs(i2, items);

      // recordCode is read at click time rather than at construction, so the load always gets the
      // activity's current value together with the selected type.
      String busNo = activity.recordCode;
      ((OperationRecordsViewModel) ((BaseVmActivity) activity).getViewModel()).loadRecords(i2, busNo);
   }
}
