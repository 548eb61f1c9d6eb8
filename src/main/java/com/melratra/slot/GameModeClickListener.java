/*
 * Applies the Done choice of the game-mode dialog. It maps the checked radio button to mode 0, 1
 * or 2, stores the mode, gets the matching strategy, shows the reels with it and closes the
 * dialog.
 */
package com.melratra.slot;

import android.view.View;
import android.widget.RadioButton;

final class GameModeClickListener
    implements View.OnClickListener
{
    final GameModeDialog dialog;
    private final RadioButton normalButton;
    private final SlotActivity activity;
    private final RadioButton highButton;
    private final RadioButton jokerButton;
    
    GameModeClickListener(GameModeDialog dialog1, RadioButton normal, SlotActivity slotActivity, RadioButton high, RadioButton joker)
    {
        dialog = dialog1;
        normalButton = normal;
        activity = slotActivity;
        highButton = high;
        jokerButton = joker;
    }

    @Override
    public final void onClick(View view)
    {
    	System.out.println("normal: "+normalButton);
        
    	// If no button is checked, gameMode keeps its old value, and that value is still saved
    	// below.
    	try {
            if (normalButton.isChecked())
            {
                activity.gameMode = 0;
            }
            else if (highButton.isChecked())
            {
                activity.gameMode = 1;
            }
            else if (jokerButton.isChecked())
            {
                activity.gameMode = 2;
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        
        // commit writes synchronously, so the mode is stored before showReels is called. An
        // exception above is only printed, and this line still runs.
        activity.prefs.edit().putInt("KEY_GAME_MODE", activity.gameMode).commit();
        activity.strategy = SlotActivity.createStrategy(activity.gameMode);
        
    	activity.showReels(activity.strategy);
        
        dialog.dismiss();
    }
	
}
