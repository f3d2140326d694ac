package AGEnumerations;

import net.ZalveRia.bubbleshooter3.R;

/**
 * A background track: the raw resource played by the sound manager, whether it loops, and its
 * saving key. Game tracks (GMMusic) number on after limit.
 */
public class AGMusic extends AGEnumBaseWithKey
{
    public enum Constants
    {
        /** Placeholder selection before any track is chosen. */
        Null,
        MainMenu,
        LIMIT;

        public int value = ordinal();
    }

    public static final int limit = Constants.LIMIT.value;

    static AGMusic[] musics = {
            new AGMusic(Constants.Null.value, "null", false, R.raw.main_menu),
            new AGMusic(Constants.MainMenu.value, "main_menu", true, R.raw.main_menu),
    };

    public int identifier;
    public boolean loop;

    public AGMusic(int value, String key, boolean loopMusic, int resource)
    {
        super(value, key);
        loop = loopMusic;
        identifier = resource;
    }

    public static AGMusic get(Constants c)
    {
        return musics[c.value];
    }
}
