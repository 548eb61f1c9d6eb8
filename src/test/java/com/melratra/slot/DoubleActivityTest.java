/*
 * Tests the gamble screen, which receives the stake in a "current_win" extra and hands back its
 * total in the same extra. A colour guess flips a card and doubles or loses the stake, split banks
 * half, and back finishes. The helpers build the screen, press a colour and pump the main looper
 * until the buttons unlock, and read the RESULT_OK result. The last test runs the slot screen to a
 * win and feeds the gamble's result back into it.
 */
package com.melratra.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DoubleActivityTest {

    static DoubleActivity start(int win) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoubleActivity.class).putExtra("current_win", win);
        return Robolectric.buildActivity(DoubleActivity.class, intent).setup().get();
    }

    /** Waits for the card flip and DoubleThread's update, which unlocks the buttons. */
    static void guess(DoubleActivity activity, boolean red) throws Exception {
        (red ? activity.redButton : activity.blackButton).performClick();
        // Polls up to 100 times at 50 ms, running what was posted to the main looper meanwhile,
        // because the unlock arrives only after the flip.
        for (int i = 0; i < 100 && !activity.backButton.isClickable(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.backButton.isClickable());
    }

    static int result(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The -1 default makes a missing extra fail the comparisons.
        return shadow.getResultIntent().getIntExtra("current_win", -1);
    }

    @Test public void guessDoublesOnTheDrawnColourOrLoses() throws Exception {
        DoubleActivity activity = start(10);
        guess(activity, false);
        // The black button was pressed, so drawnSide 1 is the winning draw here: 10 becomes 20,
        // otherwise 0.
        boolean won = activity.drawnSide == 1;
        assertTrue(activity.flipView.imageAngle >= 180F);
        assertEquals(won ? "20" : "0", activity.scoreView.getText().toString());
        assertEquals(won ? "WIN" : "Choose RED or BLACK to take WIN.", activity.winLabel.getText().toString());
        assertEquals(won ? 20 : 0, result(activity));
    }

    @Test public void splitBanksHalfThatALostGuessKeepsAndNoStakeDoesNothing() throws Exception {
        DoubleActivity activity = start(10);
        activity.splitButton.performClick();
        assertEquals("5", activity.scoreView.getText().toString());
        // Guesses red until the stake is lost; the result is still the banked 5, so wins before
        // the loss are not kept.
        while (activity.winnings > 0) {
            guess(activity, true);
        }
        assertEquals(5, result(activity));

        int flips = activity.flipCount;
        activity.redButton.performClick();
        // With nothing at stake a guess draws no card and leaves the buttons unlocked.
        assertEquals(flips, activity.flipCount);
        assertTrue(activity.backButton.isClickable());
    }

    @Test public void backReturnsTheTotalThatTheSlotScreenAdds() throws Exception {
        SlotActivity slot = SlotActivityTest.start();
        for (int spins = 0; spins < 500 && slot.lastWin == 0; spins++) {
            slot.spinButton.performClick();
            SlotActivityTest.runReels(slot.reelView);
        }
        int win = slot.lastWin;
        int credit = slot.credit.value;
        slot.doubleButton.performClick();
        // The double button moves the win out of the shown credit before the gamble starts.
        assertEquals(String.valueOf(credit - win), slot.creditView.getText().toString());

        Intent started = shadowOf(slot).getNextStartedActivityForResult().intent;
        DoubleActivity gamble = Robolectric.buildActivity(DoubleActivity.class, started).setup().get();
        gamble.splitButton.performClick();
        gamble.backButton.performClick();
        assertTrue(gamble.isFinishing());
        assertEquals(win, result(gamble));

        // Hands the gamble's result to the slot screen, which must add the win back, save the
        // credit and allow spinning again.
        shadowOf(slot).receiveResult(started, Activity.RESULT_OK, shadowOf(gamble).getResultIntent());
        assertEquals(String.valueOf(credit), slot.creditView.getText().toString());
        assertEquals(credit, SlotActivityTest.prefs().getInt("KEY_START_CREDIT", 0));
        assertTrue(slot.spinButton.isEnabled());
    }
}
