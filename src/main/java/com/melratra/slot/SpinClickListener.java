/*
 * Starts a spin. It charges the bet to the credit, saves it, clears the last win, locks the
 * controls and starts the reels with the activity as their stop listener.
 */
package com.melratra.slot;

import android.view.View;

final class SpinClickListener
    implements View.OnClickListener
{
    final SlotActivity activity;
    
    SpinClickListener(SlotActivity slotActivity)
    {
        this.activity = slotActivity;
    }
    
    @Override
    public final void onClick(View view)
    {
        // A bet above the credit is cut to the credit, so a bet of 9 with credit 4 becomes 4. With
        // no credit left, the click is ignored.
        if (activity.bet > activity.credit.value)
        {
            if (activity.credit.value <= 0)
                return;
            activity.bet = activity.credit.value;
            activity.betView.setText(String.valueOf(activity.bet));
        }
        
        SlotApplication.soundPlayer.playSound(2);
        SlotApplication.soundPlayer.playSound(14);
        this.activity.setSpinControlsEnabled(false);
        activity.setDoubleEnabled(false);
        activity.lastWin = 0;
        activity.credit.value -= activity.bet;
        activity.saveCredit();
        activity.creditView.setText(String.valueOf(activity.credit.value));
        activity.wonView.setText("0");
        activity.reelView.startSpin(this.activity);
    }
}
