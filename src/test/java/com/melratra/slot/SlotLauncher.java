/*
 * Saves a picture of the started slot screen. The window is drawn into a bitmap, then one reel
 * frame is drawn apart and laid over the reel view's place, since the reels' surface is not drawn
 * with the window. NATIVE graphics mode makes the drawing produce real pixels. The path and the
 * shown credit, bet and win are printed.
 */
package com.melratra.slot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: SlotActivity with SlotApplication, the reels
 * drawn as their surface's host does, and a PNG of the screen saved under target/. Not part of the
 * test run: mvn test -Dtest=SlotLauncher (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlotLauncher {

    @Test public void launch() throws Exception {
        SlotActivity activity = SlotActivityTest.start();
        View decor = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        decor.draw(canvas);

        // The reels' surface lies under the window: one frame drawn into it, laid over its place.
        ReelView reelView = activity.reelView;
        Bitmap reels = Bitmap.createBitmap(reelView.getWidth(), reelView.getHeight(), Bitmap.Config.ARGB_8888);
        reelView.drawReels(new Canvas(reels));
        int[] location = new int[2];
        reelView.getLocationInWindow(location);
        // getLocationInWindow gives the reel view's top-left corner in window pixels, which match
        // the decor bitmap.
        canvas.drawBitmap(reels, location[0], location[1], null);

        // The path is relative to the working directory, and FileOutputStream throws if target/
        // does not exist there.
        File png = new File("target/slot-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
        System.out.println("Credit: " + activity.creditView.getText() + ", bet: " + activity.betView.getText()
                + ", won: " + activity.wonView.getText());
    }
}
