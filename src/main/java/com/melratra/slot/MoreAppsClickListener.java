/*
 * Closes the main menu and starts AppsActivity. The activity held by the dialog's handler serves
 * both as the intent's context and as the launcher.
 */
package com.melratra.slot;

import android.content.Intent;
import android.view.View;

import com.evnovo.apps.AppsActivity;

final class MoreAppsClickListener
    implements View.OnClickListener
{
    final MainMenuDialog dialog;
    
    MoreAppsClickListener(MainMenuDialog mainMenuDialog)
    {
        this.dialog = mainMenuDialog;
    }
    
    @Override
    public final void onClick(View view)
    {
        this.dialog.dismiss();
        Intent intent = new Intent(this.dialog.manager.activity, AppsActivity.class);
        this.dialog.manager.activity.startActivity(intent);
    }
	
}
