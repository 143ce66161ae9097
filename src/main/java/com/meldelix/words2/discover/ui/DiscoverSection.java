/*
 * Supplies the discover header and carousel presenters as one list section when discover is
 * enabled, and sizes the carousel cells from the screen. The constructor wires the presenters and
 * runs calculateWidth once. getPresenters runs calculateWidth again before each listing, so size
 * changes are applied. setFromScreen forwards the screen name to the carousel presenter.
 */
package com.meldelix.words2.discover.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class DiscoverSection implements Section {

  private DiscoverHeaderPresenter headerPresenter;
  private DiscoverPresenter presenter;
  private Words2Application application;
  private DiscoverEOSConfig eosConfig;
  private DiscoverManager discoverManager;
  private boolean isTablet = false;
  private String fromScreen;

  @Inject
  public DiscoverSection(DiscoverHeaderPresenter discoverHeaderPresenter,
                  DiscoverPresenter discoverPresenter,
                  DiscoverManager discoverManager,
                  DiscoverEOSConfig eosConfig,
                  Words2Application application,
                  @Named("is_tablet") boolean isTablet) {

    this.eosConfig = eosConfig;
    this.application = application;

    this.headerPresenter = discoverHeaderPresenter;
    this.presenter = discoverPresenter;
    this.presenter.setFromScreen(fromScreen);
    this.discoverManager = discoverManager;
    // The offline overlay on the header is turned on for phones only.
    this.headerPresenter.setShowOverlayWhenOffline(!isTablet);
    this.isTablet = isTablet;

    calculateWidth();
  }

  /**
   * Derives the entry cell width in pixels by dividing the usable screen width by a float cell
   * count from resources. For example, a width of 1080 and a cell size of 2.5 give 432 on a phone.
   * Tablets also subtract CELL_MARGIN per cell and set margins on the presenter.
   */
  public void calculateWidth() {
    final TypedValue typedValue = new TypedValue();
    // The dimension is read as a raw float value, not converted to pixels, so it acts as a count
    // of cells across.
    application.getResources().getValue(R.dimen.discover_cell_size, typedValue, true);
    final float cellSize = typedValue.getFloat();

    final Display display = ((WindowManager) application.getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics ();
    display.getMetrics(outMetrics);

    int width = outMetrics.widthPixels;
    // Landscape is taken to mean the display is wider than it is tall.
    final boolean isLandscape = outMetrics.widthPixels > outMetrics.heightPixels;

    // In tablet landscape the right rail's width is taken out of the width before dividing.
    if (isTablet && isLandscape) {
      final int rightMargin = (int) this.application.getResources().getDimension(
              R.dimen.tablet_landscape_right_rail_width);
      width = outMetrics.widthPixels - rightMargin;
      presenter.setLeftScrollMargin(Words2UXMetrics.CELL_MARGIN);
    }

    int cellWidth = (int) (width / cellSize);

    // When the page size equals the cell count, one CELL_MARGIN is removed from the width before
    // dividing.
    if (isTablet && discoverManager.getPageSize() == cellSize) {
      cellWidth = (int) ((width - Words2UXMetrics.CELL_MARGIN) / cellSize);
    }

    if (isTablet) {
      cellWidth -= Words2UXMetrics.CELL_MARGIN;
      // The right scroll margin grows with the page size, one CELL_MARGIN per page item.
      presenter.setRightScrollMargin((discoverManager.getPageSize() * Words2UXMetrics.CELL_MARGIN));
    }

    presenter.setDiscoverEntryCellWidth(cellWidth);
  }

  /**
   * Reads the enabled flag from the DiscoverManager singleton instance.
   */
  protected boolean shouldShowDiscover() {
    DiscoverManager discoverManager = DiscoverManager.getInstance();
    return discoverManager.isDiscoverEnabled();
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    // Returns an empty list when discover is disabled, and otherwise the header followed by the
    // carousel.
    List<RecyclerViewPresenter> presenters = new ArrayList<>();

    if (shouldShowDiscover()) {
      calculateWidth();
      headerPresenter.setTitle(eosConfig.getFeatureName().toUpperCase());
      presenters.add(headerPresenter);
      presenters.add(presenter);
    }

    return presenters;
  }

  public void setFromScreen(String fromScreen) {
    this.fromScreen = fromScreen;
    this.presenter.setFromScreen(fromScreen);
  }
}
