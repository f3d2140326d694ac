package AGMainViewInterface;

import AGEngineManager.AG;
import AGEnumerations.AGObjective;
import AGModifiers.AGActBasic;

/** Act of the Options menu's sound buttons: flips the music or the effects switch of SM(). */
class AGActSoundSwitch extends AGActBasic
{
    final boolean music;

    AGActSoundSwitch(boolean music)
    {
        super(AGObjective.get(AGObjective.Constants.Null));
        this.music = music;
    }

    @Override
    protected boolean start()
    {
        if(music) AG.EM().SM().soundMusicStatus();
        else AG.EM().SM().soundSfxStatus();
        return true;
    }

    @Override
    public AGActBasic copy()
    {
        AGActSoundSwitch act = new AGActSoundSwitch(music);
        act.init(this);
        return act;
    }
}
