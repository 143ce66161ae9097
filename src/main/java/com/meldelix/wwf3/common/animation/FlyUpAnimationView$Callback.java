package com.meldelix.wwf3.common.animation;

/**
 * onFirstFlyup fires when the first image lands, and onFlyupEnd fires when the last one lands.
 */
public interface FlyUpAnimationView$Callback {
        void onFirstFlyup();

        void onFlyupEnd();
    }
