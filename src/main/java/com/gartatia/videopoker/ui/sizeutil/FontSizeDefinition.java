/*
 * Maps a scaling factor linearly onto a font size range, where 0.6 gives the minimum and 0 the
 * maximum; for example, (8,40) at 0.3 gives 24.
 */
package com.gartatia.videopoker.ui.sizeutil;

public class FontSizeDefinition {

	public FontSizeDefinition(int fontSizeMin, int fontSizeMax) {
		this.fontSizeMin = fontSizeMin;
		this.fontSizeMax = fontSizeMax;
	}

	private final float SCALING_FACTOR_MAX = 0;
	private final float SCALING_FACTOR_MIN = .6f;
	private int fontSizeMin;
	private int fontSizeMax;

	public int getFontSize(float scalingFactor) {
		float oldRange = (SCALING_FACTOR_MAX - SCALING_FACTOR_MIN);
		float newRange = fontSizeMax - fontSizeMin;
		float newValue = (((scalingFactor - SCALING_FACTOR_MIN) * newRange) / oldRange) + fontSizeMin;
		
		return Math.round(newValue);
	}
}
