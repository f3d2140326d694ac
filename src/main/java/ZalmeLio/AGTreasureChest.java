/*
 * Models three timed treasure chests as a fixed enumeration. Each chest has a save key, a cooldown
 * in seconds, a texture, reward multipliers and a flag that affects which currency it pays. Each
 * chest stores the absolute time it becomes available under its key and derives currentTime, the
 * seconds left, from that time; update then counts it down every frame. openTreasure either pays a
 * random reward in primary or secondary currency, stores the next availability time and logs an
 * analytics event, or shows a closed-chest menu with the time remaining. Static helpers check
 * whether any or all chests are ready, and instance methods schedule local notifications and build
 * the menu button.
 */
package ZalmeLio;

import AGBannersManager.AGBannersManager_2;

import AGBasics.AGNumber;

import AGButton.AGButton_2;
import AGButton.AGIcon;

import AGConstants.AGConstants_2;

import AGEngineFunctions.AGEngineFunctions_2;

import AGEngineManager.AG;

import AGEnumerations.AGEnumBaseWithKey;

import AGGameAnalytics.AGGameAnalytics_2;

import AGInformationManager.AGInformationManager_2;

import AGLanguage.AGLanguage_2;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

import AGMenuManager.AGMenus;

import AGModifiers.AGActMenuManagerBasic;

import BraraTec.AGCurrency;

import AGString.AGBasicString;

import AGTimeManager.AGTimeManager_2;

import GameManager.GM;

import android.os.Bundle;

public class AGTreasureChest extends AGEnumBaseWithKey
{
    //AGEnumeration
    public enum Constants
    {
        /**
         * LIMIT is the count sentinel. Each constant's value equals its ordinal, which is the
         * index that get uses on array.
         */
        Cofre4Horas, Cofre8Horas, Cofre24Horas, LIMIT;
        public int value;
        Constants()
        {
            value = ordinal();
        }
    }
    public static final int limit = Constants.LIMIT.value;
    /**
     * Entries must follow the Constants order, because get and getByValue index this array
     * directly.
     */
    static AGTreasureChest[] array =
            {
                new AGTreasureChest(Constants.Cofre4Horas, "box", 4*3600 , AGConstants_2.textureCofre4h, 1.5f, 2, false),
                new AGTreasureChest(Constants.Cofre8Horas, "treasure_box", 24*3600 , AGConstants_2.textureCofre8h, 2.5f, 3, false),
                new AGTreasureChest(Constants.Cofre24Horas, "treasure_chest", 48*3600, AGConstants_2.textureCofre24h, 3, 4, true)
            };

    /**
     * Set by openTreasure to the value of the chest it most recently opened.
     */
    public static int recentOpenChest = 0;

    /**
     * Cooldown applied after each opening, and also the default delay for a chest with no saved
     * end time.
     */
    public double secondsCofreAvailable;
    public AGNumber<Float> currentTime;
    public AG2DRectTexture texture;

    public float prixMinMultiplier, prixMaxMultiplier;

    public boolean allCurrencies;

    public AGTreasureChest(Constants i, String keyIo, double secondsToFinishIo, AG2DRectTexture textureIo, float prixMinMultiplierIo, float prixMaxMultiplierIo, boolean allCurrenciesIo)
    {
        super(i.value, keyIo);

        secondsCofreAvailable = secondsToFinishIo;
        currentTime = new AGNumber<Float>(0f);
        texture = textureIo;

        prixMinMultiplier = prixMinMultiplierIo;
        prixMaxMultiplier = prixMaxMultiplierIo;

        allCurrencies = allCurrenciesIo;

        updateTime();
    }

    @Override
    public void release()
    {
        super.release();
    }

    /**
     * Negative remainders are clamped to 0, so a chest that became ready long ago reports exactly
     * 0 and the <= 0 checks treat it as ready.
     */
    public void setTime(float timeToSetIo)
    {
        currentTime.set(timeToSetIo);
        if(currentTime.get() < 0)
        {
            currentTime.set(0f);
        }
    }

    public void updateTime()
    {
        // With no saved value the default is now plus the cooldown, so a never-opened chest shows
        // its full cooldown remaining; nothing is written here. For example, Cofre4Horas with no
        // saved value gives 14400 seconds.
        double savedTime = AGInformationManager_2.getDouble(key.get(), AGTimeManager_2.currentSecondsTime() + secondsCofreAvailable);

        setTime((float) (savedTime - AGTimeManager_2.currentSecondsTime()));
    }

    public static float lastCheckOpenMenuTreasures = 0;

    public static void updateTreasures(float dt)
    {
    }

    public void update(float dt)
    {
        // Counting down by frame time keeps currentTime in step with the saved end time between
        // reloads, and setTime stops it at 0.
        setTime(currentTime.get() - dt);

        // The field is static, so every chest's update call decreases the same value.
        if(lastCheckOpenMenuTreasures > 0)
        {
            lastCheckOpenMenuTreasures -= dt;
        }
    }

    public static void onPause()
    {

    }

    public static void onResume()
    {
    }

    /**
     * Reloads the remaining time from storage first. A ready chest adds the missed notification
     * only when storeMissed is set, and only that case returns true. A waiting chest passes
     * currentTime/3600f as the delay; for example, 7200 seconds left gives 2.0.
     */
    public boolean addLocalNotifications(boolean storeMissed)
    {
        updateTime();
        boolean saveOnExit = false;
        if(currentTime.get() <= 0)
        {
            if(storeMissed)
            {
                AGEngineFunctions_2.addGeneralNotification(0.18333334f, AGLanguage_2.shared().get("missed_treasure"), AGLanguage_2.shared().get("collect_treasure"), AGConstants_2.localNotificationMissedTreasureCode);

                saveOnExit = true;
            }
        }
        else
        {
            AGEngineFunctions_2.addGeneralNotification(currentTime.get()/3600f, AGLanguage_2.shared().get("available_treasure"), AGLanguage_2.shared().get("collect_treasure"), AGConstants_2.localNotificationCollectTreasureCode);
        }
        return saveOnExit;
    }

    public void openTreasure(boolean forceOpening)
    {
        if(currentTime.get() <= 0 || forceOpening)
        {
            recentOpenChest = value;

            int mult;
            AGCurrency currencyReward;
            // && binds tighter than ||. Primary is chosen when an all-currencies chest rolls 10 or
            // less, when there is no secondary currency, or when the game disallows secondary
            // rewards. Otherwise secondary is paid with mult 3, so chests with allCurrencies false
            // always pay secondary when it exists and is allowed.
            if(allCurrencies && AGMath_2.random(0, 100) <= 10 || AG.EM().MMC().secondary == null || !GM.G().treasuresChestCanGiveSecondaryCurrency)
            {
                mult = 1;
                currencyReward = AG.EM().MMC().primary;
            }
            else
            {
                mult = 3;
                currencyReward = AG.EM().MMC().secondary;
            }
            // Bounds are the multipliers times mult, rounded by roundd. For example, Cofre8Horas
            // paying secondary uses 7.5 and 9 before rounding, and paying primary uses 2.5 and 3.
            // The last argument is true only for a normal opening while a rewarded video is
            // available.
            currencyReward.giveReward(AGMath_2.random(AGMath_2.roundd(prixMinMultiplier*mult), AGMath_2.roundd(prixMaxMultiplier*mult)),
                    null, "Treasure Chest Menu", AGBasicString.format("Open Treasure %@", key.get()),
                    !forceOpening && AGBannersManager_2.shared().rewardedVideoAdAvailable());

            double currentTimeDouble = AGTimeManager_2.currentSecondsTime();
            double endTime = currentTimeDouble + secondsCofreAvailable;

            // The end time is saved first so that updateTime after a restart restores the same
            // countdown. setTime then loads the full cooldown into memory.
            AGInformationManager_2.saveDouble(key.get(), endTime);

            setTime((float) (endTime - currentTimeDouble));

            Bundle bundle = new Bundle();
            bundle.putString("type", key.get());
            AGGameAnalytics_2.shared().logEvent("open_treasure", bundle);
        }
        else
        {
            // Remaining seconds are truncated to a long for the time string.
            String description = AGBasicString.format("%@ %@", AGLanguage_2.shared().get("closed_treasure"), AGTimeManager_2.convertSecondsInTimeStringVariable(currentTime.get().longValue(), false, true));
            AGMenus.createInformationMenuWithAcceptActAndClose(texture, AGBasicString.capitalize(AGLanguage_2.shared().get("treasure_chest")), AGBasicString.capitalize(AGLanguage_2.shared().get("closed")), description, true, true, false, null, null);
        }
    }

    /**
     * Checks every chest. Any single chest at 0 or below makes the result true.
     */
    public static boolean availableTreasureToOpen()
    {
        boolean available = false;
        for(int i = 0; i < AGTreasureChest.limit; ++i)
        {
            if(AGTreasureChest.getByValue(i).currentTime.get() <= 0)
            {
                available = true;
            }
        }
        return available;
    }

    /**
     * Any chest still counting down makes this false. checkAllTreasuresAvailablesAndShowMenu opens
     * the Treasures menu only when it is true.
     */
    public static boolean allTreasuresAvailables()
    {
        boolean allAvailable = true;
        for(int i = 0; i < AGTreasureChest.limit; ++i)
        {
            if(AGTreasureChest.getByValue(i).currentTime.get() > 0)
            {
                allAvailable = false;
            }
        }
        return allAvailable;
    }

    public static void checkAllTreasuresAvailablesAndShowMenu()
    {
        if(allTreasuresAvailables())
        {
            AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.Treasures), false);
        }
    }

        //Static Methods
    public static AGTreasureChest get(Constants value)
    {
        return array[value.value];
    }

    public static AGTreasureChest getByValue(int value)
    {
        return array[value];
    }

    public static AGButton_2 createUIButton()
    {
        // The button has the Cofre8h icon at its centre, and its activity opens the Treasures
        // menu.
        AGButton_2 button = new AGButton_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(0, 0));

        AGIcon icon = new AGIcon(AGConstants_2.textureCofre8h, button.shape.center.copy(), 1.25f);

        button.addElement(icon);

        button.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Treasures), true));

        return button;
    }

}
