/*
 * Tracks one reel on a fixed symbol strip: advance shifts it by a random fraction of a symbol and
 * steps the strip index once per whole symbol passed, and updateStops rereads the three visible
 * symbols after each step.
 */
package com.evnovo.slotmachine;

import java.util.Random;

/**
 * One reel: its shuffled strip and where the strip stands. stops holds the three symbols shown,
 * top to bottom, and offset how far the strip has moved down past them, in pixels.
 */
public final class ReelState {
	public long delay;
	public boolean spinning;
	public float offset;
	public int[] stops = new int[3];

	private final int[] strip;
	// The strip index shown on the bottom row; the rows above show the next ones.
	private int position;
	private final Random random = new Random();

	public ReelState(int[] strip, int reelIndex) {
		this.strip = strip;
		this.position = reelIndex % strip.length;
		updateStops();
	}

	/**
	 * Moves the strip down by a random part of a symbol, so that where it stops differs from spin
	 * to spin. Each whole symbol passed brings the next symbol of the strip in at the top.
	 */
	public void advance(float symbolHeight) {
		// Each step is 0.2 to 0.8 of a symbol, and offset starts below one symbol, so the loop
		// below rolls at most once.
		offset += symbolHeight * (0.2F + 0.6F * random.nextFloat());
		while (offset >= symbolHeight) {
			offset -= symbolHeight;
			position = (position + 1) % strip.length;
			updateStops();
		}
	}

	private void updateStops() {
		for (int row = 0; row < 3; row++) {
			// With position 5 on an 8-symbol strip, rows top to bottom get strip[7], strip[6] and
			// strip[5].
			stops[row] = strip[(position + 2 - row) % strip.length];
		}
	}
}
