/*
 * Opens HomeAddressSearchActivity so the user can pick an endpoint of a multi-node route. Before
 * launching, it records on HomeMultiRouteActivity whether the start or the end is being chosen.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.content.Intent;
import android.view.View;

import unnamed.HomeMultiRouteResultHandler;

/**
 * 多节点路线规划：选择起点或终点
 */
public final class HomeMultiRouteNodeClickListener implements View.OnClickListener
{
   public final /* synthetic */ int index;
   public final /* synthetic */ HomeMultiRouteActivity activity;

   public /* synthetic */ HomeMultiRouteNodeClickListener(HomeMultiRouteActivity activity, int index) {
      this.index = index; this.activity = activity;
   }

   @Override
   public final void onClick(View v)
   {
      int i = index;
      HomeMultiRouteActivity a = activity;
      // Index 0 marks START and any other index marks END. Both branches launch the same screen
      // with a HomeMultiRouteResultHandler built with 1, so pendingNodeTarget is the only thing
      // that tells them apart. It must therefore be set before launchForResult.
      switch (i) {
         case 0: {

            int i2 = HomeMultiRouteActivity.DEFAULT_FLAG;
            a.pendingNodeTarget = HomeMultiRouteActivity.RouteNodeTarget.START;
            
            Intent intent = new Intent(a, HomeAddressSearchActivity.class);
            a.launchForResult(intent, new HomeMultiRouteResultHandler(a, 1));
            break;
         }
         default: {

            int i3 = HomeMultiRouteActivity.DEFAULT_FLAG;
            a.pendingNodeTarget = HomeMultiRouteActivity.RouteNodeTarget.END;

            Intent intent = new Intent(a, HomeAddressSearchActivity.class);
            a.launchForResult(intent, new HomeMultiRouteResultHandler(a, 1));
            break;
         }
      }
   }
}
