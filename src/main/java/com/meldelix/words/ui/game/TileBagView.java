/*
 * Shows how many of each letter remain in the tile bag, with one icon and one count label per
 * letter plus the blank. refresh pulls a Letter-to-count map from the data source and styles each
 * pair as enabled or disabled, so the data source has to be set before refresh is called. The
 * close button calls the close listener and then records an analytics event.
 */
package com.meldelix.words.ui.game;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.words.R;
import com.meldelix.words.model.Letter;

import java.util.Map;

public class TileBagView extends RelativeLayout
{

   /**
    * Notified when the close button is pressed; while null, presses are ignored and no analytics
    * event is sent.
    */
   TileBagCloseListener closeListener;
   private TileBagDataSource dataSource;
   private Button closeButton;
   
   /**
    * Drawables and colours for letters with at least one tile left versus none; updateTile chooses
    * between the two sets.
    */
   private int enabledBackground = R.drawable.wwf_tile_bag_letter_enabled;
   private int disabledBackground = R.drawable.wwf_tile_bag_letter_disabled;
   private int enabledTextColor = Color.BLACK;
   private int disabledTextColor = Color.GRAY;
   /**
    * Shown in place of a count when a letter is missing from the map or its count is zero or less.
    */
   private String emptyCountText = "0";

   private OnClickListener closeClickListener = new OnClickListener()
   {

      @Override
      public void onClick(View v)
      {
         if (closeListener != null)
         {
            // The listener is called before the analytics event, and the event is only tracked
            // when a listener exists.
            closeListener.onClose();
            ToyboxServices.getAnalytics().trackEvent("item", "tile_bag", "modal_clicked_ok", null, null, null, null);
         }
      }
   };

   public TileBagView(Context context)
   {
      super(context);
      // Each constructor inflates the layout, so the close button exists however the view is
      // created.
      initView();
   }

   public TileBagView(Context context, AttributeSet attrs)
   {
      super(context, attrs);
      initView();
   }

   public TileBagView(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);
      initView();
   }

   private void initView()
   {
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      inflater.inflate(R.layout.wwf_tile_bag, this);
      
      this.closeButton = (Button) this.findViewById(R.id.tile_bag_close_button);
      this.closeButton.setOnClickListener(closeClickListener);
   }

   /**
    * Both setters only store references; refresh must be called afterwards to show new data.
    */
   public final void setCloseListener(TileBagCloseListener listener)
   {
      this.closeListener = listener;
   }

   public final void setDataSource(TileBagDataSource dataSource)
   {
      this.dataSource = dataSource;
   }

   public final void refresh()
   {
      // Without a data source, or when it returns null, the tiles keep whatever they last showed.
      if (dataSource != null)
      {
         // The counts are read once and shared by all 27 tile updates.
         Map<Letter, Integer> counts = dataSource.getTileCounts();
         if (counts != null)
         {
            // Set the letters
            updateTile(findViewById(R.id.button_select_icon_blank), findViewById(R.id.button_select_letter_count_blank), Letter.Blank, counts);
            // Each call looks up an icon and a count view by id; the layout must contain each id
            // as a Button and a TextView, or updateTile throws.
            updateTile(findViewById(R.id.button_select_icon_A), findViewById(R.id.button_select_letter_count_A), Letter.A, counts);
            updateTile(findViewById(R.id.button_select_icon_B), findViewById(R.id.button_select_letter_count_B), Letter.B, counts);
            updateTile(findViewById(R.id.button_select_icon_C), findViewById(R.id.button_select_letter_count_C), Letter.C, counts);
            updateTile(findViewById(R.id.button_select_icon_D), findViewById(R.id.button_select_letter_count_D), Letter.D, counts);
            updateTile(findViewById(R.id.button_select_icon_E), findViewById(R.id.button_select_letter_count_E), Letter.E, counts);
            updateTile(findViewById(R.id.button_select_icon_F), findViewById(R.id.button_select_letter_count_F), Letter.F, counts);
            updateTile(findViewById(R.id.button_select_icon_G), findViewById(R.id.button_select_letter_count_G), Letter.G, counts);
            updateTile(findViewById(R.id.button_select_icon_H), findViewById(R.id.button_select_letter_count_H), Letter.H, counts);
            updateTile(findViewById(R.id.button_select_icon_I), findViewById(R.id.button_select_letter_count_I), Letter.I, counts);
            updateTile(findViewById(R.id.button_select_icon_J), findViewById(R.id.button_select_letter_count_J), Letter.J, counts);
            updateTile(findViewById(R.id.button_select_icon_K), findViewById(R.id.button_select_letter_count_K), Letter.K, counts);
            updateTile(findViewById(R.id.button_select_icon_L), findViewById(R.id.button_select_letter_count_L), Letter.L, counts);
            updateTile(findViewById(R.id.button_select_icon_M), findViewById(R.id.button_select_letter_count_M), Letter.M, counts);
            updateTile(findViewById(R.id.button_select_icon_N), findViewById(R.id.button_select_letter_count_N), Letter.N, counts);
            updateTile(findViewById(R.id.button_select_icon_O), findViewById(R.id.button_select_letter_count_O), Letter.O, counts);
            updateTile(findViewById(R.id.button_select_icon_P), findViewById(R.id.button_select_letter_count_P), Letter.P, counts);
            updateTile(findViewById(R.id.button_select_icon_Q), findViewById(R.id.button_select_letter_count_Q), Letter.Q, counts);
            updateTile(findViewById(R.id.button_select_icon_R), findViewById(R.id.button_select_letter_count_R), Letter.R, counts);
            updateTile(findViewById(R.id.button_select_icon_S), findViewById(R.id.button_select_letter_count_S), Letter.S, counts);
            updateTile(findViewById(R.id.button_select_icon_T), findViewById(R.id.button_select_letter_count_T), Letter.T, counts);
            updateTile(findViewById(R.id.button_select_icon_U), findViewById(R.id.button_select_letter_count_U), Letter.U, counts);
            updateTile(findViewById(R.id.button_select_icon_V), findViewById(R.id.button_select_letter_count_V), Letter.V, counts);
            updateTile(findViewById(R.id.button_select_icon_W), findViewById(R.id.button_select_letter_count_W), Letter.W, counts);
            updateTile(findViewById(R.id.button_select_icon_X), findViewById(R.id.button_select_letter_count_X), Letter.X, counts);
            updateTile(findViewById(R.id.button_select_icon_Y), findViewById(R.id.button_select_letter_count_Y), Letter.Y, counts);
            updateTile(findViewById(R.id.button_select_icon_Z), findViewById(R.id.button_select_letter_count_Z), Letter.Z, counts);
         }
      }         
   }
   
   /**
    * Chooses the enabled or disabled style from one map lookup. For counts {E=3, Q=0}, E gets the
    * enabled background, black text and label 3, while Q and any letter absent from the map get
    * the disabled background, grey text and label 0.
    */
   private void updateTile(View tile, View tileCountView, Letter letter, Map<Letter, Integer> counts)
   {
      Integer count = counts.get(letter);
      Button tileButton = (Button) tile;
      TextView tileCount = (TextView) tileCountView;
      // The null test comes first so that unboxing for the comparison cannot throw.
      if (count != null && count > 0)
      {
         tileButton.setBackgroundResource(enabledBackground);
         tileButton.setTextColor(enabledTextColor);
         tileCount.setTextColor(enabledTextColor);
         tileCount.setText(String.valueOf(count));
      }
      else
      {
         tileButton.setBackgroundResource(disabledBackground);
         tileButton.setTextColor(disabledTextColor);
         tileCount.setTextColor(disabledTextColor);
         tileCount.setText(emptyCountText);
      }
   }
}
