/*
 * Holds the setup data for the create-game dialog and turns the user's request into a game
 * creation call. Callers fill a CreateGameData through Builder, whose build makes the model with
 * no presenter and hands it to a new CreateGameDialogPresenter, which attaches itself and takes
 * the callback. When the presenter forwards a create request, createGame chooses a solo bot game
 * or a game against the opponent from createExperience. Each creation callback reports back
 * through presenter.onGameCreated or presenter.showErrorDialog.
 */
package com.meldelix.words2.creategamedialog.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateSubType;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateGameDialogModel extends DialogMvpModel<CreateGameDialogPresenter, CreateGameDialogModel.CreateGameData>  {

  public static final String TAG = "CreateGameDialogModel";
  /**
   * Log category registered once, in the static block below, when the class is first loaded.
   */
  public static DLog.DLogCategory logCategory;

  static {
    logCategory = DLog.newCategory("NEW DIALOGS", true);
  }

  CreateGameDialogModel(@NonNull CreateGameDialogPresenter presenter, CreateGameData data) {
    super(presenter);
    setData(data);
  }

  /**
   * Field bag shared by the builder, model, presenter and view; fields left unset keep Java
   * defaults, so opponentId and rematchGameId are 0 and object fields are null.
   */
  public static class CreateGameData extends DialogMvpData {
    DialogMvpPresenter.DialogResultCallback<Game> callback;
    String title;
    String subTitle;
    GameCreateType createType;
    GameCreateSubType subCreateType;
    /**
     * Board modes offered by the dialog, each with its list of languages; the map starts empty so
     * addGameMode can put into it without a null check.
     */
    Map<GameBoardMode, List<GameLanguage>> gameModeLanguages;
    long opponentId;
    long rematchGameId;
    CreateExperience createExperience;
    GameBoardMode gameMode;
    GameLanguage gameLanguage;

    public CreateGameData() {
      gameModeLanguages = new HashMap<>();
    }
  }

  public static Builder createBuilder() {
    return new Builder();
  }

  public static class Builder {

    private CreateGameData data;

    private Builder() {
      data = new CreateGameData();
    }

    public CreateGameDialogPresenter build() {
      // A missing callback is only flagged by debugAssert; the presenter later calls data.callback
      // when a game is created.
      Utils.debugAssert((data.callback != null), "Attempting to build a CreateGameDialog without a callback!");
      // The presenter is null here because the CreateGameDialogPresenter constructor calls
      // setPresenter on this model itself.
      CreateGameDialogModel model = new CreateGameDialogModel(null, data);
      return new CreateGameDialogPresenter(model);
    }

    public Builder setCallback(DialogMvpPresenter.DialogResultCallback<Game> callback) {
      data.callback = callback;
      return this;
    }

    public Builder setTitle(@Nullable String title) {
      data.title = title;
      return this;
    }

    public Builder setSubTitle(@Nullable String subTitle) {
      data.subTitle = subTitle;
      return this;
    }

    public Builder setCreateType(@NonNull GameCreateType createType) {
      data.createType = createType;
      return this;
    }

    public Builder setSubCreateType(@NonNull GameCreateSubType subCreateType) {
      data.subCreateType = subCreateType;
      return this;
    }

    /**
     * Putting the same mode twice replaces its earlier language list rather than merging them.
     */
    public Builder addGameMode(@NonNull GameBoardMode gameMode, List<GameLanguage> modeLanguages) {
      data.gameModeLanguages.put(gameMode, modeLanguages);
      return this;
    }

    public Builder setOpponentId(long opponentId) {
      data.opponentId = opponentId;
      return this;
    }

    public Builder setRematchGameId(long rematchGameId) {
      data.rematchGameId = rematchGameId;
      return this;
    }

    public Builder setCreateExperience(@NonNull CreateExperience createExperience) {
      data.createExperience = createExperience;
      return this;
    }

    public Builder setGameMode(@NonNull GameBoardMode gameMode) {
      data.gameMode = gameMode;
      return this;
    }

    public Builder setGameLanguage(@NonNull GameLanguage gameLanguage) {
      data.gameLanguage = gameLanguage;
      return this;
    }

    public Builder setupForSoloPlay() {
      // If a call here throws UserNotFoundException, the exception is swallowed and the builder is
      // returned with only the fields set before that call, so for example the fast-mode
      // languages, default mode and language can stay unset.
      try {
        setTitle(Words2Application.getInstance().getString(R.string.dialog_language_start_new_solo_play_title));
        setSubTitle(Words2Application.getInstance().getString(R.string.dialog_language_start_new_solo_play_desc));
        setCreateType(GameCreateType.OfflineSoloMode);
        setCreateExperience(CreateExperience.SOLO_PLAY);
        addGameMode(GameBoardMode.CLASSIC, LocalizationManager.getEnabledLanguagesForLocalUser());
        addGameMode(GameBoardMode.FAST, Words2Application.getInstance().getFastModeManager().getDeviceEnabledFastModeSupportedLanguages(Words2Application.getInstance().getUserCenter().getUser()));
        // Solo play opens on the fast board when the fast-mode manager's
        // isGBFTUEDefaultToFastPlayOn flag is on, otherwise on classic.
        setGameMode(Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn() ? GameBoardMode.FAST : GameBoardMode.CLASSIC);
        setGameLanguage(LocalizationManager.getDefaultLanguageForLocalUser());
      } catch (UserNotFoundException e) {
      }

      return this;
    }

    public Builder setupForVersus() {
      try {
        setTitle(Words2Application.getInstance().getString(R.string.dialog_language_start_new_solo_play_title));
        setSubTitle(Words2Application.getInstance().getString(R.string.dialog_language_start_new_solo_play_desc));
        setCreateType(GameCreateType.OfflineSoloMode);
        setCreateExperience(CreateExperience.SOLO_PLAY);
        addGameMode(GameBoardMode.CLASSIC, LocalizationManager.getEnabledLanguagesForLocalUser());
        addGameMode(GameBoardMode.FAST, Words2Application.getInstance().getFastModeManager().getDeviceEnabledFastModeSupportedLanguages(Words2Application.getInstance().getUserCenter().getUser()));
        setGameMode(Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn() ? GameBoardMode.FAST : GameBoardMode.CLASSIC);
        setGameLanguage(LocalizationManager.getDefaultLanguageForLocalUser());
      } catch (UserNotFoundException e) {
      }

      return this;
    }
  }

  void createGame() {
    // Switching on a null createExperience throws NullPointerException, so the builder must set
    // it, for example through setupForSoloPlay.
    switch (getData().createExperience) {
      case AGAINST_USER:
        createGameAgainstUser2();
        break;
      case SOLO_PLAY:
        createBotGame2();
        break;
      default:
        break;
    }
  }

  private void createBotGame2() {
    // The solo-game limit is checked before any request is made; at the limit the error text is
    // formatted with Words2Config.getOfflineSoloPlayMaxGames and no game is created.
    if (W2ComponentProvider.get().provideSoloModeManager().hasLessThanMaxSoloPlayGames()) {
      AppModelCallback<Game> gameCreateCallback = new AppModelCallback<Game>() {
        @Override
        public void onError(AppModelErrorCode code, String err) {
          // The creation error string is shown as the dialog message under a generic error title.
          presenter.showErrorDialog(Words2Application.getInstance().getString(R.string.dialog_error), err);
        }

        @Override
        public void onComplete(Game game) {
          // Success goes through presenter.onGameCreated, which calls the dialog's result callback
          // and then closes the dialog.
          presenter.onGameCreated(game);
        }
      };
      W2ComponentProvider.get().provideGameCreateManager().createBotGame(gameCreateCallback, -1L, getData().gameLanguage);
    } else {
      String errMsg = Words2Application.getInstance().getString(R.string.too_many_offline_games, Words2Config.getOfflineSoloPlayMaxGames());
      presenter.showErrorDialog(Words2Application.getInstance().getString(R.string.dialog_error), errMsg);
    }
  }

  private void createGameAgainstUser2() {
    AppModelCallback<Game> gameCreateCallback = new AppModelCallback<Game>() {
      @Override
      public void onError(AppModelErrorCode code, String err) {
        presenter.showErrorDialog(Words2Application.getInstance().getString(R.string.dialog_error), err);
      }

      @Override
      public void onComplete(Game game) {
        presenter.onGameCreated(game);
      }
    };
    try {
      // Uses opponentId, createType and gameLanguage from the dialog data, with no game data and
      // callbacks requested on ThreadMode.UI_THREAD.
      W2ComponentProvider.get().provideGameCreateManager().createGameAgainstUser(getData().opponentId,
          getData().createType,
          gameCreateCallback,
          ThreadMode.UI_THREAD,
          getData().gameLanguage, GameData.NO_GAME_DATA);
    } catch (UserNotFoundException unfe) {
      // A missing local user surfaces as the user-not-found error dialog instead of reaching the
      // callback's onError.
      String errText = Words2Application.getInstance().getString(R.string.error_message_user_not_found);
      presenter.showErrorDialog(Words2Application.getInstance().getString(R.string.dialog_error), errText);
    }
  }

  /**
   * Which game createGame makes: a game against the chosen user, or an offline game against the
   * solo-play bot.
   */
  public enum CreateExperience {
    AGAINST_USER,
    SOLO_PLAY
  }
}
