package AGGameManager;

import AGArraysManager.AGGameArray;

import AGBasics.AGNumber;

import AlveVan.AGGameStatistics;

/** Base of the level manager: the selected level (1-based) and the level start. */
public class AGLevelManager
{
    public AGNumber<Long> selectedLevel = new AGNumber<Long>(1L);

    public void setSelectedLevel(long level)
    {
        selectedLevel.set(level);
    }

    /**
     * Starts a level; the arrays receive the level's reusable buttons. The base keeps no level
     * state (the game manager's base variables are reset by AGGM.initVariables); it counts one
     * more game started (the InitiatedGames statistic).
     */
    public void initLevel(AGGameArray reutizableButtonsArray, AGGameArray topReutizableButtonsArray)
    {
        AGGameStatistics.get(AGGameStatistics.Constants.InitiatedGames).addValue(1);
    }

    public void release()
    {
        if(selectedLevel != null) selectedLevel.release();
        selectedLevel = null;
    }
}
