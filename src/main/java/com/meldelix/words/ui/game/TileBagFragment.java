/*
 * Supplies tile bag counts from the current game's data to a TileBagView and forwards its close to
 * the hosting TileBagDismissListener. The fragment acts as both the view's data source and its
 * close listener, and it reads the counts fresh from the game manager on every request.
 */
package com.meldelix.words.ui.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.utils.ViewUtils;
import com.meldelix.words.R;
import com.meldelix.words.core.WordsGameManager;
import com.meldelix.words.model.Letter;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.ui.base.BaseFragment;

import java.util.Map;

public class TileBagFragment extends BaseFragment implements TileBagDataSource, TileBagCloseListener
{

   private TileBagView tileBagView;
   
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      Map<Letter, Integer> counts = ((WordsGameManager) AppServices.getGameManager()).getGameData().getTileBagCounts();
      
      // Dismiss when there are no tile counts
      if (counts == null)
      {
         this.onClose();
      }
      else
      {
         ToyboxServices.getAnalytics().trackEvent("item", "tile_bag", "modal_displayed", null, null, null, null);
      }
   }
   
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      View rootView = inflater.inflate(R.layout.wwf_tile_bag_fragment, container, false);
      this.tileBagView = (TileBagView) rootView.findViewById(R.id.tile_bag_dialog_view);
      this.tileBagView.setDataSource(this);
      this.tileBagView.setCloseListener(this);
      // The wiring must come before refresh, since TileBagView.refresh does nothing without a data
      // source.
      this.tileBagView.refresh();
      return rootView;
   }
   
   @Override
   public void onDestroy()
   {
      super.onDestroy();
      
      ViewUtils.releaseView(this.tileBagView);
   }

   @Override
   public final void onClose()
   {
      // The host is cast to TileBagDismissListener, so it must implement that interface, as
      // TileBagActivity does.
      if ((TileBagDismissListener) super.getHost() != null)
      {
         ((TileBagDismissListener) super.getHost()).onDismiss();
      }
   }

   @Override
   public final Map<Letter, Integer> getTileCounts()
   {
      return ((WordsGameManager) AppServices.getGameManager()).getGameData().getTileBagCounts();
   }

}
