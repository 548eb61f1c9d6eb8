/*
 * Click handler that opens the info dialog through the activity's back-press handler.
 */
package com.melratra.slot;

import android.view.View;

final class MenuClickListener
    implements View.OnClickListener
{
	final SlotActivity activity;

	MenuClickListener(SlotActivity slotActivity) {
		this.activity = slotActivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.backHandler.showInfoDialog();
	}

}
