/*
 * Builds the need-a-hand popup, which offers powerups and either spends an owned one or sends the
 * player to the store. onCreateView reads the source, optional description and button states from
 * the intent extras, then wires each menu button to tracking plus completeOrPurchase. It binds
 * each button's state and powerup count, and either shows an animated inspiration preview with
 * fixed words or hides it. completeOrPurchase decides between returning RESULT_OK through the host
 * and launching the store for a result, whose reply NeedAHandActivity handles.
 */
package com.meldelix.words.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.words.R;
import com.meldelix.words.core.ChallengeModule;
import com.meldelix.words.core.WordsConfig;
import com.meldelix.words.ui.store.StoreProductKey;

public class NeedAHandFragment extends BaseFragment
{
  /**
   * Where the popup was opened from, sent with every tracking event and to the store as the custom
   * family; never null after onCreateView.
   */
  String source;
  TextView[] wordViews = new TextView[3];
  private int wordCount = 0;
  
  @Override
  public void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Assumes the intent carries extras; only the source string itself may be missing.
    source = getActivity().getIntent().getExtras().getString("NEED_A_HAND_SOURCE");
    if (source == null)
    {
      source = "";
    }
    
    View fragmentView = inflater.inflate(R.layout.wwf_powerup_need_a_hand, container, false);
    
    String description = getActivity().getIntent().getExtras().getString("NEED_A_HAND_DESCRIPTION_TEXT");
    // Without a description extra, the layout's own text stays.
    if (description != null)
    {
      TextView descriptionTextView = (TextView)fragmentView.findViewById(R.id.wwf_powerup_need_a_hand_description_text);
      descriptionTextView.setText(description);
    }
    
    ((Button)fragmentView.findViewById(R.id.default_close_button)).setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View v)
      {
        ToyboxServices.getTracker().trackEventWithFlag("flows", "popup_menu", source, "clicked_x", null, "1", null, true);

        getActivity().finish();
      }
    });

    // Indexed by slot: 0 is word strength, 1 is vision and 3 is tile bag; each value is a
    // ButtonState ordinal.
    int[] buttonStates = getActivity().getIntent().getExtras().getIntArray("NEED_A_HAND_BUTTON_STATES");
    
    UIMoreMenuButtonView wordStrengthButtonView = (UIMoreMenuButtonView)fragmentView.findViewById(R.id.btn_word_strength);
    wordStrengthButtonView.getButton().setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View v)
      {
        ToyboxServices.getTracker().trackEventWithFlag("flows", "popup_menu", source, "clicked_wom", null, "1", null, true);

        // Word strength and tile bag pass true so a free use also counts; vision passes false and
        // needs an owned vision powerup.
        completeOrPurchase(WordsConfig.getWordStrengthProductId(), "word_strength", true);
      }
    });
    
    bindMenuButton(wordStrengthButtonView, "word_strength", buttonStates[0]);
    
    // With inspiration disabled, the vision button's wrapper is hidden and its state is never
    // read.
    if (WordsConfig.isInspirationEnabled())
    {
      UIMoreMenuButtonView inspirationButtonView = (UIMoreMenuButtonView)fragmentView.findViewById(R.id.btn_inspiration);
      inspirationButtonView.getButton().setOnClickListener(new View.OnClickListener()
      {
        public final void onClick(View v)
        {
          ToyboxServices.getTracker().trackEventWithFlag("flows", "popup_menu", source, "clicked_vision", null, "1", null, true);

          completeOrPurchase(WordsConfig.getVisionProductId(), "vision", false);
        }
      });
      
      bindMenuButton(inspirationButtonView, "vision", buttonStates[1]);
    }
    else
    {
      fragmentView.findViewById(R.id.btn_inspiration_wrapper).setVisibility(View.GONE);
    }
    
    // Logged once per view creation, after the word-strength and vision buttons are bound.
    WordsConfig.logNeedAHandView();

    UIMoreMenuButtonView tileBagButtonView = (UIMoreMenuButtonView)fragmentView.findViewById(R.id.btn_tile_bag);
    tileBagButtonView.getButton().setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View v)
      {
        ToyboxServices.getTracker().trackEventWithFlag("flows", "popup_menu", source, "clicked_tilepile", null, "1", null, true);

        completeOrPurchase(WordsConfig.getTileBagProductId(), "tile_bag", true);
      }
    });
    bindMenuButton(tileBagButtonView, "tile_bag", buttonStates[3]);

    // The reveal option is always hidden in this popup.
    fragmentView.findViewById(R.id.btn_reveal_wrapper).setVisibility(View.GONE);

    // Without inspiration, the preview is hidden, the title switches to the word-strength
    // out-of-uses text and the image wrapper's background is removed.
    if (!WordsConfig.isInspirationEnabled())
    {
      fragmentView.findViewById(R.id.wwf_inspiration_popup_need_hand).setVisibility(View.GONE);
      
      TextView titleTextView = (TextView)fragmentView.findViewById(R.id.wwf_powerup_need_a_hand_text);
      titleTextView.setText(R.string.txt_word_strength_out_of_uses_title);
      
      fragmentView.findViewById(R.id.wwf_need_a_hand_powerup_image_wrapper).setBackgroundResource(0);
    }
    else
    {
      View inspirationView = fragmentView.findViewById(R.id.wwf_inspiration_popup_need_hand);

      wordViews[0] = (TextView)inspirationView.findViewById(R.id.wwf_inspiration_word_1);
      wordViews[1] = (TextView)inspirationView.findViewById(R.id.wwf_inspiration_word_2);
      wordViews[2] = (TextView)inspirationView.findViewById(R.id.wwf_inspiration_word_3);
      wordViews[0].setVisibility(View.INVISIBLE);
      wordViews[1].setVisibility(View.INVISIBLE);
      wordViews[2].setVisibility(View.INVISIBLE);

      // Fixed sample words for the inspiration preview.
      String[] wordList = { "GAUZE", "DUKE", "DEAR" };
      // Always 3 here, since the sample list has exactly three words.
      wordCount = Math.min(wordList.length, 3);

      // Set words.
      for (int i = 0; i < 3; i++)
      {
        if (i < wordList.length)
          wordViews[i].setText(wordList[i]);
        else
          wordViews[i].setText("");
      }

      ImageView spiralView = (ImageView)inspirationView.findViewById(R.id.wwf_inspiration_spiral_image_view);
      RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      anim.setInterpolator(new LinearInterpolator());
      anim.setDuration(10000);
      anim.setRepeatCount(Animation.INFINITE);
      anim.setRepeatMode(Animation.RESTART);
      spiralView.startAnimation(anim);
      
      final View splashView = inspirationView.findViewById(R.id.wwf_inspiration_word_splash);
      
      Handler h = new Handler();
      // Same timeline as the inspiration screen: the splash hides after 2 s, then each word fades
      // in over 1 s.
      h.postDelayed(new Runnable()
      {
        public final void run()
        {
          splashView.setVisibility(View.INVISIBLE);
          revealWord(0);
        }
      }, 2000);
      
      // The preview's own OK button is removed and revealWord below never shows one, so the
      // preview ends with the last word.
      inspirationView.findViewById(R.id.btn_inspiration_okay).setVisibility(View.GONE);
      
      // The word-strength popup is hidden so that only the inspiration preview is shown.
      fragmentView.findViewById(R.id.wwf_wom_popup_need_hand).setVisibility(View.GONE);
    }
    
    return fragmentView;
  }
  
  public final void revealWord(int index)
  {
    // Stops once the index reaches wordCount; unlike the inspiration screen, there is no button to
    // show at the end.
    if (index < wordCount)
    {
      AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
      anim.setInterpolator(new LinearInterpolator());
      anim.setDuration(1000);
      anim.setRepeatCount(0);
      
      final int animIndex = index;
      anim.setAnimationListener(new Animation.AnimationListener()
      {
        public void onAnimationStart(Animation a) {}
        public void onAnimationRepeat(Animation a) {}
        public final void onAnimationEnd(Animation a)
        {
          wordViews[animIndex].setVisibility(View.VISIBLE);
          
          revealWord(animIndex + 1);
        }
      });
      
      wordViews[index].startAnimation(anim);
    }
  }

  public final void completeOrPurchase(String productId, String productChainId, boolean resetChainOnPurchase)
  {
    // Assumes the app module is a ChallengeModule. A free use counts only when
    // resetChainOnPurchase is true, while an owned powerup of productChainId always counts. For
    // example, with a free use and no vision powerups, vision goes to the store while word
    // strength completes at once.
    ChallengeModule challengeModule = (ChallengeModule)AppServices.getModule();
    
    // If a powerup use is available.  Use it!
    if ((resetChainOnPurchase && challengeModule.hasFreeUse()) || (challengeModule.getPowerupCount(productChainId) > 0))
    {
      // Set our result, and finish out of this activity.
      getActivity().setResult(Activity.RESULT_OK, null);
      
      // RESULT_OK is set before the host is told, and the host must implement StoreFailureHost;
      // NeedAHandActivity's onFailure finishes, returning that result.
      StoreFailureHost host = (StoreFailureHost)super.getHostActivity();
      host.onFailure();
    }
    else
    {
      // No powerups to use!  Launch a purchase activity.
      showDialog(RivalItem.Progress.ordinal()); // Loading Dialog.
      
      // Launch into a purchase activity of a specific item.
      Intent i = new Intent(getActivity(), ActivityRouter.getInstance().getStoreActivityClass());
      // The store gets the product to buy, the chain it was launched from and the popup source;
      // its reply to request 2003 reaches NeedAHandActivity.onActivityResult, which updates the
      // progress dialog shown just before.
      i.putExtra(StoreProductKey.ProductId.name(), productId);
      i.putExtra(StoreProductKey.LaunchFromProductId.name(), productChainId);
      i.putExtra(StoreProductKey.CustomFamily.name(), source);
      
      // Startup the purchase activity
      getActivity().startActivityForResult(i, 2003);
    }    
  }

  private static void bindMenuButton(UIMoreMenuButtonView buttonView, final String productId, int menuButtonState)
  {
    // The incoming int must be a valid ButtonState ordinal, or this indexing throws
    // ArrayIndexOutOfBoundsException.
    ButtonState state = ButtonState.values()[menuButtonState];

    ChallengeModule challengeModule = (ChallengeModule)AppServices.getModule();
    // productId here is the chain key such as "vision", the same key completeOrPurchase counts
    // with, so the shown count matches the one it checks.
    int powerupCount = challengeModule.getPowerupCount(productId);
    buttonView.setButtonState(new ButtonStateUpdate(state, powerupCount));
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }
  
  @Override
  public final DialogFragment createDialog(int id)
  {
    // Supplies the loading dialog for the Progress id that completeOrPurchase shows; other ids go
    // to the base class.
    if (id == RivalItem.Progress.ordinal())
    {
      return WFProgressDialogFragment.newInstance(id, resolveString(R.string.txt_loading));
    }

    return super.createDialog(id);
  }
}
