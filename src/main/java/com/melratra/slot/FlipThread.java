/*
 * Animates a FlipView from 0 to 180 degrees, updating its matrix and invalidating it each frame,
 * then calls its listener's onComplete.
 */
package com.melratra.slot;

final class FlipThread extends Thread
{
    final FlipView flipView;
    
    private long frameDelayMs = 50L;
    
    private long startDelayMs = 0L;
    
    /**
     * 180 / (1000 / 50) gives 9 degrees per 50 ms frame, so the flip takes 20 frames, about one
     * second.
     */
    private float angleStep = 180.0F / (1000L / frameDelayMs);
    
    public FlipThread(FlipView view)
    {
        this.flipView = view;
        this.flipView.imageAngle = 0.0F;
    }
    
    @Override
    public final void run()
    {
        try
        {
        	Thread.sleep(startDelayMs);
        }
        catch (InterruptedException e) {}
        while (this.flipView.imageAngle < 180.0F)
        {
            this.flipView.imageAngle += angleStep;
            this.flipView.updateMatrix();
            this.flipView.postInvalidate();
            try
            {
                Thread.sleep(frameDelayMs);
            }
            catch (InterruptedException e) {}
        }
        this.flipView.listener.onComplete();
    }
}
