/*
 * Full-screen dialog for picking the game mode. onCreate builds a black vertical layout that holds
 * the inflated game_mode menu in a scroll view above a Done button. It checks the radio button for
 * the activity's current mode and hands all three buttons to a GameModeClickListener. The window
 * is sized by GameModeOpenListener after show.
 */
package com.melratra.slot;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

public final class GameModeDialog extends Dialog
{
    BackPressHandler manager;

    public GameModeDialog(BackPressHandler backPressHandler)
    {
        super(backPressHandler.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.manager = backPressHandler;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        // It has to be requested before setContentView, which comes further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        SlotActivity slotActivity = this.manager.activity;
        LayoutInflater layoutInflater = (LayoutInflater) slotActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        LinearLayout innerLayout = new LinearLayout(slotActivity);
        innerLayout.setBackgroundColor(Color.BLACK);
        
        LinearLayout menuLayout = (LinearLayout)layoutInflater.inflate(R.layout.game_mode, null);
        ScrollView scrollView = new ScrollView(slotActivity);
        scrollView.addView(menuLayout);
        // With weights of 1000 to 1, the scroll view gives up nearly all the height by which the
        // two children overflow, so the Done button stays close to its wrapped height at the
        // bottom.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1000F));
        Button doneButton = new Button(slotActivity);
        doneButton.setText("Done");
        doneButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        innerLayout.addView(scrollView);
        innerLayout.addView(doneButton);
        setContentView(innerLayout);

        RadioButton normalRadio = menuLayout.findViewById(R.id.rb_pay_table_normal);
        RadioButton highRadio = menuLayout.findViewById(R.id.rb_pay_table_high);
        RadioButton jokerRadio = menuLayout.findViewById(R.id.rb_pay_table_jocker);
        
        // A mode other than 0, 1 or 2 leaves no button checked, and Done then keeps the current
        // mode.
        if (slotActivity.gameMode == 0)
            normalRadio.setChecked(true);
        else if (slotActivity.gameMode == 1)
            highRadio.setChecked(true);
        else if (slotActivity.gameMode == 2)
            jokerRadio.setChecked(true);
        
        // The listener reads the three buttons' checked state only when Done is clicked.
        doneButton.setOnClickListener(new GameModeClickListener(this, normalRadio, slotActivity, highRadio, jokerRadio));
    }
	
}
