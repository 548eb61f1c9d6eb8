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
        // A match plays sound 10 and calls access$400; otherwise sound 9 plays. The score view is
        // refreshed in both cases.
        if (activity.drawnSide == activity.chosenSide)
        {
            SlotApplication.soundPlayer.play(10);
            DoubleActivity.access$400(this.activity);
        }
        else
            SlotApplication.soundPlayer.play(9);
        
        activity.scoreView.setText(String.valueOf(activity.winnings));
        DoubleActivity.access$300(this.activity, true);
    }
	
}
