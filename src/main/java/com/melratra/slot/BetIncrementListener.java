/*
 * Cycles the bet from 1 up to a cap on each click, then refreshes the bet and credit views and
 * plays sound 5.
 */
package com.melratra.slot;

import android.view.View;

final class BetIncrementListener
    implements View.OnClickListener
{
    final SlotActivity activity;
    
    BetIncrementListener(SlotActivity slotActivity)
    {
        this.activity = slotActivity;
    }
    
    @Override
    public final void onClick(View view)
    {
    	activity.bet = Integer.parseInt(activity.betView.getText().toString());
        // The cap is min(9, credit). With credit 5, a bet of 5 wraps to 1. With credit 0, any bet
        // becomes 1.
        int maxBet = Math.min(9, activity.credit.value);
        
        if (activity.bet < maxBet)
        	activity.bet += 1;
        else
        	activity.bet = 1;
        
        activity.betView.setText(String.valueOf(activity.bet));
        activity.creditView.setText(String.valueOf(activity.credit.value));
        SlotApplication.soundPlayer.playSound(5);
    }
}
