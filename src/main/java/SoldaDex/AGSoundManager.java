/*
 * Plays looping background music through a single MediaPlayer and provides a SoundPool of up to
 * five streams for effects. Music and effect on/off flags are persisted under two keys. The
 * constructor only builds the pool. initialUpdateLoad must run next: it reads the saved flags,
 * marks the manager initiated and starts the main menu track, and release does nothing until that
 * has happened. playMusic is the shared entry point and starts playback only when music is
 * enabled, currently stopped and not held by an ad; it recreates the player through initMusic
 * after one was released. stopMusic frees the player and stops every engine and game sound.
 */
package SoldaDex;

import AGEngineManager.AG;

import AGEnumerations.AGMusic;
import AGEnumerations.AGSound;

import AGInformationManager.AGInformationManager_2;

import NorleTix.GMSound;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import java.io.IOException;

public class AGSoundManager
{

    //{ Declaring Variables
    public static final String musicKey = "MusicStatus";
    public static final String sfxKey = "SFXStatus";

    /**
     * Both flags default to true when nothing is saved yet. soundMusicStatus and soundSfxStatus
     * each flip one and write it back.
     */
    public boolean
            musicStatus, sfxStatus;

    /**
     * While true, playMusic does nothing, so music stays silent until the flag is cleared and
     * playMusic runs again.
     */
    public boolean stoppedByAd = false;

    boolean isInitiated;

    MediaPlayer mediaPlayer = null;
    AGMusic selectedMusic = AGMusic.get(AGMusic.Constants.Null);
    /**
     * Starts true so the first playMusic call can start playback. It becomes false after a
     * successful start and true again in stopMusic.
     */
    boolean isStopped = true;
    float musicVolume = 0;
    public SoundPool soundPool;
    //}

    /**Constructor of the AGSoundManager*/
    public AGSoundManager()
    {
        // The builder API with AudioAttributes is used from Lollipop on. Older devices use the
        // deprecated constructor on the music stream.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            soundPool = createNewSoundPool(5);
        }
        else
        {
            soundPool = createOldSoundPool(5);
        }
    }

    /**Method used to release the AGSoundManager*/
    public void release()
    {
        // Nothing is released unless initialUpdateLoad ran, and the flag is reset at the end, so a
        // second call does not release the pool again.
        if(isInitiated)
        {
            AG.log("AGSoundManager", "MediaPlayer Released");

            soundPool.release();

            if(mediaPlayer != null)
            {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            mediaPlayer = null;

            isInitiated = false;
        }
    }

    /**Method used to load all the initial sound values*/
    public void initialUpdateLoad()
    {
        musicStatus = AGInformationManager_2.getBoolean(musicKey, true);
        sfxStatus = AGInformationManager_2.getBoolean(sfxKey, true);

        isInitiated = true;

        {
            // Cleared so that initMusic creates a fresh player instead of skipping because one
            // already exists.
            mediaPlayer = null;
            initMusic(AGMusic.get(AGMusic.Constants.MainMenu));
        }
    }

    /**Method used initialize the background music*/
    public void initMusic(AGMusic musicToChangeIo)
    {
        selectedMusic = musicToChangeIo;
        // If a player already exists, only selectedMusic changes here; switching the track on a
        // live player is done by setMusic.
        if(mediaPlayer == null)
        {
            mediaPlayer = MediaPlayer.create(AG.context, musicToChangeIo.identifier);
            mediaPlayer.setLooping(musicToChangeIo.loop);
            // The volume is set on the new player before playback. playMusic still checks
            // musicStatus, isStopped and stoppedByAd, so the player may be created without
            // starting.
            setMusicVolume(0.675f);
            playMusic();
        }
    }

    /**Method used to reload the background music when the application recovers focus*/
    public void reload()
    {
        if(musicStatus)
        {
            playMusic();
        }
    }

    /**
     * Switches tracks by reusing the live player: it is reset, pointed at the raw resource,
     * prepared, and started only if music is enabled. stop records that this path finished, so the
     * trailing playMusic is skipped. That trailing call runs when the track is unchanged, when a
     * new player was created, or when an exception interrupted the switch.
     */
    public void setMusic(AGMusic musicToChangeIo)
    {
        boolean stop = false;
        if(selectedMusic != musicToChangeIo)
        {
            selectedMusic = musicToChangeIo;
            if(mediaPlayer == null)
            {
                initMusic(musicToChangeIo);
            }
            else
            {
                AssetFileDescriptor afd = AG.context.getResources().openRawResourceFd(musicToChangeIo.identifier);
                try
                {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
                    mediaPlayer.setLooping(musicToChangeIo.loop);
                    mediaPlayer.prepare();

                    if(musicStatus)
                    {
                        mediaPlayer.start();
                        isStopped = false;
                        // Switched tracks play at 0.5, while initMusic starts new players at
                        // 0.675.
                        setMusicVolume(0.5f);
                    }

                    stop = true;
                    afd.close();
                }
                catch (IllegalArgumentException e)
                {
                    AG.log("AGSoundManager", "Unable to play audio queue do to exception: " + e.getMessage());
                }
                catch (IllegalStateException e)
                {
                    AG.log("AGSoundManager", "Unable to play audio queue do to exception: " + e.getMessage());
                }
                catch (IOException e)
                {
                    AG.log("AGSoundManager", "Unable to play audio queue do to exception: " + e.getMessage());
                }
            }
        }

        if(!stop)
        {
            playMusic();
        }
    }

    /**Method used to place background music to play*/
    public void playMusic()
    {
        // All three conditions must hold. After stopMusic has released the player, the next call
        // with music enabled goes through initMusic using the remembered selectedMusic.
        if(musicStatus && isStopped && !stoppedByAd)
        {
            if(mediaPlayer == null)
            {
                initMusic(selectedMusic);
            }
            else
            {
                try
                {
                    mediaPlayer.start();
                    isStopped = false;
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**Method used to stop background music from playing*/
    public void stopMusic()
    {
        if(mediaPlayer != null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Game sounds are numbered after the engine ones, so GMSound entry i is looked up as
        // AGSound.limit + i.
        for(int i = 0; i < AGSound.limit; ++i)
        {
            AGSound.getByNum(i).stop();
        }
        for(int i = 0; i < GMSound.limit; ++i)
        {
            GMSound.getByNum(AGSound.limit + i).stop();
        }
        isStopped = true;
    }

    /**Method used to set the volume of the background music*/
    public void setMusicVolume(float volume)
    {
        if(mediaPlayer != null)
        {
            mediaPlayer.setVolume(volume, volume);
        }
        // The value is stored even when there is no player, and getMusicVolume returns it.
        musicVolume = volume;
    }

    /**Method used to get the volume of the background music*/
    public float getMusicVolume()
    {
        return musicVolume;
    }

    /**Method used to set the enabling of the sound effects, and save it in the memory*/
    public void soundSfxStatus()
    {
        sfxStatus = !sfxStatus;
        AGInformationManager_2.saveBoolean(sfxKey, sfxStatus);
    }

    /**Method used to set the enabling of the background music, and save it in the memory*/
    public void soundMusicStatus()
    {
        // Turning music on goes through playMusic, and turning it off releases the player through
        // stopMusic. The new state is saved in both cases.
        musicStatus = !musicStatus;
        if(musicStatus)
        {
            playMusic();
        }
        else
        {
            stopMusic();
        }

        AGInformationManager_2.saveBoolean(musicKey, musicStatus);
    }

    /**Method used to create the sound pool with the builder API.*/
    protected SoundPool createNewSoundPool(int maxSimultaneousSounds)
    {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        return new SoundPool.Builder()
                .setMaxStreams(maxSimultaneousSounds)
                .setAudioAttributes(audioAttributes)
                .build();
    }

    @SuppressWarnings("deprecation")
    protected SoundPool createOldSoundPool(int maxSimultaneousSounds)
    {
        return new SoundPool(maxSimultaneousSounds, AudioManager.STREAM_MUSIC, 0);
    }

}
