/*
 * Flips the activity's sound flag on each click, passes it to the shared sound player and shows
 * the matching volume-on or muted icon.
 */
package com.melratra.slot;

import android.view.View;

final class SoundToggleListener
    implements View.OnClickListener
{
    final SlotActivity activity;
    
    SoundToggleListener(SlotActivity slotActivity)
    {
        this.activity = slotActivity;
    }

    @Override
    public final void onClick(View view)
    {
    	activity.soundEnabled = !activity.soundEnabled;
        SlotApplication.soundPlayer.setEnabled(activity.soundEnabled);
        
        if (activity.soundEnabled)
        	activity.soundIcon.setImageResource(R.drawable.volume_on);
        else
        	activity.soundIcon.setImageResource(R.drawable.volume_muted);
    }
	
}
