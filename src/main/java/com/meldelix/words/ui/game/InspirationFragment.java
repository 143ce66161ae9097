/*
 * Shows up to three words passed in as a comma-separated intent extra, revealing them one after
 * another over a spinning spiral while a sound loop plays. onCreateView sets everything up and,
 * after a two-second splash, starts revealWord. revealWord fades each word in and calls itself
 * from the animation's end until every word is shown and the OK button appears. The OK button
 * finishes the activity, and onDestroy stops the loop started in onCreateView.
 */
package com.meldelix.words.ui.game;

import android.os.Bundle;
import android.os.Handler;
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
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.R;

public class InspirationFragment extends BaseFragment
{
  /**
   * Three fixed slots; words beyond the third are never shown.
   */
  TextView[] wordViews = new TextView[3];
  Button okayButton;
  private int wordCount = 0;
  
  @Override
  public void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View fragmentView = inflater.inflate(R.layout.wwf_inspiration_popup, container, false);

    wordViews[0] = (TextView)fragmentView.findViewById(R.id.wwf_inspiration_word_1);
    wordViews[1] = (TextView)fragmentView.findViewById(R.id.wwf_inspiration_word_2);
    wordViews[2] = (TextView)fragmentView.findViewById(R.id.wwf_inspiration_word_3);
    wordViews[0].setVisibility(View.INVISIBLE);
    wordViews[1].setVisibility(View.INVISIBLE);
    wordViews[2].setVisibility(View.INVISIBLE);
    
    Bundle b = getActivity().getIntent().getExtras();

    // Split word list.
    String words = b.getString("INSPIRATION_CSV_WORDS");
    String[] wordList = words.split(",");
    // Counts only words that have a slot: "A,B,C,D" splits into four entries and gives wordCount
    // 3, while "A" gives 1.
    wordCount = Math.min(wordList.length, 3);

    // Set words.
    for (int i = 0; i < 3; i++)
    {
      // Unused slots are blanked as well as hidden.
      if (i < wordList.length)
        wordViews[i].setText(wordList[i]);
      else
        wordViews[i].setText("");
    }

    ImageView spiralView = (ImageView)fragmentView.findViewById(R.id.wwf_inspiration_spiral_image_view);
    // Spins the spiral about its own center, one full turn every 10 seconds, restarting without
    // end.
    RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    anim.setInterpolator(new LinearInterpolator());
    anim.setDuration(10000);
    anim.setRepeatCount(Animation.INFINITE);
    anim.setRepeatMode(Animation.RESTART);
    spiralView.startAnimation(anim);
    
    final View splashView = fragmentView.findViewById(R.id.wwf_inspiration_word_splash);
    
    Handler h = new Handler();
    // Timeline for three words: the splash hides at 2 s, the words finish fading in at about 3, 4
    // and 5 s, and the OK button appears with the last.
    h.postDelayed(new Runnable()
    {
      public final void run()
      {
        splashView.setVisibility(View.INVISIBLE);
        revealWord(0);
      }
    }, 2000);
    
    ToyboxServices.getSoundPlayer().startLoop();

    okayButton = (Button)fragmentView.findViewById(R.id.btn_inspiration_okay);
    okayButton.setVisibility(View.INVISIBLE);
    okayButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        InspirationFragment.this.getActivity().finish();
      }
    });

    return fragmentView;
  }
  
  public final void revealWord(int index)
  {
    // Base case of the chain: once the index reaches wordCount, the OK button is shown instead of
    // another animation.
    if (index >= wordCount)
    {
      okayButton.setVisibility(View.VISIBLE);
      return;
    }
    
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
        // The view is made visible only when its fade ends, and the next word starts only then, so
        // the words appear strictly in order.
        wordViews[animIndex].setVisibility(View.VISIBLE);
        
        revealWord(animIndex + 1);
      }
    });
    
    wordViews[index].startAnimation(anim);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Pairs with the startLoop call in onCreateView.
    ToyboxServices.getSoundPlayer().stopLoop();
  }
}
