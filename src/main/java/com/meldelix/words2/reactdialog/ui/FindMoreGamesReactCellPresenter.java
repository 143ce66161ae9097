/*
 * Presents one suggested-friend cell in the find-more-games dialog. It turns a
 * ReactNoTurnSuggestedFriend into the title, description and avatar that the base cell presenter
 * shows. When the CTA is tapped, it starts a game against that friend and reports the tap. The
 * constructor assigns the friend and all dependencies before calling setValues. The injected
 * dialog type decides which game-create type tags the new game.
 */
package com.meldelix.words2.reactdialog.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.UserUtils;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class FindMoreGamesReactCellPresenter extends FindMoreGamesCellPresenter {

  /// Dependencies
  @NonNull
  private CreateGameAgainstUserNavigator createGameNavigator;

  /**
   * Read only in onCTAClicked. Only LAPSER changes the game-create type; any other value falls
   * through to the game-list type.
   */
  @NonNull
  private FindMoreGamesDialogPresenter.FindMoreGamesDialogType dialogType;

  /// Data
  @NonNull
  protected ReactNoTurnSuggestedFriend mFriend;

  protected Words2UserCenter mUserCenter;

  @Inject
  public FindMoreGamesReactCellPresenter(@Provided Words2UserCenter userCenter,
                                    @Provided CreateGameAgainstUserNavigator createGameNavigator,
                                    @Provided FindMoreGamesDialogPresenter.FindMoreGamesDialogType dialogType,
                                    @NonNull ReactNoTurnSuggestedFriend friend,
                                    boolean showPayToPlayAsset) {
    super(showPayToPlayAsset);
    this.mUserCenter = userCenter;
    this.createGameNavigator = createGameNavigator;
    this.dialogType = dialogType;
    this.mFriend = friend;
    // The cell type is fixed here and passed back to the interactor on every CTA tap.
    this.mCellType = FindMoreGamesCellType.SUGGESTED_FRIEND;
    // This runs last, after every field is assigned. Moving it higher would let any overridden
    // getter it reaches see null fields.
    this.setValues();
  }

  @Override
  protected String getTitle() {
    // UserUtils shortens the friend's full name to a first name plus last initial.
    return UserUtils.getFirstNameLastInitial(this.mFriend.getName());
  }

  @Override
  protected String getDescription() {
    // The trait text is the description, and getAvatarData also compares it against the "online
    // now" string.
    return this.mFriend.getTrait();
  }

  @Override
  protected AvatarViewData getAvatarData() {
    // The presence dot shows if either check passes: the user center reports this gwf id as
    // online, or the trait text equals the localized "online now" string. Otherwise the dot is
    // GONE, so it takes no space.
    boolean isOnline = this.mUserCenter.isCurrentlyOnline(this.mFriend.getGwfId()) ||
            TextUtils.equals(this.mFriend.getTrait(), this.mContext.getString(R.string.discover_profile_online_now));
    return this.getAvatarViewDataBuilder()
            .userId(this.mFriend.getGwfId())
            .avatarUrl(this.mFriend.getProfilePicUrl())
            .letterText(StringUtils.firstLetterUpper(this.mFriend.getName()))
            .letterTextSizeRes(R.dimen.find_more_games_avatar_letter_size)
            .presenceVisibility(isOnline ? View.VISIBLE : View.GONE)
            .build();
  }

  @NonNull
  public ReactNoTurnSuggestedFriend getFriend() {
    return this.mFriend;
  }

  //region User Interaction

  @Override
  public void onCTAClicked() {
    // The interactor is held by reference and read through get(). If it is null, the tap does
    // nothing at all: no game is created and nothing is reported.
    final Interactor interactor = this.mInteractor.get();
    if (interactor != null) {
      // A LAPSER dialog maps to LapserUx, and every other dialog type maps to NoTurnUXGameslist.
      // The game uses the local user's default language, and the last argument is passed as null.
      final CreateGameAgainstUserData createGameData = CreateGameAgainstUserData.create(
              mFriend.getGwfId(),
              dialogType == FindMoreGamesDialogPresenter.FindMoreGamesDialogType.LAPSER ? GameCreateType.LapserUx : GameCreateType.NoTurnUXGameslist,
              LocalizationManager.getDefaultLanguageForLocalUser(), null);

      // The navigator runs first. The interactor is told afterwards, with this cell's
      // SUGGESTED_FRIEND type.
      this.createGameNavigator.execute(createGameData);

      interactor.onCTAClicked(this.mCellType);
    }
  }

  //endregion
}
