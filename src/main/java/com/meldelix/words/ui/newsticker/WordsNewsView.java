/*
 * A news ticker view that shows one randomly picked news item, or a fixed prompt string when there
 * are no items or the ticker is off in the config. Network checks go to a shared helper, and its
 * own layout replaces the parent's whenever the framework flag is off.
 */
package com.meldelix.words.ui.newsticker;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.toybox.utils.NetworkUtils;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.ui.newsticker.NewsView;
import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;

import java.util.Random;

public class WordsNewsView extends NewsView
{

    public WordsNewsView(Context context)
    {
      super(context);
    }

    public WordsNewsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public WordsNewsView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected final boolean isNetworkAvailable()
    {
        return NetworkUtils.isNetworkAvailable(getContext());
    }

    @Override
    public final void showRandomNews()
    {
        // A null or empty list and a disabled ticker both show the fallback text, so nextInt below
        // never gets a bound of zero, which would throw.
        if( newsItems == null || newsItems.size() <= 0 || WordsConfig.isNewsTickerEnabled()==false )
            newsTextView.setText(R.string.txt_checkout);
        else {
            Random random = new Random();
        	  int index = random.nextInt(newsItems.size());
        	  newsTextView.setText(newsItems.get(index).getText());
        }
    }
    
   	@Override
    public final int getLayoutResource()
      {
      	return (AppServices.isWfEnabled()? super.getLayoutResource() : R.layout.wwf_news_view);
      }
}
