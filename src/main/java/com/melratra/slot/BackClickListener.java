/*
 * Back button on the gamble screen. It stores the current total as the result, then finishes, so
 * the caller receives it.
 */
package com.melratra.slot;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final DoubleActivity activity;
	
	BackClickListener(DoubleActivity activity) {
		this.activity = activity;
	}

    @Override
    final public void onClick(View v) {
        activity.returnResult();
        activity.finish();
    }
}
