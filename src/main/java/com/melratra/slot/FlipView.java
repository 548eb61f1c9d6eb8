/*
 * Custom view that draws one card bitmap through a Matrix. It shows the back while imageAngle is
 * below 90 degrees and the face from 90 up. setBitmaps stores both images and computes offsets
 * that centre the face in the view. updateMatrix turns imageAngle into a Y-axis rotation from the
 * Camera and prepends that centring offset. Other classes set imageAngle and listener and drive
 * the redraws; onSizeChanged recomputes the offsets when the view gets its real size.
 */
package com.melratra.slot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

public class FlipView extends View {

	int viewWidth;
	int viewHeight;
	Camera camera = new Camera();
	Matrix matrix = new Matrix();
	float imageAngle;
	ResultCallback listener;
	// X and Y axes for placing images in view
	float axisX;
	float axisY;
	Bitmap faceImage;
	Bitmap backImage;
	
	public FlipView(Context context,AttributeSet attrs)  {
		super(context, attrs);
	}
	
	public FlipView(Context context,AttributeSet attrs, int defStyle)  {
		super(context,attrs,defStyle);
	}
	
	public final void setBitmaps(Bitmap back, Bitmap face) {
		faceImage = face;
		backImage = back;
		
		// Centring uses the face size for both images. Example: view 360 and face 300 gives an
		// offset of 30.
		axisX = (viewWidth - faceImage.getWidth()) / 2.0F;
		axisY = (viewHeight - faceImage.getHeight()) / 2.0F;
	}
	
	public FlipView(Context context, int viewWidth, int viewHeight)  {
	      super(context);
	      this.viewWidth = viewWidth;
	      this.viewHeight = viewHeight;
	      this.imageAngle = 0;
	      // The static cached bitmaps must already be loaded, or setBitmaps fails on a null face;
	      // DoubleActivity loads them before building this view.
	      faceImage = SlotApplication.aceSpadeBitmap;
	      backImage = SlotApplication.cardBackBitmap;
	      setBitmaps(backImage, faceImage);
	   }
	
	// rotate the card around the vertical centre line of the view by the current angle
	final void updateMatrix() {
		int centerX = getWidth() / 2;
		// save and restore keep each rotation from piling onto the Camera's earlier state.
		camera.save();
		camera.translate(centerX, 0.0F, 0.0F);
		camera.rotateY(imageAngle);
		camera.translate(-centerX, 0.0F, 0.0F);
		camera.getMatrix(matrix);
		camera.restore();
		// preTranslate applies the centring offset before the rotation, so the card turns as
		// placed.
		matrix.preTranslate(axisX, axisY);
	}
	
	@Override protected void onSizeChanged(int viewWidth, int viewHeight, int oldViewWidth, int oldViewHeight) {
		super.onSizeChanged(viewWidth, viewHeight, oldViewWidth, oldViewHeight);
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		setBitmaps(backImage, faceImage);
		matrix.preTranslate(axisX, axisY);
	}
	
	@Override public void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if(imageAngle < 90.0F) { // show back image of card
			canvas.drawBitmap(backImage, matrix, null);
		}
		else { // show some face image
			canvas.drawBitmap(faceImage, matrix, null);
		}
	}
}
