/*
 * Checkbox settings row whose first state comes from the global toggle use case given to the base
 * constructor. A click flips checked and redraws at once, then sends the new value through the
 * network provider on an io thread and handles the reply on the main thread. The subscription is
 * registered with the base class, and the repository is written only after a successful reply.
 */
package com.meldelix.wwf3.customtile.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.data.CustomTileNetworkProvider;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.domain.GetCustomTilesGlobalToggleUseCase;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Settings row that shows or hides custom tiles for this user. The server is told first; the
 * stored toggle follows once it has accepted, and the row goes back when it fails.
 */
public class CustomTilesSettingsPresenter extends CheckboxContentPresenter {

  private final CustomTileNetworkProvider networkProvider;
  private final CustomTileRepository repository;
  private final ExceptionLogger exceptionLogger;

  @Inject
  public CustomTilesSettingsPresenter(GetCustomTilesGlobalToggleUseCase getCustomTilesGlobalToggleUseCase,
                                      CustomTileNetworkProvider networkProvider,
                                      CustomTileRepository repository,
                                      ExceptionLogger exceptionLogger) {
    super(R.string.custom_tiles_settings_text, getCustomTilesGlobalToggleUseCase);
    this.networkProvider = networkProvider;
    this.repository = repository;
    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public void onCheckBoxClicked() {
    // The target value is captured once, so every callback below works from this click's value
    // even if checked changes again before the reply arrives.
    final boolean showTiles = !checked;
    checked = showTiles;
    updateCellSafe();

    registerSubscription(networkProvider.setDisplayToggle(showTiles)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          // A reply that is not successful is handled like an error but without logging. Example:
          // an unchecked row is clicked, so showTiles is true; a failed reply runs revert(true),
          // which sets checked back to false and leaves the repository untouched.
          if (response.isSuccessful()) {
            repository.updateDisplayToggleForCurrentUser(showTiles);
          } else {
            revert(showTiles);
          }
        }, error -> {
          exceptionLogger.caughtException(error);
          revert(showTiles);
        }));
  }

  /**
   * Restores the state from before the click by negating the captured value, rather than by
   * reading the server or the store again.
   */
  private void revert(boolean showTiles) {
    checked = !showTiles;
    updateCellSafe();
  }

  @Override
  public int getBackgroundResource() {
    return R.drawable.cell_bg_white_states;
  }
}
