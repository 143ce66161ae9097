/*
 * Holds a theme name, an optional tile bitmap and a font color string, and only the tile can
 * change after construction. The no-argument form gives theme "default" with a null tile and a
 * null color.
 */
package com.meldelix.WordsRichNotification;

import android.graphics.Bitmap;

public class TileOverrideProps {

    private String mThemeName;
    private Bitmap mTile;
    private String mFontColor;

    public TileOverrideProps() {
        this("default", null, null);
    }

    public TileOverrideProps(String inThemeName, Bitmap inTile, String inFontColor) {
        super();
        mThemeName = inThemeName;
        mTile = inTile;
        mFontColor = inFontColor;
    }

    public String getThemeName() {
        return mThemeName;
    }

    public Bitmap getTile() {
        return mTile;
    }
    
    public String getFontColor() {
        return mFontColor;
    }
    
    public void setTile(Bitmap inTile) {
        mTile = inTile;
    }
}
