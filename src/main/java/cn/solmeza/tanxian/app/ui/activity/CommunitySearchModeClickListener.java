/*
 * Turns a click into a search-mode change on the owning CommunitySearchActivity. The index is
 * fixed when the listener is built, and it alone decides which of three modes gets applied.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.view.View;

/**
 * 社区搜索：切换搜索模式（内容、路线、MASTER）
 */
public final class CommunitySearchModeClickListener implements View.OnClickListener
{
   public final /* synthetic */ int index;
   public final /* synthetic */ CommunitySearchActivity activity;

   public /* synthetic */ CommunitySearchModeClickListener(CommunitySearchActivity activity, int index)
   {
      this.index = index; this.activity = activity;
   }

   @Override
   public final void onClick(View v)
   {  int i = index; CommunitySearchActivity a = activity;
      // Index 0 selects CONTENT and 1 selects ROUTE. Every other value, negative ones included,
      // falls to MASTER, so a new mode needs its own case placed before default.
      switch(i) {
         case 0:
            
            int i2 = CommunitySearchActivity.DEFAULT_FLAG;
            a.switchMode(CommunitySearchMode.CONTENT);
            break;
         case 1:

            int i3 = CommunitySearchActivity.DEFAULT_FLAG;
            a.switchMode(CommunitySearchMode.ROUTE);
            break;
         default:

            int i4 = CommunitySearchActivity.DEFAULT_FLAG;
            a.switchMode(CommunitySearchMode.MASTER);
            break;
      }
   }
}
