/*
 * Builds, once at construction, the presenter list for the gameplay part of a settings screen. The
 * list holds the custom tiles presenter with a header above it, or nothing at all when the tile
 * config's display toggle is off.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.customtile.ui.CustomTilesSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GameplaySettingsSection implements Section
{
  /**
   * Kept after construction, but buildPresenters reads it only while the constructor runs.
   */
  private CustomTileEOSConfig tileConfig;
  private CustomTilesSettingsPresenter customTilesPresenter;
  /**
   * Set once by buildPresenters and handed out as is by getPresenters.
   */
  private List<RecyclerViewPresenter> presenters;

  @Inject GameplaySettingsSection(CustomTileEOSConfig tileConfig,
                                  CustomTilesSettingsPresenter customTilesPresenter) {
    this.tileConfig = tileConfig;

    this.customTilesPresenter = customTilesPresenter;

    // The toggle is read here, once, so a later change to the config does not reach an existing
    // section.
    buildPresenters();
  }

  private void buildPresenters()
  {
    presenters = new ArrayList<>();

    if (tileConfig.isDisplayToggleEnabled()) {
      presenters.add(customTilesPresenter);
    }

    // The header is added only after rows are known to exist, so a section with no rows stays
    // empty. Toggle off gives size 0; toggle on gives [header, customTiles], size 2.
    if (!presenters.isEmpty()) {
      TextHeaderPresenter header = new TextHeaderPresenter(R.string.game_settings_gameplay_header);
      header.setMargins(-Words2UXMetrics.e, 0, 0, 0);
      // Index 0 puts the header before the rows already added. Only the first margin argument is
      // nonzero.
      presenters.add(0, header);
    }
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters()
  {
    // Returns the same list object on each call, not a copy.
    return presenters;
  }
}
