/*
 * Opens the main menu dialog over a SlotActivity and stretches its window to most of the screen.
 * The constructor also reads default preferences, creates its own Credit, and switches the shared
 * sound player on.
 */
package com.melratra.slot;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evnovo.slotmachine.Credit;

public final class BackPressHandler {
	public SlotActivity activity;
	public Credit credit;
	SharedPreferences prefs;
	boolean soundEnabled;
	
	public BackPressHandler(SlotActivity activity) {
		soundEnabled = true;
		this.activity = activity;
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		credit = new Credit();
        SlotApplication.soundPlayer.setEnabled(soundEnabled);
	}
	
	public final void showInfoDialog()
	{
        MainMenuDialog mainMenuDialog = new MainMenuDialog(this);
		mainMenuDialog.show();
        int dW = activity.getResources().getDisplayMetrics().widthPixels; 
        int dH = activity.getResources().getDisplayMetrics().heightPixels;
        // Example on a 1080x1920 screen: 1080*0.95 gives 1026 and 1920*0.75 gives 1440, truncated
        // to int.
        int dialog_width = (int)(dW * 0.95F);
        int dialog_height = (int)(dH * 0.75F);
        // The window layout is set after show(), once the dialog's window has been created and
        // attached.
        mainMenuDialog.getWindow().setLayout(dialog_width, dialog_height);
	}
}
