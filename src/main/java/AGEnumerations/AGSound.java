/*
 * Each sound constant keeps one loaded sample id and a ring of recent stream ids, both tied to the
 * SoundPool held in loadedIn. playSound reloads when the manager's pool differs from loadedIn.
 * stop and release act only on that same pool, and release clears loadedIn so the next play
 * reloads.
 */
package AGEnumerations;

import AGEngineManager.AG;

import SoldaDex.AGSoundManager;

import android.media.SoundPool;

/**
 * A sound effect: the raw resource named soundPath, played through the sound manager's SoundPool
 * (AG.EM().SM()) only while its effects switch (sfxStatus) is on. The sound is loaded on its first
 * play; up to poolSize of its streams are remembered so stop() can stop them.
 */
public class AGSound extends AGEnumBase
{
    public enum Constants
    {
        PopupClick,
        PopupCancel,
        LIMIT;

        public int value = ordinal();
    }

    public static final int limit = Constants.LIMIT.value;

    /**
     * The entries must follow the Constants order, because get indexes this array by c.value.
     */
    static AGSound[] sounds = {
            new AGSound(Constants.PopupClick.value, "popup_click", 5),
            new AGSound(Constants.PopupCancel.value, "popup_cancel", 5),
    };

    public String soundPath;
    public int poolSize;

    SoundPool loadedIn;
    int soundId;
    int[] streams;
    int nextStream;

    public AGSound(int id, String soundPath, int poolSize)
    {
        super(id);
        this.soundPath = soundPath;
        // Keeps the modulo in playSound from dividing by zero: a poolSize of 0 becomes 1.
        this.poolSize = Math.max(1, poolSize);
        streams = new int[this.poolSize];
    }

    public static AGSound get(Constants c)
    {
        return sounds[c.value];
    }

    public static AGSound getByNum(int n)
    {
        return sounds[n];
    }

    public void playSound()
    {
        if(AG.EM() == null) return;
        AGSoundManager sm = AG.EM().SM();
        if(!sm.sfxStatus || sm.soundPool == null) return;
        // A soundId is valid only in the pool that loaded it, so a new pool needs a reload and a
        // fresh stream ring.
        if(loadedIn != sm.soundPool)
        {
            int resId = AG.context.getResources().getIdentifier(soundPath, "raw", AG.context.getPackageName());
            // getIdentifier gives 0 when there is no raw resource of that name, so nothing plays.
            if(resId == 0) return;
            soundId = sm.soundPool.load(AG.context, resId, 1);
            loadedIn = sm.soundPool;
            streams = new int[poolSize];
        }
        streams[nextStream] = sm.soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        // With poolSize 5, the sixth play overwrites the first id, so stop reaches only the last
        // five streams.
        nextStream = (nextStream + 1) % poolSize;
    }

    public void stop()
    {
        if(loadedIn == null || AG.EM() == null || loadedIn != AG.EM().SM().soundPool) return;
        for(int i = 0; i < streams.length; ++i)
        {
            if(streams[i] != 0)
            {
                loadedIn.stop(streams[i]);
                // 0 marks an empty slot.
                streams[i] = 0;
            }
        }
    }

    @Override
    public void release()
    {
        stop();
        loadedIn = null;
        super.release();
    }
}
