/*
 * Draws one flag image, inside a container view, for each language the presenter lists. Each bind
 * clears the container and rebuilds its children from getLanguages(), choosing large or small flag
 * drawables by useLargeFlags().
 */
package com.meldelix.words2.theirprofile.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class TheirEnabledLanguageViewHolder extends ViewHolder<TheirEnabledLanguageViewHolder.Presenter> {
  @BindView(R.id.profile_enabled_flags_container) ViewGroup mEnabledFlagsContainer;

  public TheirEnabledLanguageViewHolder(ViewGroup parent) {
    super(parent, R.layout.profile_enabled_language);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    setupForLanguage(presenter.getLanguages(), presenter.useLargeFlags());
  }

  private void setupForLanguage(List<GameLanguage> languages, boolean useLargeFlags) {
    // Clearing first stops a rebind from stacking a second set of flags on the first; an empty
    // list leaves the container empty.
    mEnabledFlagsContainer.removeAllViews();
    Context c = itemView.getContext();

    for (int i = 0, size = languages.size(); i < size; i++) {
      GameLanguage language = languages.get(i);
      ImageView flagImageView = createFlagImageView(c, language, useLargeFlags);
      if (flagImageView != null) {
        // Inserting at index i keeps the flags in list order.
        mEnabledFlagsContainer.addView(flagImageView, i);
      }
    }
  }

  private ImageView createFlagImageView(Context c, GameLanguage language, boolean useLargeFlags) {
    ImageView enabledLanguageFlagImageView = new ImageView(c);
    // Each language supplies its own drawable ids for both sizes; only the chosen one is loaded.
    int flagResource =
      useLargeFlags ? language.getLargeFlagIconResource() : language.getSmallFlagIconResource();
    enabledLanguageFlagImageView.setImageResource(flagResource);
    // Padding only on the right spaces the flags apart without adding space before the first one.
    enabledLanguageFlagImageView.setPadding(0, 0, Words2UXMetrics.FLAG_PADDING, 0);
    return enabledLanguageFlagImageView;
  }

  public interface Presenter {
    List<GameLanguage> getLanguages();
    boolean useLargeFlags();
  }
}
