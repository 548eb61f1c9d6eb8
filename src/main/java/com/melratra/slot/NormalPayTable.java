/*
 * Three-of-a-kind pay table whose payouts, weights and images share indices. Its weights sum to 32
 * stops, so the red seven holds 2 of 32 stops, against 2 of 64 in HighPayTable.
 */
package com.melratra.slot;

import com.evnovo.slotmachine.ReelStrategy;

public final class NormalPayTable extends ReelStrategy
{
    public static final int[] payouts = { 2000, 200, 6, 3 };
    public static final int[] weights = { 2, 5, 10, 15 };
	
    @Override
    public final int evaluate(int[] combination, int multiplier)
    {
        // Combinations that don't match pay 0. Three oranges (symbol 1) at multiplier 2 pay 400.
        return combination[0] == combination[1] && combination[1] == combination[2] ? payouts[combination[0]] * multiplier : 0;
    }
    
    @Override
    public final int[] getReelStrips()
    {
        return weights;
    }
    
    @Override
    public final int[] getPayTable()
    {
        return new int[] { R.drawable.red_seven, R.drawable.orange, R.drawable.lemon, R.drawable.cherry};
    }
	
}
