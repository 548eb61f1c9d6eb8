/*
 * Wraps a SoundPool. init must run before loadSound or any play call, since it creates the pool,
 * the key map and the AudioManager. loadSound stores the pool's sample id under a caller-chosen
 * key. The play methods do nothing while disabled, which is the state until setEnabled(true).
 */
package com.melratra.slot;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public final class SoundPlayer
{
    private HashMap<Integer, Integer> soundIds;
    private Context context;
    private SoundPool soundPool;
    private AudioManager audioManager;
    private boolean enabled;

    public SoundPlayer()
    {
    }

    public final void playSound(int key)
    {
        if(enabled)
        {
            // Volume is the music stream's current level over its maximum, used for both channels.
            // Example: 6 of 15 gives 0.4. Priority is 1, there is no loop, and the rate is normal.
            float volume = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // A key that was never loaded gives null, and unboxing it throws NullPointerException.
            soundPool.play(soundIds.get(key), volume, volume, 1, 0, 1.0F);
        }
    }

    public final void loadSound(int key, int resId)
    {
        // load is asynchronous, so a sound played right after loading may not be ready yet.
        soundIds.put(key, soundPool.load(context, resId, 1));
    }

    public final void init(Context context)
    {
        this.context = context;
        // At most 5 streams play at once.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundIds = new HashMap<>();
        audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public final void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    /**
     * Computes and plays exactly as playSound does.
     */
    public final void playSoundDefault(int key)
    {
        if(enabled)
        {
            float volume = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            soundPool.play(soundIds.get(key), volume, volume, 1, 0, 1.0F);
        }
    }
}
