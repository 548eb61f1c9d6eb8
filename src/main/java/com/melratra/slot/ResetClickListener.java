/*
 * Closes the main menu, then calls resetGame on the activity that the dialog's handler holds.
 */
package com.melratra.slot;

import android.view.View;

final class ResetClickListener
    implements View.OnClickListener
{
    final MainMenuDialog dialog;
    
    ResetClickListener(MainMenuDialog mainMenuDialog)
    {
        this.dialog = mainMenuDialog;
    }
    
    @Override
    public final void onClick(View view)
    {
        this.dialog.dismiss();
        SlotActivity slot = this.dialog.manager.activity;
        slot.resetGame();
    }
	
}
