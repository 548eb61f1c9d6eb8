package com.melratra.slot;

final class DoubleThread extends Thread
{
	final DoubleActivity activity;
	
	DoubleThread (DoubleActivity act)
	{
		this.activity = act;
	}

    @Override
    public final void run()
    {
        // A match plays sound 10 and shows WIN; otherwise sound 9 plays. The score view is
        // refreshed and the buttons unlocked in both cases.
        if (activity.drawnSide == activity.chosenSide)
        {
            SlotApplication.soundPlayer.playSound(10);
            this.activity.showWin();
        }
        else
            SlotApplication.soundPlayer.playSound(9);
        
        activity.scoreView.setText(String.valueOf(activity.winnings));
        this.activity.setButtonsClickable(true);
    }
	
}
