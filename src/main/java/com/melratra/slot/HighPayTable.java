/*
 * Three-of-a-kind pay table whose payouts, weights and images share indices. Symbol 0, the red
 * seven, pays 2000 and fills 2 of the 64 strip stops.
 */
package com.melratra.slot;

import com.evnovo.slotmachine.ReelStrategy;

public final class HighPayTable extends ReelStrategy
{
    public static final int[] payouts = { 2000, 200, 6, 3 };
    public static final int[] weights = { 2, 7, 25, 30 };
	
    @Override
    public final int evaluate(int[] combination, int multiplier)
    {
        // For example, three lemons (symbol 2) at multiplier 3 pay 6 × 3 = 18. Any other
        // combination pays 0.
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
