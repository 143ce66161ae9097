/*
 * As a StatsBackground, its constant is also an AssetKey that AssetRegistry resolves.
 */
package com.meldelix.wfframework;

/**
 * Backgrounds of the account and stats screens' cell groups.
 */
public enum CellBackgroundStyle implements StatsBackground {
    GroupCellBackground
}
