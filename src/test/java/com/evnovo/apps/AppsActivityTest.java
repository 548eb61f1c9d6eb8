/*
 * Walks the more-apps path under Robolectric: the slot screen's menu must start AppsActivity,
 * which is then built from that very intent. Its one list entry is tapped, and each details button
 * is checked by the intent it starts or the dialog it shows and closes.
 */
package com.evnovo.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melratra.slot.R;
import com.melratra.slot.SlotActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppsActivityTest {

    @Test public void moreAppsShowsDetailsWithMarketDownloadAndInstructions() {
        SlotActivity slot = Robolectric.buildActivity(SlotActivity.class).setup().get();
        // Back on the slot screen opens the menu dialog, which becomes the latest dialog.
        slot.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_more_apps).performClick();
        Intent started = shadowOf(slot).getNextStartedActivity();
        assertEquals(AppsActivity.class.getName(), started.getComponent().getClassName());

        AppsActivity apps = Robolectric.buildActivity(AppsActivity.class, started).setup().get();
        LinearLayout list = (LinearLayout) apps.findViewById(R$id.ll_apps);
        // Counts on apps.json holding exactly one entry; adding an app to the asset breaks this.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        // Title and version come from that single entry of the asset.
        assertEquals("Slot Machine", ((TextView) apps.findViewById(R$id.tv_title)).getText().toString());
        assertEquals("1.0", ((TextView) apps.findViewById(R$id.tv_version)).getText().toString());

        apps.findViewById(R$id.btn_go_to_market).performClick();
        Intent market = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market URI joins the entry's package to the fixed market prefix.
        assertEquals(Uri.parse("market://details?id=com.melratra.slot"), market.getData());

        apps.findViewById(R$id.btn_download).performClick();
        Intent download = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.melratra.slot"), download.getData());

        apps.findViewById(R$id.btn_insltall_instructions).performClick();
        Dialog instructions = ShadowDialog.getLatestDialog();
        assertTrue(instructions.isShowing());
        // Close dismisses the same dialog that the instructions press stored.
        instructions.findViewById(R$id.btn_close).performClick();
        assertFalse(instructions.isShowing());
    }
}
