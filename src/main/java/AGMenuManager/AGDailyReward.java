package AGMenuManager;

import AGBasics.AGDoubleObject;

import AGButton.AGButton_2;
import AGButton.AGIcon;

import AGConstants.AGConstants_2;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;

import AGInformationManager.AGInformationManager_2;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMathemathics.AG2DPoint;

import AGModifiers.AGActMenuManagerBasic;

import AGString.AGBasicString;

import AGTimeManager.AGTimeManager_2;

import ElveVik.GMConfig;

/**
 * The daily reward. When the game sets GMConfig.DailyReward (the main menu does for players with
 * stars), the screen just shown gets a gift button at its top right while today's gift is not
 * collected; it opens the DailyReward menu, whose button collects the gift. The gifts are
 * GMConfig.giftsArray (amount, currency type), one per day over rewardDays days; each day
 * collected moves on to the next gift, and with consecutiveDailyReward a missed day starts again
 * at the first one. The day and the gift collected last are saved.
 */
public class AGDailyReward
{
    public static final String dayKey = "DailyRewardDay", giftKey = "DailyRewardGift";

    static AGButton_2 button;

    /** Index in giftsArray of today's gift, or -1 once it is collected. */
    public static int giftOfToday()
    {
        long today = AGTimeManager_2.currentDay();
        long last = AGInformationManager_2.getLong(dayKey, today - 2);
        if(last == today) return -1;
        int gift = AGInformationManager_2.getInt(giftKey, -1);
        boolean follows = gift >= 0 && (!GMConfig.consecutiveDailyReward || last == today - 1);
        return follows ? (gift + 1) % GMConfig.rewardDays : 0;
    }

    /** Run by the view manager after a screen is initialized: the game's flag is used once. */
    public static void offer(AGMainViewInterface_2 view)
    {
        if(!GMConfig.DailyReward) return;
        GMConfig.DailyReward = false;
        if(giftOfToday() < 0) return;
        button = new AGButton_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(0, 0));
        button.addElement(new AGIcon(AGConstants_2.textureSecondaryCurrency, button.shape.center.copy(), 1f));
        button.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.DailyReward), true));
        view.addButtonDerecha(button);
    }

    /** Gives today's gift, saves it as collected and hides the gift button. */
    public static void collect()
    {
        int gift = giftOfToday();
        if(gift < 0) return;
        AGDoubleObject<?, ?> g = GMConfig.giftsArray[gift];
        AG.EM().MMC().currency((AGObjectStoreType) g.second).giveReward((Integer) g.first, null, "Daily Reward",
                AGBasicString.format("Day %d", gift + 1), false);
        AGInformationManager_2.saveLong(dayKey, AGTimeManager_2.currentDay());
        AGInformationManager_2.saveInt(giftKey, gift);
        if(button != null)
        {
            button.setIsHidden(true);
            button.setCanTouch(false);
            button = null;
        }
    }
}
