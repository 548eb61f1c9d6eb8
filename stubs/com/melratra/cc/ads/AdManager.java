/*
 * Stand-in for the ad service's banner manager, which is not to be had here. It takes the calls
 * that SlotActivity makes and shows no ad: the banner's place stays empty.
 */
package com.melratra.cc.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdManager {

	public void init(Activity activity, RelativeLayout bannerLayout) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
