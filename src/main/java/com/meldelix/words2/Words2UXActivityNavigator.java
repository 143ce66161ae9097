package com.meldelix.words2;

import android.content.Intent;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class Words2UXActivityNavigator extends BaseNavigator<Integer> {
   @Inject
   public Words2UXActivityNavigator(Words2UXBaseActivity activity) {
      super(activity);
   }

   @Override
   public void execute(Integer page) {
      Words2UXBaseActivity activity = this.getActivity();
      if(activity != null) {
         if(activity instanceof Words2UXActivity) {
            Words2UXActivity uxActivity = (Words2UXActivity)activity;
            if(uxActivity.isMainUIVisible()) {
               if(page != null) {
                  uxActivity.setPage(page, true);
               }

               return;
            }
         }

         // 0x10000000 + 0x04000000 + 0x20000000 = 0x34000000 = 872415232, which reuses an existing
         // GameList instead of stacking another.
         Intent intent = new Intent(activity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
         // NEW_TASK | CLEAR_TOP | SINGLE_TOP
         intent.addFlags(872415232);
         if(page != null) {
            intent.putExtra("PAGE_TO_SHOW", page);
         }

         intent.putExtra("SHOW_MAIN_UI", true);
         activity.startActivity(intent);
      }

   }
}
