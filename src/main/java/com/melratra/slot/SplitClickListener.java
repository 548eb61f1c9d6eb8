/*
 * Split button on the gamble screen. It moves half the stake, rounded down, into bankedWin, where
 * guesses no longer affect it.
 */
package com.melratra.slot;

import android.view.View;

final class SplitClickListener implements View.OnClickListener {

	final DoubleActivity activity;
	
	SplitClickListener(DoubleActivity activity) {
		this.activity = activity;
	}

	@Override
	final public void onClick(View v) {

        // Example: a stake of 45 banks 22 and keeps 23 at stake.
        int split = activity.winnings / 2;
        activity.bankedWin += split;
        activity.winnings -= split;
        activity.scoreView.setText(String.valueOf(activity.winnings));
    }
}
