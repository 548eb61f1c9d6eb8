/*
 * Runs the gamble screen that a spin's win is sent to. onCreate reads current_win from the
 * launching intent and sizes the widgets from the screen width. It decodes and caches the three
 * card bitmaps once per process, adds a square FlipView, and wires the four buttons to their
 * listeners. A red or black guess changes winnings, split moves half of it into bankedWin, and
 * returnResult publishes winnings plus bankedWin so finishing hands the caller that total. When a
 * flip completes, onComplete moves the follow-up work onto the UI thread.
 */
package com.melratra.slot;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnovo.slotmachine.DigitalTextView;

import java.util.Random;

public class DoubleActivity extends Activity implements ResultCallback {
	/**
	 * The amount still at stake. A guess doubles it or sets it to 0, and split halves it.
	 */
	int winnings;
	/**
	 * The part moved aside by split. Later guesses do not touch it, but it is added back into the
	 * returned total.
	 */
	int bankedWin;
	Random random;
	
	/**
	 * Random 0 or 1 from the last guess; it is also the index passed to getCardBitmap for the face
	 * image.
	 */
	int drawnSide;
	int chosenSide;
	DigitalTextView scoreView;
	FlipView flipView;
	Button redButton;
	Button blackButton;
	Button splitButton;
	Button backButton;
	/**
	 * Incremented once per red or black guess.
	 */
	int flipCount = 0;
	Animation blinkAnimation;
	TextView winLabel;
	
	/**
	 * Maps 0, 1 and 2 to the cached heart, spade and back bitmaps, and any other index to null.
	 * The cached fields stay null until onCreate has decoded them.
	 */
	static Bitmap getCardBitmap(int i) {
	    if(i == 0) { return (SlotApplication.aceHeartBitmap); }
        else if(i == 1) { return (SlotApplication.aceSpadeBitmap); }
        else if(i == 2) { return (SlotApplication.cardBackBitmap); }
        else { return null; }
	}
	
	/**
	 * Each call replaces the previous result. Example: winnings 30 and bankedWin 20 return
	 * current_win 50 with RESULT_OK.
	 */
	final void returnResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("current_win", winnings + bankedWin);
        setResult(RESULT_OK, resultIntent);
	}
	
	final void showWin() {
		winLabel.setTextColor(Color.RED);
		winLabel.setText("WIN");
	}
	
	/**
	 * Unlocks the four buttons that a red or black guess locks for the flip.
	 */
	final void setButtonsClickable(boolean clickable) {
		redButton.setClickable(clickable);
		blackButton.setClickable(clickable);
		splitButton.setClickable(clickable);
		backButton.setClickable(clickable);
	}
	
	final void showHint() {
		winLabel.setTextColor(Color.WHITE);
		winLabel.setText("Choose RED or BLACK to take WIN.");
	}

	@Override public final void onComplete() {
        // runOnUiThread queues DoubleThread on the main thread, or runs it directly when already
        // there, because view updates must happen on that thread.
        runOnUiThread(new DoubleThread(this));
    }
	
	@Override protected void onDestroy() {
		showHint();
		super.onDestroy();
	}
	
	@Override public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        int dW = getResources().getDisplayMetrics().widthPixels; 
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.layout_double);
        // Padding is 8% of screen width; for example, 1080 pixels gives 86.
        int listPadding = (int)(dW * 0.08F);
        LinearLayout ll_double = findViewById(R.id.ll_double);
        ll_double.setPadding(listPadding, listPadding, listPadding, listPadding);

        LinearLayout ll_sss = findViewById(R.id.ll_sss);
        ll_sss.setPadding(0, listPadding, 0, listPadding);
        
        LinearLayout ll_bottom = findViewById(R.id.ll_bottom);
        ll_bottom.setPadding(listPadding, listPadding, listPadding, listPadding);
        
        // Red and black buttons are a quarter of the width and half as tall, so 1080 gives
        // 270x135. Back and split use 20% instead, giving 216x108.
        int buttonsWidth = (int) (dW * 0.25F);
        int buttonsHeight = (int) (buttonsWidth * 0.5F);
        redButton = findViewById(R.id.btn_red);
        redButton.getLayoutParams().width = buttonsWidth;
        redButton.getLayoutParams().height = buttonsHeight;
        
        blackButton = findViewById(R.id.btn_black);
        blackButton.getLayoutParams().width = buttonsWidth;
        blackButton.getLayoutParams().height = buttonsHeight;

        buttonsWidth = (int) (dW * 0.2F);
        buttonsHeight = (int) (buttonsWidth * 0.5F);
        backButton = findViewById(R.id.btn_back);
        backButton.getLayoutParams().width = buttonsWidth;
        backButton.getLayoutParams().height = buttonsHeight;
        
        splitButton = findViewById(R.id.btn_split);
        splitButton.getLayoutParams().width = buttonsWidth;
        splitButton.getLayoutParams().height = buttonsHeight;
        
        // The incoming win is published straight away, so leaving without guessing returns the
        // same amount.
        winnings = getIntent().getExtras().getInt("current_win");
        returnResult();
        
        scoreView = findViewById(R.id.tv_double);
        scoreView.setText(String.valueOf(winnings));
        scoreView.getLayoutParams().width = (int) (dW * 0.3F);
        scoreView.getLayoutParams().height = (int) (dW * 0.1F);

        
        // Card slot edge is a third of the width; for example, 1080 gives 360.
        int dimensionPixelSize = dW / 3; // width / 3 
        SlotApplication application = (SlotApplication)getApplication();
                
        // The bitmaps live in static fields, so decoding and scaling happen once per process and
        // repeat only if any of the three is missing.
        if(SlotApplication.aceHeartBitmap == null || SlotApplication.aceSpadeBitmap == null || SlotApplication.cardBackBitmap == null) {
        	SlotApplication.aceHeartBitmap = BitmapFactory.decodeResource(application.getResources(), R.drawable.ace_heart);
            SlotApplication.aceSpadeBitmap = BitmapFactory.decodeResource(application.getResources(), R.drawable.ace_spade);
            SlotApplication.cardBackBitmap = BitmapFactory.decodeResource(application.getResources(), R.drawable.cb);
            
    		int theBiggestSide = SlotApplication.cardBackBitmap.getWidth() > SlotApplication.cardBackBitmap.getHeight() ?
    				SlotApplication.cardBackBitmap.getWidth() : SlotApplication.cardBackBitmap.getHeight();
        	
            // One factor, taken from the back image's larger side, scales all three images.
            // Example: a 500x700 back with a 360 slot gives 360/700≈0.514, or 257x360.
            float scale = ((float)dimensionPixelSize / theBiggestSide);
            
        	SlotApplication.cardBackBitmap = Bitmap.createScaledBitmap(SlotApplication.cardBackBitmap, 
        			(int)(SlotApplication.cardBackBitmap.getWidth() * scale), 
        			(int)(SlotApplication.cardBackBitmap.getHeight() * scale), 
                    true);
        	SlotApplication.aceHeartBitmap = Bitmap.createScaledBitmap(SlotApplication.aceHeartBitmap, 
        			(int)(SlotApplication.aceHeartBitmap.getWidth() * scale), 
        			(int)(SlotApplication.aceHeartBitmap.getHeight() * scale), 
                    true);
        	SlotApplication.aceSpadeBitmap = Bitmap.createScaledBitmap(SlotApplication.aceSpadeBitmap, 
        			(int)(SlotApplication.aceSpadeBitmap.getWidth() * scale), 
        			(int)(SlotApplication.aceSpadeBitmap.getHeight() * scale), 
                    true);
        }

        LinearLayout.LayoutParams cardP = new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
        // The view is square at the slot size, matching the layout params set next.
        flipView = new FlipView(DoubleActivity.this, dimensionPixelSize, dimensionPixelSize);
        flipView.setLayoutParams(cardP);
        LinearLayout ll_cards = findViewById(R.id.ll_card);
        ll_cards.addView(flipView);
        random = new Random();
        redButton = findViewById(R.id.btn_red);
        redButton.setOnClickListener(new RedClickListener(this));
        blackButton = findViewById(R.id.btn_black);
        blackButton.setOnClickListener(new BlackClickListener(this));
        splitButton = findViewById(R.id.btn_split);
        splitButton.setOnClickListener(new SplitClickListener(this));
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new BackClickListener(this));
        // Alpha runs 0 to 1 over 500 ms, then reverses, repeating without end, so the label fades
        // in and out about once a second.
        blinkAnimation = new AlphaAnimation(0.0F, 1.0F);
        blinkAnimation.setDuration(500L);
        blinkAnimation.setStartOffset(20L);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        winLabel = findViewById(R.id.tv_win);
        winLabel.startAnimation(blinkAnimation);
	}
}
