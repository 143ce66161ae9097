/*
 * Contract for numbered sound effects: a sound is registered from a resource id under a number,
 * then played by that number.
 */
package com.meldelix.toybox.sound;

import android.content.Context;

/**
 * Short sound effects, registered under a number and played by that number.
 */
public interface Sound {

    void init(Context context);

    void cleanUp();

    void playSound(int soundNum);

    void registerSound(Context context, int soundNum, int resourceId);

    boolean isSoundRegistered(int soundNum);
}
