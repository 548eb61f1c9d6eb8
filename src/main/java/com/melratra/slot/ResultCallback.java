/*
 * Callback with one method, taking no arguments, that signals some work has finished.
 */
package com.melratra.slot;

public abstract interface ResultCallback
{
    public abstract void onComplete();
	
}
