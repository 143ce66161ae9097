package com.meldelix.words2;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.words2.game.data.GameLanguage;

/**
 * Application constants.
 */
public interface Words2Constants extends Constants {
    /**
     * Current application version.
     */
    public static final String versionName = ApplicationUtils.getVersionName(Words2Application.getInstance().getBaseContext());

    /**
     * Null is not a Java constant expression, so uses are not inlined and read this field at run
     * time; as an interface field it stays null permanently.
     */
    public static final String nullValue = null;

    /**
     * Grayscale color matrix.
     */
    public static final float[] colorMatrix = new float[] {
            0.33f, 0.33f, 0.33f, 0, 1.0f,
            0.33f, 0.33f, 0.33f, 0, 1.0f,
            0.33f, 0.33f, 0.33f, 0, 1.0f,
            0    , 0    , 0    , 1, 0
    };

    /**
     * Grayscale color filter.
     *
     * (Converts full color image to grayscale.)
     */
    public static final ColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);

    /**
     * List of supported languages.
     */
    public static final GameLanguage[] languages = new GameLanguage[] {
            GameLanguage.ENGLISH,
            GameLanguage.ITALIAN,
            GameLanguage.PORTUGUESE,
            GameLanguage.SPANISH,
    };
}
