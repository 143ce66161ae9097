/*
 * Declares the single check the renderer consults before setting up a newly created GL surface.
 */
package com.meldelix.words2.game.gameboard;

public interface Words2Cocos2dxRenderer$ISurfaceCreatedCheck {
    boolean canProceed();
}
