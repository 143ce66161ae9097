/*
 * Moves to a page of the main game list. If the current activity is a Words2UXActivity already
 * showing its main UI, it switches pages in place; otherwise it starts the GameList activity and
 * passes the page and a show-main-UI flag as extras.
 */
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
      // With no activity attached, the call does nothing.
      if(activity != null) {
         if(activity instanceof Words2UXActivity) {
            Words2UXActivity uxActivity = (Words2UXActivity)activity;
            if(uxActivity.isMainUIVisible()) {
               if(page != null) {
                  uxActivity.setPage(page, true);
               }

               // A null page still returns here, so the visible page stays the same and nothing is
               // started.
               return;
            }
         }

         // The flags reuse an existing GameList instead of stacking another.
         Intent intent = new Intent(activity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
         if(page != null) {
            intent.putExtra("PAGE_TO_SHOW", page);
         }

         intent.putExtra("SHOW_MAIN_UI", true);
         activity.startActivity(intent);
      }

   }
}
