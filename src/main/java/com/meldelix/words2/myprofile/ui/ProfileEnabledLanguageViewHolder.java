/*
 * View holder for the profile's enabled-languages row. On bind it rebuilds a container of flag
 * images, one per language the presenter returns. It forwards taps on the row to the presenter.
 * Its fields, including the flag padding in pixels, are filled by
 * ProfileEnabledLanguageViewHolder_ViewBinding.
 */
package com.meldelix.words2.myprofile.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class ProfileEnabledLanguageViewHolder extends ViewHolder<ProfileEnabledLanguageViewHolder.Presenter> {

  @BindView(R.id.profile_enabled_flags_container) ViewGroup mEnabledFlagsContainer;

  @BindDimen(R.dimen.profile_enabled_language_flag_padding) int mFlagPaddingRight;

  public ProfileEnabledLanguageViewHolder(ViewGroup parent) {
    super(parent, R.layout.profile_enabled_language);
  }

  @Override public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    setupForLanguage(presenter.getLanguages(), presenter.useLargeFlags());
  }

  @OnClick(R.id.stats_enabled_languages_container) void onLanguagesClicked() {
    // Taps that arrive while mPresenter is null are ignored.
    if (mPresenter != null) {
      mPresenter.onEnabledLanguagesClicked();
    }
  }

  private void setupForLanguage(List<GameLanguage> gameLanguages, boolean useLargeFlags) {
    // Cleared first, so rebinding a recycled holder does not add a second set of flags. An empty
    // list leaves the container empty.
    mEnabledFlagsContainer.removeAllViews();
    Context context = itemView.getContext();
    final int size = gameLanguages.size();
    for (int i = 0; i < size; i++) {
      GameLanguage gameLanguage = gameLanguages.get(i);
      ImageView imageView = new ImageView(context);
      // Tablets get the large flag drawable, and other devices get the small one.
      imageView.setImageResource(
          useLargeFlags ? gameLanguage.getLargeFlagIconResource() :
              gameLanguage.getSmallFlagIconResource());
      // Only right padding is set, which spaces neighbouring flags apart.
      imageView.setPadding(0,0, mFlagPaddingRight, 0);
      ViewGroup container = mEnabledFlagsContainer;
      if (imageView != null) {
        // Each flag is inserted at index i, so the flags appear in the order of the list.
        container.addView(imageView, i);
      }
    }
  }

  public interface Presenter {

    List<GameLanguage> getLanguages();

    boolean useLargeFlags();

    void onEnabledLanguagesClicked();
  }
}
