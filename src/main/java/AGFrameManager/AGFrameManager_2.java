package AGFrameManager;

import AGInformationManager.AGInformationManager_2;

import AGTimeManager.AGTimeManager_2;

import AlveVan.AGGameStatistics;

/**
 * Frame timing: the start Activity passes the seconds elapsed since the previous frame. The time
 * the game runs is its play time (the PlayedTime statistic, in whole minutes), and each calendar
 * day it comes to the front is one more played day (PlayedDays).
 */
public class AGFrameManager_2
{
    public static final String lastPlayedDayKey = "LastPlayedDay";

    public double timeThisFrame = 0;
    /** Seconds played since the last whole minute was counted. */
    double playedSeconds = 0;

    public void frame(double dt)
    {
        timeThisFrame = dt;
        playedSeconds += dt;
        if(playedSeconds >= 60)
        {
            playedSeconds -= 60;
            AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).addValue(1);
        }
    }

    /** The game came to the front: the first time on a calendar day counts one played day. */
    public void resumed()
    {
        long today = AGTimeManager_2.currentDay();
        if(AGInformationManager_2.getLong(lastPlayedDayKey, today - 1) != today)
        {
            AGInformationManager_2.saveLong(lastPlayedDayKey, today);
            AGGameStatistics.get(AGGameStatistics.Constants.PlayedDays).addValue(1);
        }
    }
}
