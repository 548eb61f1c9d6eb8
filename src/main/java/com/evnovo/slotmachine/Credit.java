/*
 * A mutable int box, so several holders share one changing credit.
 */
package com.evnovo.slotmachine;

/**
 * The player's credit, shared by the slot screen and the listeners that change it.
 */
public class Credit {
	public int value;
}
