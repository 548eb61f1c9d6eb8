/*
 * Pay table with a joker. Three of a kind pays payouts[symbol] times the multiplier, and a pair
 * that includes a joker also pays. The weights sum to 32 stops per strip, with one stop each for
 * the seven and the joker. Payouts, weights and images share indices.
 */
package com.melratra.slot;

import com.evnovo.slotmachine.ReelStrategy;

public final class JokerPayTable extends ReelStrategy
{
    public static final int[] payouts = { 2000, 500, 200, 6, 3 };
    public static final int[] weights = { 1, 1, 3, 11, 16 };

    // Symbol 1 is the joker and substitutes for the missing symbol of a pair.
    @Override
    public final int evaluate(int[] combination, int multiplier)
    {
    	int result = 0;
        // Three jokers pay 500 here.
        if (combination[0] == combination[1] && combination[1] == combination[2])
        {
            result = payouts[combination[0]] * multiplier;
        }
        else
        {
            // Pairs are tried in the order reels 0-1, 0-2, 1-2. A pair of jokers pays the third
            // symbol, so {1, 1, 4} at multiplier 2 pays 3 × 2 = 6.
            if (combination[0] == combination[1])
            {
                if (combination[2] == 1)
                    return payouts[combination[0]] * multiplier;
                else if (combination[0] == 1)
                    return payouts[combination[2]] * multiplier ;
            }
            
            if (combination[0] == combination[2])
            {
                if (combination[1] == 1)
                    return payouts[combination[0]] * multiplier;
                else if (combination[0] == 1)
                    return payouts[combination[1]] * multiplier;
            }

            if (combination[1] == combination[2])
            {
	            if (combination[0] == 1)
	            	return payouts[combination[1]] * multiplier;
	            else if (combination[1] == 1)
		            return payouts[combination[0]] * multiplier;
            }
        }
        // This is reached with 0 when no pair contains a joker, for example {3, 1, 4}.
        return result;
    }
    
    @Override
    public final int[] getReelStrips()
    {
        return weights;
    }
    
    @Override
    public final int[] getPayTable()
    {
        return new int[] {R.drawable.red_seven, R.drawable.joker, R.drawable.orange, R.drawable.lemon, R.drawable.cherry};
    }
	
}
