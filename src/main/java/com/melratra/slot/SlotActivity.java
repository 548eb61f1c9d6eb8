/*
 * Runs the main slot screen. onCreate restores credit and game mode from preferences and picks a
 * ReelStrategy for the mode. It sizes a 110:160 board to the screen, builds the ReelView, wires
 * the buttons and starts ads. Each reel stop reports through onReelStop. Once all three reels have
 * a result, evaluateSpin scores them with the strategy, plays a sound by win size, clears the
 * reels and posts WinAwardThread to the UI thread. The gamble screen's returned total is added to
 * credit in onActivityResult and saved.
 */
package com.melratra.slot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evnovo.slotmachine.Credit;
import com.evnovo.slotmachine.DigitalTextView;
import com.evnovo.slotmachine.ReelStrategy;
import com.melratra.cc.ads.AdManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Arrays;

public class SlotActivity extends Activity implements ReelStopListener {
    /**
     * Player balance, written to preferences under KEY_START_CREDIT by saveCredit.
     */
    Credit credit;
    DigitalTextView betView;
    DigitalTextView wonView;
    DigitalTextView creditView;
    Button spinButton;
    Button betOneButton;
    Button doubleButton;
    ImageView soundIcon;
    ReelStrategy strategy;
    ReelView reelView;
    SharedPreferences prefs;
    BackPressHandler backHandler;
    AdManager adManager; 
    /**
     * Chooses the strategy through createStrategy; it defaults to 2 and is overwritten from
     * preferences.
     */
    int gameMode;
    int bet;
    boolean soundEnabled;
    /**
     * One slot per reel holding its stop result. -1 means not yet stopped, and a spin is scored
     * once all three are at least 0.
     */
    int[] reels;
    /**
     * Award returned by the strategy for the last full spin.
     */
    int lastWin;

    public SlotActivity() {
    	gameMode = 2;
        bet = 1;
        soundEnabled = true;
        reels = new int[3];
    }

    /**
     * Mode 0, 1 and 2 give the normal, high and joker pay tables; any other mode returns null.
     */
    public static ReelStrategy createStrategy(int mode)
    {
        if(mode == 0) {
            return new NormalPayTable();
		}
        else
        if(mode == 1) {
            return new HighPayTable();
		}
        else
        if(mode == 2) {
            return new JokerPayTable();
		}
		return null;
    }

    final void setSpinControlsEnabled(boolean enabled)
    {
        betOneButton.setEnabled(enabled);
        spinButton.setEnabled(enabled);
    }

    final void saveCredit()
    {
        // commit writes synchronously on the calling thread.
        prefs.edit().putInt("KEY_START_CREDIT", credit.value).commit();
    }

    private void setLayoutHeight(int height, int resId)
    {
        // The layout params are changed in place; during onCreate this takes effect at the first
        // layout pass.
        LinearLayout layout = findViewById(resId);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)layout.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
    }

    // leaves the activity with the default back behaviour, bypassing the menu
    final void exitGame()
    {
        // Calls the platform back behaviour directly, skipping this class's override that opens
        // the menu.
        super.onBackPressed();
    }

    final void setDoubleEnabled(boolean enabled)
    {
        doubleButton.setEnabled(enabled);
        // Enabling whitens both the double and spin labels; disabling darkens only the double
        // label.
        if(enabled){
            doubleButton.setTextColor(Color.WHITE);
            spinButton.setTextColor(Color.WHITE);
        }
        else{
            doubleButton.setTextColor(Color.BLACK);
        }
    }

    private void evaluateSpin()
    {
        // Sound tiers: 0 plays nothing; 1 to 9 play key 13; 10 to 1198 play 13 and 8; 1199 and up
        // play 6 and 7. Example: a win of 50 plays keys 13 and 8.
        lastWin = strategy.evaluate(reels, bet);

        if (lastWin > 0 && lastWin < 10) {
            SoundPlayer soundPlayer = SlotApplication.soundPlayer;
            soundPlayer.playSound(13);
        } else if (lastWin >= 10 && lastWin < 1199) {
            SoundPlayer soundPlayer = SlotApplication.soundPlayer;
            soundPlayer.playSound(13);
            soundPlayer.playSound(8);
        } else if (lastWin >= 1199) {
            SoundPlayer soundPlayer = SlotApplication.soundPlayer;
            soundPlayer.playSoundDefault(6);
            soundPlayer.playSoundDefault(7);
        }

        System.out.println("+++++++++++==== check line+++++++++ "+Arrays.toString(reels));

        // Resetting to -1 makes the next spin wait for fresh stops from all three reels. It runs
        // while onReelStop still holds the reels lock.
        for(int i = 0; i < reels.length; i++) {
            reels[i] = -1;
        }

        runOnUiThread(new WinAwardThread(this));
    }

    public final void resetGame()
    {
        credit.value = 100;
        bet = 1;
        saveCredit();
        betView.setText(String.valueOf(bet));
        creditView.setText(String.valueOf(credit.value));
    }

    /**
     * Called once per reel stop, in any order. Example: stops 0→5, then 2→3, then 1→7; only the
     * third call finds all slots at least 0 and scores the spin. The lock keeps concurrent stops
     * from both seeing a full set.
     */
    @Override
    public final void onReelStop(int reelIndex, int result)
    {
        SlotApplication.soundPlayer.playSound(12);
        System.out.println(reelIndex + ": " + result);
        synchronized(reels)
        {
            reels[reelIndex] = result;
            if(reels[0] >= 0 && reels[1] >= 0 && reels[2] >= 0) {
                evaluateSpin();
            }
		}

    }

    /**
     * Removes any earlier reel view before adding a new one for the given strategy. The margin is
     * 2.5% of the width; for example, 1080 gives 27.
     */
    public final void showReels(ReelStrategy reelstrategy)
    {
        LinearLayout llReels = findViewById(R.id.ll_reels);
        llReels.removeAllViews();
        int dW = getResources().getDisplayMetrics().widthPixels;
        int ll_reels_margin = (int) (dW * 0.025F);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(ll_reels_margin, ll_reels_margin, ll_reels_margin, ll_reels_margin);
        reelView = new ReelView(this, reelstrategy);
        reelView.setBackgroundResource(R.drawable.reels_bg_all_transp);
        reelView.setLayoutParams(lp);
        llReels.addView(reelView);
    }


    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request 1 is the gamble screen. current_win already includes the banked part and is
        // added to credit in full.
        if(requestCode == 1 && resultCode == RESULT_OK)
        {
            System.out.println("RESULT_OK");
            int currentWon = data.getIntExtra("current_win", 0);
            // Example: credit 100 and a returned 80 become 180, which is saved and shown, and
            // spinning is re-enabled.
            int currentCredit = credit.value + currentWon;
            credit.value = currentCredit;
            saveCredit();
            wonView.setText(String.valueOf(currentWon));
            creditView.setText(String.valueOf(currentCredit));
            setSpinControlsEnabled(true);
        }
        // Credit stays unchanged.
        if(resultCode == RESULT_CANCELED) {
            System.out.println("RESULT_CANCELED ");
		}
    }

    /**
     * Back opens the menu dialog instead of leaving; exitGame is the way out.
     */
    @Override public void onBackPressed()
    {
        backHandler.showInfoDialog();
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        backHandler = new BackPressHandler(this);
        SlotApplication.getSoundPlayer().setEnabled(soundEnabled);
        credit = new Credit();
        credit.value = 100;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The saved credit replaces 100, and 100 is used when nothing has been saved.
        credit.value = prefs.getInt("KEY_START_CREDIT", 100);
        gameMode = prefs.getInt("KEY_GAME_MODE", 2);
        // The strategy must exist before showReels hands it to the ReelView below.
        strategy = createStrategy(gameMode);

        for(int i = 0; i < reels.length; i++) {
            reels[i] = -1;
        }

        betView = findViewById(R.id.tv_bet);
        betView.setText(String.valueOf(bet));
        wonView = findViewById(R.id.tv_won);
        creditView = findViewById(R.id.tv_credit);
        creditView.setText(String.valueOf(credit.value));
        betOneButton = findViewById(R.id.btn_bet_one);
        betOneButton.setOnClickListener(new BetIncrementListener(this));
        doubleButton = findViewById(R.id.btn_double);
        doubleButton.setOnClickListener(new CollectWinListener(this));
        LinearLayout llReels = findViewById(R.id.ll_reels);
        llReels.setOnClickListener(new MenuClickListener(this));
        int dW = getResources().getDisplayMetrics().widthPixels;
        int dH = getResources().getDisplayMetrics().heightPixels;
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        System.out.println(dW);
        System.out.println(dH);
        LinearLayout ll_main = findViewById(R.id.ll_main);
        LinearLayout ll_top_image = findViewById(R.id.ll_top_image_paytble);
      
        float xSize = dW;
        // Height is reduced by 52 units scaled by the font density before fitting.
        float ySize = dH - (int)(scaledDensity * 52F);
        float scale;
        // 0.6875 is 110/160, so the board fits by width on narrower screens and by height
        // otherwise. Example: 1080x1920 at scaledDensity 3 gives ySize 1764 and ratio 0.612, so
        // scale is 1080/110≈9.82 and the board is 1080x1570.
        if(xSize/ySize < 0.6875F)
        {
            scale = xSize /110.0F;
        } else
        {
            scale = ySize / 160.0F;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)ll_main.getLayoutParams();
        layoutParams.width = (int)(110F * scale);
        layoutParams.height = (int)(160F * scale);
        layoutParams.gravity = Gravity.CENTER;
        ScreenDimensions dim = new ScreenDimensions(this, layoutParams.width, layoutParams.height);
  
        float buttonHeight = dim.height * 0.20F;

        // The four row fractions add up to 1.0 of the board height. Example: board 1570 gives rows
        // of 490, 490, 274 and 314.
        setLayoutHeight((int)(dim.height * 0.3125F), R.id.ll_top_image_paytble);
        setLayoutHeight((int)(dim.height * 0.3125F), R.id.ll_reels);
        setLayoutHeight((int)(dim.height * 0.175F), R.id.ll_table);
        setLayoutHeight((int)buttonHeight, R.id.ll_buttons);
        
        System.out.println("dim.width: " + dim.width);
        System.out.println("dim.height: " + dim.height);
        System.out.println("ll_top_image.getWidth(): " + ll_top_image.getWidth());
        System.out.println("ll_top_image.getHeight(): " + ll_top_image.getHeight());
   
        // In pixels, the text is a fifth of the button row height.
        float fontSize = buttonHeight * 0.2F;
        Button buttonSpin = findViewById(R.id.spin);
        Button buttonBetOne = findViewById(R.id.btn_bet_one);
        Button buttonDouble = findViewById(R.id.btn_double);
        buttonSpin.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        buttonBetOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        buttonDouble.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        showReels(strategy);
        spinButton = findViewById(R.id.spin);
        spinButton.setOnClickListener(new SpinClickListener(this));
        soundIcon = findViewById(R.id.iv_sound);
        soundIcon.setOnClickListener(new SoundToggleListener(this));
        // A session starts with spin and bet enabled and double disabled.
        setSpinControlsEnabled(true);
        setDoubleEnabled(false);
        adManager = new AdManager();
        RelativeLayout bannerLayout = findViewById(R.id.ll_add_view);
        adManager.init(SlotActivity.this, bannerLayout);
    }
    @Override protected void onDestroy()
    {
        adManager.destroy();
        // Stops the reel view's drawing before the activity is torn down.
        reelView.stopDrawing();
        super.onDestroy();
    }
    @Override protected void onPause()
    {
        adManager.pause();
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        // Checks Google Play services availability on every resume, and shows the library's error
        // dialog with request code 0 when it is not available.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        System.out.println(GooglePlayServicesUtil.getErrorString(resultCode));
        if (resultCode != ConnectionResult.SUCCESS) {
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this, 0);
            errorDialog.show();
        }
        adManager.resume();
    }
}
