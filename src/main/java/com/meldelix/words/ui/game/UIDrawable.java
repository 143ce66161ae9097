/*
 * Contract for game objects that draw onto a Canvas, advance by a time step and release their
 * resources.
 */
package com.meldelix.words.ui.game;

import android.graphics.Canvas;

public interface UIDrawable {
	public void draw(Canvas canvas);
	public void cleanUp();
	public void gameTick(float dt);
}
