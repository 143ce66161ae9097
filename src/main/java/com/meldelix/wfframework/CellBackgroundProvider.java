package com.meldelix.wfframework;

/**
 * The background asset of a game list row (GameListView.getCellBackground); header rows have none.
 */
public interface CellBackgroundProvider extends AssetKey {
}
