/*
 * Pays out a spin result. It adds lastWin to the credit, saves it, shows the win and the credit,
 * unlocks spinning and enables doubling only for a nonzero win.
 */
package com.melratra.slot;

final class WinAwardThread extends Thread
{
    final SlotActivity activity;
    
    WinAwardThread(SlotActivity slotActivity)
    {
        this.activity = slotActivity;
    }
    
    @Override
    public final void run()
    {
        activity.credit.value += activity.lastWin;
        activity.saveCredit();
        activity.wonView.setText(String.valueOf(activity.lastWin));
        activity.creditView.setText(String.valueOf(activity.credit.value));
        this.activity.setSpinControlsEnabled(true);
        
        if (activity.lastWin > 0)
			activity.setDoubleEnabled(true);
    }
}
