/*
 * Closes the main menu, then calls exitGame on the activity reached through the dialog's handler.
 */
package com.melratra.slot;

import android.view.View;

final class QuitClickListener
    implements View.OnClickListener
{
    final MainMenuDialog menuDialog;
    
    QuitClickListener(MainMenuDialog mainMenuDialog)
    {
        this.menuDialog = mainMenuDialog;
    }
    
    @Override
    public final void onClick(View view)
    {
        this.menuDialog.dismiss();
        this.menuDialog.manager.activity.exitGame();
    }
	
}
