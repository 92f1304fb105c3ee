/*
 * Opens a picker for one of three route-recording settings on RoadBookRecordSettingsActivity. The
 * setting is chosen by the index fixed at construction.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.view.View;

import cn.solmeza.tanxian.app.data.model.RoadBookRouteSettingsBean;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * 路线记录设置-文本选项的点击事件，弹出对应选项的选择器
 */
public final class RoadBookRecordSettingsClickListener implements View.OnClickListener
{
   public final /* synthetic */ int index;
   public final /* synthetic */ RoadBookRecordSettingsActivity activity;

   public /* synthetic */ RoadBookRecordSettingsClickListener(RoadBookRecordSettingsActivity activity, int index)
   {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view)
   {
      int i = index;
      RoadBookRecordSettingsActivity a = activity;

      int z = RoadBookRecordSettingsActivity.DEFAULT_FLAG;
      // Index 0 picks the route-width options, index 1 the record-distance options, and any other
      // index the record-time options. Each case builds the same three things: a title from a
      // string resource, an option list, and a handler that names the activity method which
      // receives the chosen RoadBookRouteTargetItemBean. It then passes all three to showPicker.
      switch(i)
      {
        
         case 0:

            String title1 = a.getString(2131953134);

            RoadBookRouteSettingsBean bean1 = a.routeSettings;
            List list1 = null;
            // routeSettings may still be null when the user taps. In that case, or when the getter
            // returns null, the list falls back to EmptyList, so showPicker always gets a non-null
            // list, possibly an empty one.
            if(bean1 != null)
               list1 = bean1.getRouteWidthItems();
            if(list1 == null)
               list1 = EmptyList.INSTANCE;
            
            // The handler carries the activity as its receiver along with the method name and
            // descriptor. Renaming handleRouteWidthSelected or changing its parameter type means
            // updating these strings too.
            RoadBookRecordSettingsActivity$bindClickListeners$1$3$1 handler1
                  = new RoadBookRecordSettingsActivity$bindClickListeners$1$3$1(1, a,
                          RoadBookRecordSettingsActivity.class,
                          "handleRouteWidthSelected", "handleRouteWidthSelected(Lcn/solmeza/tanxian/app/data/model/RoadBookRouteTargetItemBean;)V",
                          0);

            a.showPicker(title1, list1, handler1);
            break;
            
         case 1:

            String title2 = a.getString(2131953124);

            RoadBookRouteSettingsBean bean2 = a.routeSettings;
            List list2 = null;
            if(bean2 != null)
               list2 = bean2.getRecordDistanceItems();
            if(list2 == null)
               list2 = EmptyList.INSTANCE;

            // The distance handler targets handleMinDistanceSelected; its name and descriptor must
            // stay in step with that method.
            RoadBookRecordSettingsActivity$bindClickListeners$1$4$1 handler2
                  = new RoadBookRecordSettingsActivity$bindClickListeners$1$4$1(1, a,
                         RoadBookRecordSettingsActivity.class,
                         "handleMinDistanceSelected", "handleMinDistanceSelected(Lcn/solmeza/tanxian/app/data/model/RoadBookRouteTargetItemBean;)V",
                         0);

            a.showPicker(title2, list2, handler2);
            break;
            
         default:

            String title3 = a.getString(2131953127);

            RoadBookRouteSettingsBean bean3 = a.routeSettings;
            List list3 = null;
            if(bean3 != null)
               list3 = bean3.getRecordTimeItems();
            if(list3 == null)
               list3 = EmptyList.INSTANCE;

            // The default branch routes selections to handleMinTimeSelected, and it also catches
            // any index other than 0 or 1.
            RoadBookRecordSettingsActivity$bindClickListeners$1$5$1 handler3
                  = new RoadBookRecordSettingsActivity$bindClickListeners$1$5$1(1, a,
                         RoadBookRecordSettingsActivity.class,
                         "handleMinTimeSelected", "handleMinTimeSelected(Lcn/solmeza/tanxian/app/data/model/RoadBookRouteTargetItemBean;)V",
                         0);

            a.showPicker(title3, list3, handler3);
            break;
      }
   }
}
