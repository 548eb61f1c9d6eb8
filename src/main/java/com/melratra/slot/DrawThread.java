/*
 * Render loop for a ReelView: each pass locks the canvas, calls drawReels under the holder's lock,
 * posts the canvas and sleeps 50 ms, so it draws at most about 20 frames a second.
 */
package com.melratra.slot;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

final class DrawThread extends Thread
{
    final ReelView reelView;
    private SurfaceHolder holder;
    boolean running = false;

    public DrawThread(ReelView reel, SurfaceHolder surfaceHolder)
    {
    	this.reelView = reel;
        holder = surfaceHolder;
    }

    public final void startRunning()
    {
        running = true;
    }

    @Override
    public final void run()
    {
       while (running)
		{
			Canvas canvas = null;

				try
				{
					canvas = this.holder.lockCanvas();
					synchronized (this.holder) {
						// A null canvas ends the loop after this pass, and drawReels returns at
						// once when given null.
						if (canvas == null) {
							this.running = false;
						}
						this.reelView.drawReels(canvas);
					}
				} finally {
					if (canvas != null)
						this.holder.unlockCanvasAndPost(canvas);
				}
			try
			{
				Thread.sleep(50L);
			}
			catch (InterruptedException e) {
			}
		}
	}
}
