/*
 * An activity for creating games that plays slide animations on entry and exit. It opens the
 * contact picker and the store for results, and passes a successful store purchase's product id to
 * its WordsCreateGamesFragment before the base class handles the result.
 */
package com.meldelix.words.ui.gameslist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.ui.gameslist.CreateGamesActivity;
import com.meldelix.words.R;
import com.meldelix.words.ui.store.StoreProductKey;

public class WordsCreateGamesActivity extends CreateGamesActivity implements CreateGamesHost {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The entry transition slides the new screen in from the right, and finish reverses it with
      // a slide out to the right.
      this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
   }

   @Override
   public void finish() {
      super.finish();
      this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
   }

   @Override
   public final void openContactPicker() {
      Intent intent = new Intent(this, ActivityRouter.getInstance().getContactPickerActivityClass());
      // Request code 1010 is not examined here; its result reaches super.onActivityResult
      // unchanged.
      this.startActivityForResult(intent, 1010);
   }

   public final void openStoreProduct(String productId) {
      Intent intent = new Intent(this, ActivityRouter.getInstance().getStoreActivityClass());
      // The product id is stored under the enum constant's name, and onActivityResult reads it
      // back from the result with the same key.
      intent.putExtra(StoreProductKey.ProductId.name(), productId);
      this.startActivityForResult(intent, 2003);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // The cast runs for every result, not only store results, so getCreateGamesFragment must
      // return a WordsCreateGamesFragment.
      WordsCreateGamesFragment fragment = (WordsCreateGamesFragment)this.getCreateGamesFragment();
      // Only a successful store result with data is passed to the fragment,
      // before the superclass handles it.
      if(requestCode == 2003 && resultCode == Activity.RESULT_OK && data != null) {
         fragment.onPurchaseCompleted(data.getStringExtra(StoreProductKey.ProductId.name()));
      }

      super.onActivityResult(requestCode, resultCode, data);
   }
}
