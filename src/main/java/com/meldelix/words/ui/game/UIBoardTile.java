/*
 * Board tile placed at a fixed pixel position on creation, drawn through the tile helper with its
 * letter, points, blank letter and the highlight flag it was built with.
 */
package com.meldelix.words.ui.game;

import android.graphics.Canvas;

public class UIBoardTile extends UITile {
	protected boolean mHighlighted;

	public UIBoardTile(UITileHelper tileHelper, int letterIndex, int letterId, String letter, int x, int y, boolean highlighted) {
		super(tileHelper, letterIndex, letterId, letter);

		setPosition(x, y);

		mHighlighted = highlighted;
	}

	@Override
	public void draw(Canvas canvas) {
		mTileHelper.drawTile(canvas, mLetterId, mPointValue, mBlankLetter, getX(), getY(), isHighlighted());
	}

	public boolean isHighlighted() {
		return mHighlighted;
	}
}
