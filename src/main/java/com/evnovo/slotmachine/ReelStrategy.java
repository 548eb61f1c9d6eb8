/*
 * Abstract reel contract: score a result and bet, and expose strips and paytable.
 */
package com.evnovo.slotmachine;

public abstract class ReelStrategy {

	public ReelStrategy() {
		super();
	}
	
	public abstract int evaluate(int[] result, int bet);
	public abstract int[] getReelStrips();
	public abstract int[] getPayTable();
}
