/*
 * Adds nothing to TextView; the context-and-attributes constructor is the one layout inflation
 * calls.
 */
package com.evnovo.slotmachine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView that shows the bet, win, credit and stake numbers; layouts hold it by this name.
 */
public class DigitalTextView extends TextView {

	public DigitalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
