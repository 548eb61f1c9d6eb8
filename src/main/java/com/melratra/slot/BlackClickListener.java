/*
 * Handles a BLACK guess on the gamble screen when the stake is nonzero. It locks the four buttons,
 * plays sound key 11 and draws side 0 or 1 at random. It doubles the stake when the draw is 1, or
 * zeroes it otherwise. It then stores the result at once and starts FlipThread to turn the card
 * from its back to the drawn face, with the activity as completion listener.
 */
package com.melratra.slot;

import android.view.View;

final class BlackClickListener implements View.OnClickListener {

	final DoubleActivity activity;
	
	BlackClickListener(DoubleActivity activity) {
		this.activity = activity;
	}

    @Override
    final public void onClick(View v) {
        if(activity.winnings != 0)
        {
        	activity.redButton.setClickable(false);
        	activity. blackButton.setClickable(false);
        	activity.splitButton.setClickable(false);
        	activity.backButton.setClickable(false);
            activity.flipCount++;
            activity.showHint();
            SlotApplication.soundPlayer.playSound(11);
            activity.drawnSide = activity.random.nextInt(2); // 0 ACE_HEART, 1:ACE_SPADE

            // 0: RED ACE_HEART, 1: BLACK ACE_SPADE
            activity.chosenSide = 1; // BLACK

            // Example: a stake of 40 with a draw of 1 becomes 80; with a draw of 0 it becomes 0.
            if(activity.drawnSide == activity.chosenSide){
                // win twice
                activity.winnings *= 2;
            } else {
                // loose
                activity.winnings = 0;
            }
            // The outcome is stored as the activity result before the flip starts, so finishing
            // during the animation still returns it.
            activity.returnResult();

            // flip, 2: back image
            activity.flipView.setBitmaps(DoubleActivity.getCardBitmap(2), DoubleActivity.getCardBitmap(activity.drawnSide));

            activity.flipView.listener = activity;
            FlipThread flipThread = new FlipThread(activity.flipView);
            flipThread.start();
        }
    }
}
