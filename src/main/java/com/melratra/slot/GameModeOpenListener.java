/*
 * Replaces the main menu with the game-mode dialog and sizes its window to 95% of the screen width
 * and 75% of the height, for example 1026 by 1440 pixels on a 1080 by 1920 screen.
 */
package com.melratra.slot;

import android.view.View;
import android.view.Window;

final class GameModeOpenListener
    implements View.OnClickListener
{
    final MainMenuDialog menuDialog;
    
    GameModeOpenListener(MainMenuDialog mainMenuDialog)
    {
        this.menuDialog = mainMenuDialog;
    }

    @Override
    public final void onClick(View view)
    {
        this.menuDialog.dismiss();
        
        SlotActivity slot = this.menuDialog.manager.activity;
        GameModeDialog gameModeDialog = new GameModeDialog(slot.backHandler);
        gameModeDialog.show();
        
        int width = slot.getResources().getDisplayMetrics().widthPixels;
        int height = slot.getResources().getDisplayMetrics().heightPixels;
        // The window is sized after show, once the dialog has been created.
        Window window = gameModeDialog.getWindow();
        window.setLayout((int)(0.95F * width), (int)(height * 0.75F));
    }
	
}
