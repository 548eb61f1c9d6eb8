/*
 * Moves a pending win out of the credit and into the double-up screen. The win is subtracted and
 * saved, spin and double controls are locked, and DoubleActivity starts with the amount under
 * current_win and request code 1.
 */
package com.melratra.slot;

import android.content.Intent;
import android.view.View;

final class CollectWinListener
    implements View.OnClickListener
{
    final SlotActivity activity;
    
    CollectWinListener(SlotActivity slotActivity)
    {
        this.activity = slotActivity;
    }
    
    @Override
    public final void onClick(View view)
    {
        if (activity.lastWin > 0)
        {
            activity.credit.value -= activity.lastWin;
            activity.wonView.setText("0");
            activity.creditView.setText(String.valueOf(activity.credit.value));
            activity.saveCredit();
            this.activity.setSpinControlsEnabled(false);
            activity.setDoubleEnabled(false);
            Intent intent = new Intent(this.activity, DoubleActivity.class);
            intent.putExtra("current_win", activity.lastWin);
            // lastWin is cleared before the activity starts, so a repeated click while the double
            // screen opens fails the check above and does nothing.
            activity.lastWin = 0;
            this.activity.startActivityForResult(intent, 1);
        }
    }
}
