/*
 * Hosts the need-a-hand fragment and closes the screen either when the fragment reports a used
 * powerup through onFailure or when the store returns a completed purchase.
 */
package com.meldelix.words.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.core.WordsConfig;
import com.meldelix.words.ui.store.StoreProductKey;
import com.meldelix.words.ui.store.WordsStoreSuccessActivity;

public class NeedAHandActivity extends BaseActivity implements StoreFailureHost
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(getContentLayoutId());
    
    initViews();
  }

  @Override
  protected final BaseFragment createFragment()
  {
    return new NeedAHandFragment();
  }

  @Override
  public final void onFailure()
  {
    finish();
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Runs for any result, first passing the progress dialog id, which the fragment showed before
    // launching the store, to the fragment's updateDialog.
    getFragment().updateDialog(RivalItem.Progress.ordinal());

    // Check to see if the requested purchase was successful.
    if ((requestCode == 2003) && (resultCode == Activity.RESULT_OK) && (data != null))
    {
      // Reached only for a RESULT_OK reply with data to request 2003, the code NeedAHandFragment
      // launches the store with; any other result leaves this screen open.
      Bundle b = data.getExtras();
      
      // Check the purchased product ID
      String productId = b.getString(StoreProductKey.ProductId.name());
      // WordsConfig must also report the product as purchased; a reply without a product id does
      // nothing.
      if (productId != null && WordsConfig.isProductPurchased(productId))
      {
        // Launch success activity.
        Intent newIntent = new Intent(this, WordsStoreSuccessActivity.class);
        startActivity(newIntent);
        
        // Finish the need-a-hand activity.
        finish();
      }
    }
  }
}
