/*
 * Holds a theme's name, an optional tile bitmap and a font color; the fields are set only in the
 * constructors and are read through getters.
 */
package com.meldelix.wwf3.imageloader;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.ColorInt;

public class TileTheme {
  private String themeName;

  private Bitmap tile;

  @ColorInt
  private int fontColor;

  /**
   * This default theme has no tile bitmap, so getTile returns null for it.
   */
  public TileTheme() {
    themeName = "default";
    tile = null;
    fontColor = Color.WHITE;
  }

  public TileTheme(String themeName, Bitmap tile, @ColorInt int fontColor) {
    this.themeName = themeName;
    this.tile = tile;
    this.fontColor = fontColor;
  }

  public String getThemeName() {
    return themeName;
  }

  public Bitmap getTile() {
    return tile;
  }

  @ColorInt
  public int getFontColor() {
    return fontColor;
  }
}
