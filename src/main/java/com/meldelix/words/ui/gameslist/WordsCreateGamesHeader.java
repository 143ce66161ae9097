/*
 * Header bar for the create-games screen: it inflates its own layout into itself, sets the title
 * font to the bold default style, and takes its drawable state from its parent view.
 */
package com.meldelix.words.ui.gameslist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.ui.general.ActivityHeader;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;

public class WordsCreateGamesHeader extends ActivityHeader
{
  public WordsCreateGamesHeader(Context paramContext)
  {
    super(paramContext);
  }

  public WordsCreateGamesHeader(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public WordsCreateGamesHeader(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  @Override
  public final int getLayoutId()
  {
    return R.layout.wwf_creategames_header;
  }

  @Override
  protected final void initHeader(Context paramContext)
  {
    ((LayoutInflater)paramContext.getSystemService("layout_inflater")).inflate(R.layout.wwf_creategames_header, this);
    AssetViewBinder.applyFont((TextView)findViewById(R.id.txt_creategames_title), ButtonStyle.DefaultBold);
    setDuplicateParentStateEnabled(true);
  }
}
