/*
 * Checks the game-mode dialog reached from the main menu: switching from the joker table to the
 * normal one is stored, handed to the reels and read back by a new activity. Pay values of the
 * three tables are checked through evaluate with a bet of 3.
 */
package com.melratra.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.evnovo.slotmachine.ReelStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameModeTest {

    static Dialog openGameMode(SlotActivity activity) {
        SlotActivityTest.menuAfter(activity::onBackPressed).findViewById(R.id.btn_game_mode).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GameModeDialog);
        return dialog;
    }

    @Test public void chosenModeDrivesTheReelsAndStaysAfterARestart() {
        SlotActivity activity = SlotActivityTest.start();
        Dialog dialog = openGameMode(activity);
        // The joker table is the default on fresh preferences.
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_pay_table_jocker)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.rb_pay_table_normal)).performClick();
        // The radio buttons act as one group: checking normal unchecks joker.
        assertFalse(((RadioButton) dialog.findViewById(R.id.rb_pay_table_jocker)).isChecked());
        // Done is the second view of the dialog's own layout, below the scrolled radio buttons.
        LinearLayout inner = (LinearLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Done is found by position, so reordering the dialog's layout breaks this press.
        inner.getChildAt(1).performClick();

        assertFalse(dialog.isShowing());
        // Normal is stored as 0; the -1 default makes an unsaved mode fail.
        assertEquals(0, SlotActivityTest.prefs().getInt("KEY_GAME_MODE", -1));
        assertTrue(activity.strategy instanceof NormalPayTable);
        assertSame(activity.strategy, activity.reelView.payTable);
        // The reel view shown as the first child of ll_reels must be the one holding the new
        // table.
        assertSame(activity.reelView, ((LinearLayout) activity.findViewById(R.id.ll_reels)).getChildAt(0));

        SlotActivity next = SlotActivityTest.start();
        assertTrue(next.strategy instanceof NormalPayTable);
        assertTrue(((RadioButton) openGameMode(next).findViewById(R.id.rb_pay_table_normal)).isChecked());
    }

    static void assertPays(ReelStrategy table, int expected, int... stops) {
        assertEquals(expected, table.evaluate(stops, 3));
    }

    @Test public void payTablesPayThreeOfAKindAndTheJokerStandsIn() {
        for (ReelStrategy table : new ReelStrategy[] { new NormalPayTable(), new HighPayTable() }) {
            assertPays(table, 6000, 0, 0, 0);
            assertPays(table, 9, 3, 3, 3);
            assertPays(table, 0, 3, 3, 2);
            assertPays(table, 0, 0, 1, 2);
        }
        ReelStrategy joker = new JokerPayTable();
        assertPays(joker, 600, 2, 2, 2);
        // Symbol 1 stands in for any other: 0,1,0 pays as three 0s and 1,2,2 as three 2s, while
        // 1,1,1 pays its own 1500.
        assertPays(joker, 6000, 0, 1, 0);
        assertPays(joker, 18, 3, 3, 1);
        assertPays(joker, 600, 1, 2, 2);
        assertPays(joker, 18, 1, 1, 3);
        assertPays(joker, 9, 4, 1, 1);
        assertPays(joker, 1500, 1, 1, 1);
        // Mixed symbols pay nothing, with a joker or without: 0,1,2 and 3,3,4 both give 0.
        assertPays(joker, 0, 0, 1, 2);
        assertPays(joker, 0, 3, 3, 4);
    }
}
