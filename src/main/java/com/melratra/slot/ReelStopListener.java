/*
 * Receives each reel's index and the middle-row symbol it stopped on.
 */
package com.melratra.slot;

public abstract interface ReelStopListener
{
  public abstract void onReelStop(int reelIndex, int symbol);
}
