/*
 * Hosts the tile bag screen: its fragment is created through AppStateProvider once app state is
 * ensured initialized, and the activity finishes when the fragment reports a dismiss.
 */
package com.meldelix.words.ui.game;

import android.os.Bundle;

import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.AppStateProvider;

public class TileBagActivity extends BaseActivity implements TileBagDismissListener
{

   @Override
   public void onCreate(final Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(createContentView());
      setUpViews();
   }

   @Override
   protected final BaseFragment createFragment()
   {
      AppStateProvider.ensureInitialized();
      return AppStateProvider.createTileBagFragment();
   }
   
   @Override
   public final void onDismiss()
   {
      // Closing the bag, by its button or because counts are missing, ends the activity.
      finish();
   }

}
