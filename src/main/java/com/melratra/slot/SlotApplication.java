/*
 * Holds process-wide state in static fields. These include the card bitmaps that the gamble screen
 * decodes and caches, and one SoundPlayer. onCreate stores the base context and builds the player,
 * mapping sound keys to raw resources. getSoundPlayer builds the player again from the stored
 * context if it is null.
 */
package com.melratra.slot;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

public class SlotApplication extends Application {

    static Context appContext;
    static Bitmap aceHeartBitmap;
    static Bitmap aceSpadeBitmap;
    static Bitmap cardBackBitmap;
    public static SoundPlayer soundPlayer;

    public SlotApplication() {
    	
    }

    public static SoundPlayer getSoundPlayer()
    {
        // This lazy path uses appContext, so it depends on onCreate having run first.
        if(soundPlayer == null)
            initSounds();
        return soundPlayer;
    }

    private static void initSounds()
    {
    	soundPlayer = new SoundPlayer();
        soundPlayer.init(appContext);
        // Keys are the numbers that callers pass to playSound, and key 3 is not loaded.
        soundPlayer.loadSound(1, R.raw.short_tone2);
        soundPlayer.loadSound(2, R.raw.pull_handle);
        soundPlayer.loadSound(4, R.raw.wining);
        soundPlayer.loadSound(5, R.raw.bet);
        soundPlayer.loadSound(8, R.raw.payout_small1);
        soundPlayer.loadSound(7, R.raw.payout_large);
        soundPlayer.loadSound(6, R.raw.jackpot);
        soundPlayer.loadSound(9, R.raw.card_guess);
        soundPlayer.loadSound(10, R.raw.card_win);
        soundPlayer.loadSound(11, R.raw.card_loose);
        soundPlayer.loadSound(13, R.raw.small_win);
        soundPlayer.loadSound(12, R.raw.reel_stop);
        soundPlayer.loadSound(14, R.raw.loop_2);
    }

    @Override public void onCreate()
    {
        // appContext must be set first, because initSounds passes it to SoundPlayer.init.
        SlotApplication.appContext = SlotApplication.this.getBaseContext();
        initSounds();
    }
}
