/*
 * SurfaceView that animates three reels. surfaceCreated starts a DrawThread that calls drawReels
 * about every 50 ms; each call first advances every reel through updateReel, then draws three rows
 * per reel. startSpin sets staggered countdowns, and each reel that stops reports its middle
 * symbol to the listener. onSizeChanged must run first, since it builds the reels, the scaled
 * bitmaps and the clip rectangle.
 */
package com.melratra.slot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evnovo.slotmachine.ReelState;
import com.evnovo.slotmachine.ReelStrategy;

import java.util.Random;

public final class ReelView extends SurfaceView
    implements SurfaceHolder.Callback
{
    /**
     * Holds one ReelState per reel, created once in onSizeChanged and kept across later size
     * changes.
     */
    private ReelState[] reels = null;

    private DrawThread drawThread = null;

    RectF frameRect = null;

    ReelStrategy payTable = null;

    Paint paint = new Paint();

    /**
     * Left x of each reel's symbols, centered within one third of the width.
     */
    float[] reelOffsets = new float[3];

    /**
     * Side length of a symbol: bitmaps are scaled to this width, and rows are this far apart.
     */
    float symbolHeight = 0.0F;

    int height = 0;

    int width = 0;

    int colorPrimary = -7571373;

    int colorSecondary = -2500327;

    int colorTertiary = -8035485;

    int colorQuaternary = -1644294;

    Paint glowPaint = null;

    Bitmap[] symbolBitmaps = null;

    Bitmap paylineBitmap = null;

    Bitmap backgroundBitmap = null;

    Rect clipRect = null;

    ReelStopListener resultListener = null;

    int frameIndex = 0;

    int currentFrame = 0;

    /**
     * True from startSpin until drawReels sees all three reels stopped.
     */
    boolean spinning = false;

    static int historySize = 100;

    long[] frameTimes = new long[historySize];

    public ReelView(Context context, ReelStrategy pays)
    {
        super(context);
        this.payTable = pays;

        this.paint.setColor(Color.BLACK);
        this.glowPaint = new Paint();
        this.glowPaint.setColor(-1426063361);
        this.glowPaint.setMaskFilter(new BlurMaskFilter(10.0F, BlurMaskFilter.Blur.NORMAL));

        getHolder().addCallback(this);
    }

    // Builds a strip holding each symbol as often as its weight, then shuffles it.
    private ReelState createReel(int reelIndex)
    {
        int[] weights = this.payTable.getReelStrips();

        int stripLength = 0;
        int j = 0;
        while (j < weights.length)
        {
        	stripLength += weights[j];
        	
        	j++;
        }
        
        int[] strip = new int[stripLength];

        int next = 0;
        for (int symbol = 0; symbol < weights.length; symbol++)
			for (int p = 0; p < weights[symbol]; p++)
				strip[(next++)] = symbol;

        Random random = new Random();

        // Fisher–Yates shuffle: position k swaps with a random index from 0 to k, giving each
        // ordering an equal chance. Each reel gets its own shuffle.
        for (int k = strip.length - 1; k > 0; k--)
        {
            int swapIndex = random.nextInt(k + 1);
            int tmp = strip[swapIndex];
            strip[swapIndex] = strip[k];
            strip[k] = tmp;
        }
        return new ReelState(strip, reelIndex);
    }

    private void updateReel(int reelIndex)
    {
        ReelState reel = this.reels[reelIndex];

        // Counts down by 50 ms per frame to match the DrawThread's sleep. For example, a 1900 ms
        // delay ends after 38 frames.
        reel.delay -= 50L;

        if (reel.delay < 0L)
        	reel.delay = 0L;

        // At zero, a spinning reel reports its middle stop before spinning is cleared and the
        // offset is reset, so its symbols rest on their rows. The listener runs on whichever
        // thread called drawReels.
        if (reel.delay == 0L)
			if (reel.spinning)
			{
				this.resultListener.onReelStop(reelIndex, this.reels[reelIndex].stops[1]);
				reel.spinning = false;
				reel.offset = 0.0F;
			}

        if (reel.spinning)
        	reel.advance(this.symbolHeight);
    }

    /**
     * Only asks the loop to end; the thread first finishes its current pass and sleep.
     */
    public final void stopDrawing()
    {
        if (this.drawThread != null)
        	this.drawThread.running = false;
    }

    protected final void drawReels(Canvas canvas)
    {
        if (canvas == null)
			return;

        this.height = canvas.getHeight();

        // Filling the frame area white erases the previous frame before the symbols are drawn.
        this.paint.setColor(Color.WHITE);
        canvas.drawRect(this.clipRect, this.paint);

        // Until onSizeChanged creates the reels, only the white area is drawn.
        if (this.reels == null)
			return;

        updateReel(0);
        updateReel(1);
        updateReel(2);

        ReelState reel1 = this.reels[0];
        ReelState reel2 = this.reels[1];
        ReelState reel3 = this.reels[2];

        // spinning stays true until the last reel, the one with the longest delay, has stopped.
        if ((this.spinning) && (!reel1.spinning) && (!reel2.spinning) && (!reel3.spinning))
			this.spinning = false;

        for (int j = 0; j < this.reels.length; j++)
		{
        	if (this.reels[j] == null)
				continue;

        	// The middle row is vertically centered. With height 600 and symbolHeight 179.82 it
        	// starts at 210.09, and the rows above and below are one symbolHeight away.
        	float centerRowTop = (canvas.getHeight() - this.symbolHeight) * 0.5F;

        	ReelState reel = this.reels[j];
        	float rowTop = centerRowTop - this.symbolHeight;
        	// The rows show stops 0, 1 and 2 from top to bottom, each shifted down by the reel's
        	// scroll offset.
        	canvas.drawBitmap(this.symbolBitmaps[reel.stops[0]], this.reelOffsets[j], rowTop
        			+ reel.offset, null);

        	rowTop += this.symbolHeight;
        	canvas.drawBitmap(this.symbolBitmaps[reel.stops[1]], this.reelOffsets[j], rowTop
        			+ reel.offset, null);

        	rowTop += this.symbolHeight;
        	canvas.drawBitmap(this.symbolBitmaps[reel.stops[2]], this.reelOffsets[j], rowTop
        			+ reel.offset, null);
        }
    }

    public final void startSpin(ReelStopListener callback)
    {
        ReelState reel1 = this.reels[0];
        ReelState reel2 = this.reels[1];
        ReelState reel3 = this.reels[2];

        // The delays are 300 ms apart, so the reels stop left to right, after 38, 44 and 50 frames
        // of 50 ms.
        reel1.delay = 1900L;
        reel2.delay = 2200L;
        reel3.delay = 2500L;

        reel1.spinning = true;
        reel2.spinning = true;
        reel3.spinning = true;

        this.spinning = true;
        // Kept for updateReel, which calls it as each reel stops. The reels must already exist.
        this.resultListener = callback;
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        this.width = w;
        this.height = h;

        // Each reel gets about a third of the width. For example, a width of 900 gives columns of
        // 299.7 and symbols of 179.82.
        float columnWidth = this.width * 0.333F;
        this.symbolHeight = (0.6F * columnWidth);

        // Offset j is j columns plus half the spare space: 59.94, 359.64 and 659.34 for width 900.
        this.reelOffsets[0] = ((columnWidth - this.symbolHeight) * 0.5F);
        this.reelOffsets[1] = (columnWidth + (columnWidth - this.symbolHeight) * 0.5F);
        this.reelOffsets[2] = (2.0F * columnWidth + (columnWidth - this.symbolHeight) * 0.5F);

        Context context = getContext();
        int[] drawableIds = this.payTable.getPayTable();
        int symbolWidth = (int)this.symbolHeight;
        
        this.symbolBitmaps = new Bitmap[drawableIds.length];
        
        for (int k = 0; k < this.symbolBitmaps.length; k++)
        {
            this.symbolBitmaps[k] = BitmapFactory.decodeResource(context.getResources(), drawableIds[k]);
            
            // The scaled height keeps the image's aspect ratio at a width of symbolWidth.
            int scaledHeight = (int)(this.symbolBitmaps[k].getHeight() * ((double) symbolWidth / this.symbolBitmaps[k].getWidth()));
            
            // For example, a 200 × 250 image at symbolWidth 179 scales to 179 × 223.
            this.symbolBitmaps[k] = Bitmap.createScaledBitmap(this.symbolBitmaps[k], symbolWidth, scaledHeight, true);
        }

        // The reels are built only once, so later resizes keep their strips.
        if (this.reels == null)
		{
            this.reels = new ReelState[3];
            this.reels[0] = createReel(0);
            this.reels[1] = createReel(1);
            this.reels[2] = createReel(2);
        }

        this.paylineBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.payline);
        // The payline is scaled to 7.7% of the view height, with its width kept in proportion.
        int paylineWidth = (int)(this.paylineBitmap.getWidth() * (this.height * 0.077F / this.paylineBitmap.getHeight()));
        this.paylineBitmap = Bitmap.createScaledBitmap(this.paylineBitmap, paylineWidth, (int)(this.height * 0.077F), true);

        this.backgroundBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.reels_bg_all_transp);
        this.backgroundBitmap = Bitmap.createScaledBitmap(this.backgroundBitmap, this.width, this.height, true);

        // The frame covers 96.5% of each side and is inset only at the left and top. A width of
        // 900 gives frameWidth 868, left 32 and right 900.
        int frameWidth = (int)(this.width * 0.965F);
        int frameHeight = (int)(this.height * 0.965F);
        
        float frameLeft = this.width - frameWidth;
        float frameTop = this.height - frameHeight;
        
        this.frameRect = new RectF(frameLeft, frameTop, frameLeft + frameWidth, frameTop + frameHeight);

        frameLeft = this.width - frameWidth;
        int top = this.height - frameHeight;
        
        this.clipRect = new Rect((int)frameLeft, top, (int)frameLeft + frameWidth, top + frameHeight);

        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        Canvas canvas = null;
        try
        {
            // Draws one frame right away on the calling thread, without waiting for the draw
            // loop's next pass.
            canvas = holder.lockCanvas(null);
            synchronized (holder)
            {
                drawReels(canvas);
            }
        }
        finally
        {
            if (canvas != null)
            {
                holder.unlockCanvasAndPost(canvas);
            }
        }
        // notify requires holding the thread's monitor, and it is sent only when the thread is in
        // the WAITING state.
        synchronized (this.drawThread)
        {
            if (this.drawThread.getState() == Thread.State.WAITING)
            {
                this.drawThread.notify();
            }
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder)
    {
        // Each created surface gets a new thread, since a Thread can start only once. startRunning
        // comes first so that the loop condition holds on the first check.
        this.drawThread = new DrawThread(this, holder);
        this.drawThread.startRunning();
        this.drawThread.start();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder)
    {
        // Ends the loop at its next check; a null canvas from lockCanvas also stops it.
        this.drawThread.running = false;
    }
}
