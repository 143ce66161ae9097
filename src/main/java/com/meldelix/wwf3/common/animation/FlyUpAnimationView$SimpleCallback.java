package com.meldelix.wwf3.common.animation;

/**
 * No-op base, so callers override only the event they need.
 */
public class FlyUpAnimationView$SimpleCallback implements FlyUpAnimationView$Callback {
        @Override
        public void onFirstFlyup() {
        }

        @Override
        public void onFlyupEnd() {
        }
    }
