/*
 * Shows a panel of opponent suggestions for a player with no turn to take, and hands a tapped row
 * to the FooterItem controller. reloadSuggestions fills the list from the app's suggestion
 * provider, and the StatsItem adapter reads it back through getCount, getSuggestion and getBitmap.
 * getBitmap serves badged avatars from a small cache, or badges whatever the image loader returns
 * at once. When the loader later delivers a bitmap, imageCallback badges it, caches it and sets it
 * on the list's ImageView tagged with that user id. The controller must be set before a row or the
 * close button is tapped, because both listeners call it directly.
 */
package com.meldelix.words.ui.gameslist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.image.loader.BitmapCallback;
import com.meldelix.toybox.utils.BitmapCache;
import com.meldelix.toybox.utils.BitmapUtils;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.appmodel.OpponentSuggestion;
import com.meldelix.words.AppLifecycleManager;
import com.meldelix.words.R;

import java.util.ArrayList;
import java.util.List;

public class NoTurnView extends RelativeLayout implements SuggestionSource {

   /**
    * reloadSuggestions replaces this list, and the click listener and the SuggestionSource
    * accessors both index into it by list position.
    */
   List<OpponentSuggestion> suggestions = new ArrayList<OpponentSuggestion>();

   private StoreSuccessHost callback;

   private FrameLayout backgroundFrame;
   Button closeButton;
   private TextView titleText;
   private TextView descriptionText;
   ListView listView;

   private StatsItem adapter = null;
   FooterItem controller;

   /**
    * Holds badged avatars keyed by user id, and refreshViews clears it. Only bitmaps that addBadge
    * actually replaced are stored here, both in getBitmap and in imageCallback.
    */
   BitmapCache bitmapCache;
   private final BitmapCallback imageCallback = new BitmapCallback() {
      @Override
      public final void onBitmapLoaded(final long id, final Bitmap bitmap) {
         // View.post moves the work onto this view's UI thread, where touching the ListView and
         // its ImageViews is allowed.
         post(new Runnable() {
            @Override
            public final void run() {
               // The long id is boxed to a Long and compared with view tags by equals. If no view
               // carries that tag, for example because the row was rebound, the loaded bitmap is
               // neither shown nor cached.
               View tagged = listView.findViewWithTag(id);
               if(tagged != null && (tagged instanceof ImageView)) {
                  Bitmap newBitmap = NoTurnView.addBadge(bitmap, id);
                  if(newBitmap != bitmap) {
                     bitmapCache.put(id, newBitmap);
                  }
                  ((ImageView)tagged).setImageBitmap(newBitmap);
                  // Clearing the tag stops a later callback for the same id from finding this view
                  // again and overwriting its image.
                  tagged.setTag(null);
               }

            }
         });
      }

      @Override
      public final void onBitmapFailed(long id) {
         post(new Runnable() {
            @Override
            public final void run() {
            }
         });
      }
   };
   private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
      @Override
      public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         // A position outside the current list is ignored, so a tap that arrives after the list
         // has shrunk selects nothing.
         if(position >= 0 && position < NoTurnView.this.suggestions.size()) {
            OpponentSuggestion suggestion = NoTurnView.this.suggestions.get(position);
            // type 0: random opponent, 3: past opponent, 1 and 2: suggested user
            if(suggestion.type == 0) {
               ToyboxServices.getAnalytics().track("flows", "no_turn_suggestion", "select_user", "random", null, null, null);
               NoTurnView.this.controller.selectRandomOpponent();
            } else if(suggestion.type == 3) {
               // A past-opponent row without a positive id does nothing, and sends no analytics.
               // Rows of type 1 or 2 without a positive suggestedUserId, and rows of any other
               // type, are also ignored.
               if(suggestion.pastOpponentId > 0L) {
                  ToyboxServices.getAnalytics().track("flows", "no_turn_suggestion", "select_user", "past_opp", null, null, null);
                  NoTurnView.this.controller.selectPastOpponent(suggestion.pastOpponentId);
               }
            } else if((suggestion.type == 1 || suggestion.type == 2) && suggestion.suggestedUserId > 0L) {
               ToyboxServices.getAnalytics().track("flows", "no_turn_suggestion", "select_user", "suggestion", null, null, null);
               NoTurnView.this.controller.selectSuggestedUser(suggestion.suggestedUserId);
            }
         }

      }
   };
   private View.OnClickListener closeClickListener = new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
         // This throws if setController was never called, since getController then returns null.
         NoTurnView.this.getController().close();
      }
   };

   public NoTurnView(Context context) {
      super(context);
      this.initViews();
   }

   public NoTurnView(Context context, AttributeSet adapter) {
      super(context, adapter);
      this.initViews();
   }

   public NoTurnView(Context context, AttributeSet adapter, int defStyle) {
      super(context, adapter, defStyle);
      this.initViews();
   }

   private void initViews() {
      LayoutInflater.from(this.getContext()).inflate(R.layout.wwf_no_turn, this);
      this.backgroundFrame = (FrameLayout)this.findViewById(R.id.no_turn_background);

      // If decoding the background drawable runs out of memory, the frame falls back to a plain
      // colour of -1, which is opaque white in ARGB.
      try {
         this.backgroundFrame.setBackgroundResource(R.drawable.wwf_game_board_dialog_bg_no_padding);
      } catch (OutOfMemoryError error) {
         this.backgroundFrame.setBackgroundColor(-1);
      }

      this.closeButton = (Button)this.findViewById(R.id.no_turn_close_button);
      this.closeButton.setOnClickListener(this.closeClickListener);

      try {
         // On out-of-memory the error is swallowed, and the button keeps whatever background the
         // layout gave it.
         this.closeButton.setBackgroundResource(R.drawable.default_close_button_states);
      } catch (OutOfMemoryError error) {
         ;
      }

      this.titleText = (TextView)this.findViewById(R.id.no_turn_title_text);
      this.titleText.setText(this.getContext().getString(R.string.txt_no_turn_heading));
      this.titleText.setTextAppearance(this.getContext(), AppServices.isLargeScreen()?R.style.default_no_turn_heading_large:R.style.default_no_turn_heading);
      this.descriptionText = (TextView)this.findViewById(R.id.no_turn_description_text);
      this.descriptionText.setText(this.getContext().getString(R.string.txt_no_turn_body));
      this.descriptionText.setTextAppearance(this.getContext(), AppServices.isLargeScreen()?R.style.default_no_turn_body_large:R.style.default_no_turn_body);
      // The adapter gets the application context whenever a context exists, so it does not hold a
      // reference to the hosting screen.
      this.adapter = new StatsItem(this.getContext() != null?this.getContext().getApplicationContext():this.getContext());
      this.adapter.setSuggestionSource(this);
      this.listView = (ListView)this.findViewById(R.id.no_turn_list_view);
      this.listView.setDividerHeight(0);
      this.listView.setAdapter(this.adapter);
      this.listView.setOnItemClickListener(this.itemClickListener);
      // The cache is created here, before any getBitmap call can reach it.
      this.bitmapCache = new BitmapCache(5);
      // the close button fades in after a delay
      this.postDelayed(new Runnable() {
         @Override
         public final void run() {
            NoTurnView.this.closeButton.setVisibility(View.VISIBLE);
            NoTurnView.this.closeButton.setEnabled(true);
            AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
            animation.setDuration(1000L);
            NoTurnView.this.closeButton.startAnimation(animation);
         }
      }, 3000L);
      // This must come after the adapter is created, because reloadSuggestions notifies the
      // adapter.
      this.reloadSuggestions();
   }

   /**
    * Clearing the cache makes each visible row fetch and badge its avatar again when
    * invalidateViews redraws it.
    */
   final void refreshViews() {
      this.bitmapCache.clear();
      this.listView.invalidateViews();
   }

   public final void setController(FooterItem controller) {
      this.controller = controller;
   }

   public final FooterItem getController() {
      return this.controller;
   }

   public final void setCallback(StoreSuccessHost callback) {
      this.callback = callback;
   }

   public final void reloadSuggestions() {
      this.suggestions = AppServices.getSuggestionProvider().getSuggestions(this.getContext());
      // Notifying the adapter makes the ListView rebuild its rows from the new list.
      this.adapter.notifyDataSetChanged();
   }

   @Override
   public final int getCount() {
      return this.suggestions.size();
   }

   @Override
   public final OpponentSuggestion getSuggestion(int position) {
      // Out-of-range positions return null instead of throwing. With three suggestions, position 3
      // gives null.
      return position >= 0 && position < this.suggestions.size()?this.suggestions.get(position):null;
   }

   @Override
   public final Bitmap getBitmap(long userId) {
      // On a cache miss, the loader's immediate result is badged now, and imageCallback is passed
      // along so a later load also arrives badged.
      Bitmap bitmap = this.bitmapCache.get(userId);
      if(bitmap == null) {
         // The boolean read from config is passed unchanged as the loader's third argument.
         boolean refreshOnLoad = ToyboxServices.getConfig().getBoolean("fb-refresh-friends-on-load");
         Bitmap original = ToyboxServices.getImageLoader().loadUserImage(this.getContext(), userId, refreshOnLoad, false, this.imageCallback);
         bitmap = addBadge(original, userId);
         if(bitmap != original) {
            this.bitmapCache.put(userId, bitmap);
         }
      }

      return bitmap;
   }

   // Processes the user image and draws the user's badge, if any, into its bottom-right quarter.
   static Bitmap addBadge(Bitmap original, long userId) {
      // badged starts as the original, so the original is returned if both prepare attempts run
      // out of memory.
      Bitmap badged = original;

      try {
         badged = BitmapUtils.prepare(original, false);
      } catch (OutOfMemoryError error) {
         // On out-of-memory, the image loader's memory cache is cleared and the work is retried
         // once; a second failure is ignored.
         ToyboxServices.getImageLoader().clearMemoryCache();
         try {
            badged = BitmapUtils.prepare(original, false);
         } catch (OutOfMemoryError retryError) {
            ;
         }
      }

      Bitmap badge = AppLifecycleManager.getInstance().getBadgeBitmap(userId);
      if(badge != null) {
         // The badge fills the bottom-right quarter of the image. For a 100x80 image, right
         // becomes 25 and bottom 20, and the offset of (75, 60) gives Rect(75, 60, 100, 80).
         Rect scaledBadgeRect = new Rect(0, 0, badge.getWidth(), badge.getHeight());
         scaledBadgeRect.right = badged.getWidth() >> 2;
         scaledBadgeRect.bottom = badged.getHeight() >> 2;
         scaledBadgeRect.offset(badged.getWidth() - scaledBadgeRect.width(), badged.getHeight() - scaledBadgeRect.height());

         try {
            badged = BitmapUtils.overlay(badged, badge, scaledBadgeRect);
         } catch (OutOfMemoryError error) {
            ToyboxServices.getImageLoader().clearMemoryCache();
            try {
               badged = BitmapUtils.overlay(badged, badge, scaledBadgeRect);
            } catch (OutOfMemoryError retryError) {
               ;
            }
         }

         // Recycling frees the badge's pixels right after drawing, so it cannot be drawn again
         // after this.
         badge.recycle();
      }

      return badged;
   }

}
