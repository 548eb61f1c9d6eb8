package com.melratra.slot;

// Used to hold dimensions of screen at different resolutions
final class ScreenDimensions {

	final SlotActivity activity;
	float width;
	float height;

	/**
	 * Pixel size of the main layout after fitting it to 110:160.
	 */
	public ScreenDimensions(SlotActivity context, float width, float height) {
		this.activity = context;
		this.width = width;
		this.height = height;
	}
}
