package com.meldelix.wfframework.ui.gameslist;

/**
 * A row of a create-games list (the find-someone list among them) that its list view keeps by
 * position.
 */
public interface StatsProvider {
}
