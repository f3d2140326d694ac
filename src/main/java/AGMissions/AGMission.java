package AGMissions;

import AGEnumerations.AGObjectStoreType;

/**
 * A mission (achievement): reach `goal`, stored under saveKey, for `reward` units of
 * rewardCurrency. Built in a static table (GMMissions.missions); the missions feature is off.
 */
public class AGMission {
    public int id;
    public String saveKey;
    public long goal;
    public String titleKey, textKey;
    public int reward;
    public AGObjectStoreType rewardCurrency;
    public boolean flag;
    public int extra1, extra2, extra3;

    public AGMission(int id, String saveKey, long goal, String titleKey, String textKey, int reward, AGObjectStoreType rewardCurrency, boolean flag, int extra1, int extra2, int extra3) {
        this.id = id;
        this.saveKey = saveKey;
        this.goal = goal;
        this.titleKey = titleKey;
        this.textKey = textKey;
        this.reward = reward;
        this.rewardCurrency = rewardCurrency;
        this.flag = flag;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }

    public void release() {
    }
}
