/*
 * Main menu dialog. onCreate drops the title, inflates dlg_main_menu and binds the reset,
 * game-mode, quit and more-apps buttons to listeners, each of which holds this dialog.
 */
package com.melratra.slot;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public final class MainMenuDialog extends Dialog
{
    /**
     * The button listeners reach SlotActivity through this handler's activity field.
     */
    BackPressHandler manager;
    
    public MainMenuDialog(BackPressHandler backPressHandler)
    {
        super(backPressHandler.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.manager = backPressHandler;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_main_menu);
        
        // Every listener bound here dismisses this dialog before acting on the activity.
        Button resetButton = findViewById(R.id.btn_reset);
        ResetClickListener resetListener = new ResetClickListener(this);
        resetButton.setOnClickListener(resetListener);
        
        Button gameModeButton = findViewById(R.id.btn_game_mode);
        GameModeOpenListener gameModeListener = new GameModeOpenListener(this);
        gameModeButton.setOnClickListener(gameModeListener);
        
        Button quitButton = findViewById(R.id.btn_quit);
        QuitClickListener quitListener = new QuitClickListener(this);
        quitButton.setOnClickListener(quitListener);
        
        Button moreAppsButton = findViewById(R.id.btn_more_apps);
        // "More apps" is only offered from API 11 up. Below that the button is hidden with GONE,
        // so it takes no space and has no listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            MoreAppsClickListener listener = new MoreAppsClickListener(this);
            moreAppsButton.setOnClickListener(listener);
        }
        else
        {
            moreAppsButton.setVisibility(View.GONE);
        }
    }
	
}
