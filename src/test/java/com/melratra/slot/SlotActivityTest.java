/*
 * Tests the slot screen under Robolectric and gives the other slot tests their helpers. start
 * builds the activity and runs posted work, runReels stands in for the reels' surface host and
 * reads the stopped middle row, runReels and soundPool read private fields by reflection, and
 * menuAfter runs an action and checks that the main menu shows. Each test expects fresh default
 * preferences, so credit and game mode start from their defaults, and the credit saved under
 * KEY_START_CREDIT is read back through prefs.
 */
package com.melratra.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.evnovo.slotmachine.ReelState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SlotActivityTest {

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static SlotActivity start() {
        SlotActivity activity = Robolectric.buildActivity(SlotActivity.class).setup().get();
        // Runs what creation posted to the main looper, so views and saved values are settled
        // before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Acts as the reels' surface host: one drawReels call a 50 ms frame until all three stop. */
    static int[] runReels(ReelView reelView) throws Exception {
        // The reel view must already be laid out: a zero width or height makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(reelView.getWidth(), reelView.getHeight(), Bitmap.Config.ARGB_8888));
        // The 100-frame cap ends a spin that never stops, and the assertion below then reports it.
        for (int frame = 0; frame < 100 && reelView.spinning; frame++) {
            reelView.drawReels(canvas);
        }
        assertFalse(reelView.spinning);
        Field field = ReelView.class.getDeclaredField("reels");
        field.setAccessible(true);
        ReelState[] reels = (ReelState[]) field.get(reelView);
        // stops[1] is each reel's middle row, the three symbols the tests pass to evaluate.
        return new int[] { reels[0].stops[1], reels[1].stops[1], reels[2].stops[1] };
    }

    static SoundPool soundPool() throws Exception {
        Field field = SoundPlayer.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        // The pool sits in the static soundPlayer of SlotApplication, so every activity uses the
        // same one.
        return (SoundPool) field.get(SlotApplication.soundPlayer);
    }

    static Dialog menuAfter(Runnable action) {
        action.run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MainMenuDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test public void startsWithCreditHundredThenWithTheSavedCredit() {
        SlotActivity first = start();
        assertEquals("100", first.creditView.getText().toString());
        assertEquals("1", first.betView.getText().toString());
        assertTrue(first.strategy instanceof JokerPayTable);
        // No reels are run, yet the next start shows 99: the bet is taken and saved when the spin
        // starts.
        first.spinButton.performClick();

        SlotActivity next = start();
        assertEquals("99", next.creditView.getText().toString());
        assertEquals(99, prefs().getInt("KEY_START_CREDIT", 0));
    }

    @Test public void betOneCyclesUpToNineOrTheCredit() {
        SlotActivity activity = start();
        for (int i = 0; i < 8; i++) activity.betOneButton.performClick();
        // Eight presses from 1 reach the cap of 9, and the ninth wraps to 1.
        assertEquals("9", activity.betView.getText().toString());
        activity.betOneButton.performClick();
        assertEquals("1", activity.betView.getText().toString());

        prefs().edit().putInt("KEY_START_CREDIT", 3).commit();
        activity = start();
        activity.betOneButton.performClick();
        activity.betOneButton.performClick();
        // With a credit of 3 the cap is the credit: two presses reach 3 and the third wraps to 1.
        assertEquals("3", activity.betView.getText().toString());
        activity.betOneButton.performClick();
        assertEquals("1", activity.betView.getText().toString());
    }

    @Test public void spinTakesTheBetAndPaysTheTableForTheReportedStops() throws Exception {
        SlotActivity activity = start();
        activity.betOneButton.performClick();
        activity.spinButton.performClick();
        assertEquals("98", activity.creditView.getText().toString());
        // The bet of 2 is taken at once, and spinning is locked until the reels stop.
        assertFalse(activity.spinButton.isEnabled());

        int[] stops = runReels(activity.reelView);
        // The expected win uses the activity's own table and bet, so the test holds for any game
        // mode.
        int win = activity.strategy.evaluate(stops, 2);
        assertEquals(String.valueOf(98 + win), activity.creditView.getText().toString());
        assertEquals(String.valueOf(win), activity.wonView.getText().toString());
        assertEquals(98 + win, prefs().getInt("KEY_START_CREDIT", 0));
        assertTrue(activity.spinButton.isEnabled());
        // Doubling is offered only after a win.
        assertEquals(win > 0, activity.doubleButton.isEnabled());
    }

    @Test public void spinLowersABetAboveCreditAndDoesNothingWithoutCredit() {
        SlotActivity activity = start();
        for (int i = 0; i < 4; i++) activity.betOneButton.performClick();
        activity.credit.value = 3;
        activity.spinButton.performClick();
        // Four presses make the bet 5; with a credit of 3 the spin lowers it to 3 and takes all of
        // it.
        assertEquals("3", activity.betView.getText().toString());
        assertEquals("0", activity.creditView.getText().toString());

        prefs().edit().putInt("KEY_START_CREDIT", 0).commit();
        activity = start();
        activity.spinButton.performClick();
        // With no credit the spin starts no reels and leaves the button enabled.
        assertFalse(activity.reelView.spinning);
        assertEquals("0", activity.creditView.getText().toString());
        assertTrue(activity.spinButton.isEnabled());
    }

    @Test public void backKeyAndTapOnTheReelsOpenTheMenu() {
        SlotActivity activity = start();
        menuAfter(() -> {
            // A full press, down then up, as the system delivers it.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }).dismiss();
        menuAfter(() -> activity.findViewById(R.id.ll_reels).performClick());
        // Neither back nor the tap finishes the screen; each only opens the menu.
        assertFalse(activity.isFinishing());
    }

    @Test public void resetStartsOverAtHundredAndBetOne() {
        SlotActivity activity = start();
        activity.betOneButton.performClick();
        activity.spinButton.performClick();
        Dialog menu = menuAfter(activity::onBackPressed);
        menu.findViewById(R.id.btn_reset).performClick();
        // Reset closes the menu and starts over, even after a spin with a bet of 2.
        assertFalse(menu.isShowing());
        assertEquals("100", activity.creditView.getText().toString());
        assertEquals("1", activity.betView.getText().toString());
        assertEquals(100, prefs().getInt("KEY_START_CREDIT", 0));
    }

    @Test public void quitClosesTheMenuAndLeavesTheSlotScreen() {
        SlotActivity activity = start();
        Dialog menu = menuAfter(activity::onBackPressed);
        menu.findViewById(R.id.btn_quit).performClick();
        assertFalse(menu.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test public void soundIconTurnsSoundOffAndOn() throws Exception {
        SlotActivity activity = start();
        activity.soundIcon.performClick();
        assertEquals(R.drawable.volume_muted, shadowOf(activity.soundIcon.getDrawable()).getCreatedFromResId());
        activity.betOneButton.performClick();
        // While muted the bet press plays no bet sound; after unmuting, the next press does.
        assertFalse(shadowOf(soundPool()).wasResourcePlayed(R.raw.bet));

        activity.soundIcon.performClick();
        assertEquals(R.drawable.volume_on, shadowOf(activity.soundIcon.getDrawable()).getCreatedFromResId());
        activity.betOneButton.performClick();
        assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.bet));
    }
}
