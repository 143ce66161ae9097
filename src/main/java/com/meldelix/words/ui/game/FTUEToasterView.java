/*
 * Shows a two-step first-run toaster overlay inflated from one layout, and lets the host switch
 * steps, dismiss it and show the player's tile. init runs from every constructor. It inflates the
 * layout, picks the second step's tracking flow and texts from the configured variant, wires both
 * OK buttons to one click handler and loads the letter typeface. showStep toggles the two step
 * views and sends one view event per step per instance, and getStep reads the step back from those
 * visibilities. bindPlayerTile fills the tile with either a loaded profile image or a letter tile.
 */
package com.meldelix.words.ui.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.image.loader.BitmapCallback;
import com.meldelix.toybox.utils.BitmapUtils;
import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.tile.LetterTile;
import com.meldelix.words.R;
import com.meldelix.words.core.WordsConfig;

public class FTUEToasterView extends RelativeLayout
{
  /**
   * Receives onDismiss when either OK button is clicked; while it is null, clicks are ignored,
   * including their tracking.
   */
  private ToasterListener listener;
  Typeface typeface;
  private View toaster1View;
  private View toaster2View;
  
  /**
   * Tracking flow for the second step, set by init for variants 4 and 5 and left null for any
   * other variant.
   */
  String toaster2Flow;
  /**
   * Guard flags so each step's view event is sent at most once per instance, however often
   * showStep is called.
   */
  boolean toaster1Tracked;
  boolean toaster2Tracked;
  
  public FTUEToasterView(Context context)
  {
    super(context);
    init(context);
  }

  public FTUEToasterView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init(context);
  }

  public FTUEToasterView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    init(context);
  }

  public final void setListener(final ToasterListener listener)
  {
    this.listener = listener;
  }

  public final ToasterListener getListener()
  {
    return listener;
  }
  
  public final void showStep(int step)
  {
    // Any step other than 1 or 2, such as 0, hides both views, so getStep then returns 0.
    toaster1View.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
    toaster2View.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
    
    if (step == 1 && !toaster1Tracked)
    {
      ToyboxServices.getTracker().trackEvent("flows", "ftue_toaster_1", null, "view", null, "1", null);
      toaster1Tracked = true;
    }
    
    if (step == 2 && !toaster2Tracked)
    {
      ToyboxServices.getTracker().trackEvent("flows", toaster2Flow, null, "view", null, "1", null);
      toaster2Tracked = true;
    }
  }
  
  public final int getStep()
  {
    // Derives the step purely from visibility, checking step 1 first: after showStep(2) only
    // toaster 2 is visible, so this returns 2.
    return toaster1View.getVisibility() == View.VISIBLE ? 1 : toaster2View.getVisibility() == View.VISIBLE ? 2 : 0;
  }

  public final void bindPlayerTile(final PlayerProfile player)
  {
    View tileView = findViewById(R.id.player_tile);
    
    ImageView facebookImageView = (ImageView)findViewById(R.id.player_tile_icon_facebook);
    TextView letterTextView = (TextView)findViewById(R.id.player_tile_letter);
    TextView scoreTextView = (TextView)findViewById(R.id.player_tile_value);

    // A positive Facebook id selects the image path; zero or a negative id falls through to the
    // letter tile.
    if (player.getFacebookId() > 0)
    {
      // Load the facebook bitmap
      Bitmap icon = ToyboxServices.getImageLoader().loadBitmap(getContext(), player.getFacebookId(), false, false, new  BitmapCallback()
      {
        public final void onBitmapStarted(long facebookId)
        {
        }
        
        public final void onBitmapLoaded(final long facebookId, Bitmap bitmap)
        {
          // The bitmap may arrive after this call has returned, so the rebind is posted to the
          // view's message queue to run on the UI thread, and it reads the image again through
          // loadBitmap.
          post(new Runnable()
          {
            public void run()
            {
              bindPlayerTile(player);
            }
          });
        }
      });
      
      // If transforming runs out of memory, the image cache is cleared and the transform is tried
      // once more; if that also fails, icon keeps the untransformed bitmap.
      try
      {
        icon = BitmapUtils.transform(icon, false);
      }
      catch (OutOfMemoryError e)
      {
        ToyboxServices.getImageLoader().clearCache();
        
        try
        {
          icon = BitmapUtils.transform(icon, false);
        }
        catch (OutOfMemoryError e2)
        {
        }
      }

      tileView.setBackgroundResource(R.drawable.default_finishedgame_shadow_2);
      facebookImageView.setImageBitmap(icon);
      facebookImageView.setVisibility(View.VISIBLE);
      // Letter and score are blanked so text from an earlier letter-tile binding does not show
      // over the image.
      letterTextView.setText("");
      scoreTextView.setText("");
    }
    else
    {
      LetterTile randomLetter = null;

      String iconString = player.getIconKey();
      if (iconString != null)
      {
        randomLetter = LetterTile.fromKey(iconString);
      }
        
      // A missing icon key, or one that LetterTile.fromKey does not resolve, falls back to the
      // question-mark tile.
      if (randomLetter == null)
      {
        randomLetter = LetterTile.QuestionMark;
      }

      tileView.setBackgroundResource(R.drawable.wwf_letterblank_shadow_2);
      facebookImageView.setVisibility(View.GONE);
      // Relies on the typeface that init loads as its last step.
      letterTextView.setTypeface(typeface);
      letterTextView.setText(randomLetter.getTitle());
      scoreTextView.setText(randomLetter.getSubtitle());
    }
  }

  private void init(final Context context)
  {
    int variant = WordsConfig.getFtueVariant();
    
    LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The layout is attached to this view, so every later findViewById here searches the inflated
    // toaster.
    inflater.inflate(R.layout.wwf_ftue_v4_toaster, this);

    // Marking the overlay clickable lets it absorb touches so they do not reach the views beneath
    // it.
    setClickable(true);

    OnClickListener clickListener = new OnClickListener()
    {
      public void onClick(View view)
      {
        if (getListener() != null)
        {
          // Both OK buttons share this handler; the view id picks which flow gets the play_now
          // event, and both then dismiss.
          if (view.getId() == R.id.button_toaster1_ok)
          {
            ToyboxServices.getTracker().trackEvent("flows", "ftue_toaster_1", null, "play_now", null, "1", null);
          }
          else if (view.getId() == R.id.button_toaster2_ok)
          {
            ToyboxServices.getTracker().trackEvent("flows", toaster2Flow, null, "play_now", null, "1", null);
          }
          
          getListener().onDismiss();
        }
      }
    };

    TextView toaster2TitleTextView = (TextView)findViewById(R.id.toaster_2_title);
    TextView toaster2SubtitleTextView = (TextView)findViewById(R.id.toaster_2_subtitle);

    // Variants other than 4 and 5 keep the layout's own step-2 texts and leave toaster2Flow null.
    switch (variant)
    {
      case 4:
        toaster2Flow = "ftue_toaster_2_invite";
        toaster2TitleTextView.setText(R.string.txt_ftue_v4_toaster2_title);
        toaster2SubtitleTextView.setText(R.string.txt_ftue_v4_toaster2_subtitle);
        break;

      case 5:
        toaster2Flow = "ftue_toaster_2_start";
        toaster2TitleTextView.setText(R.string.txt_ftue_v5_toaster2_title);
        toaster2SubtitleTextView.setText(R.string.txt_ftue_v5_toaster2_subtitle);
        break;
      
      default:
        break;
    }
    
    toaster1View = findViewById(R.id.toaster_1);
    findViewById(R.id.button_toaster1_ok).setOnClickListener(clickListener);

    toaster2View = findViewById(R.id.toaster_2);
    findViewById(R.id.button_toaster2_ok).setOnClickListener(clickListener);
    
    // Loaded from the application's assets and kept for bindPlayerTile's letter text.
    typeface = Typeface.createFromAsset(getContext().getApplicationContext().getAssets(), "HelveticaAndBold.ttf");
  }
}
