/*
 * Holds the fixed table of level packs, each with its map position, persistence keys, level set,
 * icon and unlock threshold, and works out each pack's stars and paid state from saved data. The
 * static packs array is indexed by the ordinals of Constants, so get and getByNum return the entry
 * whose value equals that ordinal. Each constructor reads saved flags and calls calculateStars,
 * which totals per-level stars from GM and may raise isPaid. updatePacksStars and totalStars rerun
 * that calculation for every entry, and buy records a purchase under the pack's key.
 */
package Packs;

import AGBasics.AGNumber;

import AGEngineFunctions.AGTemplateFunctions;

import AGEnumerations.AGEnumBase;

import AGInAppPurchases.AGObjectStore;

import AGInformationManager.AGInformationManager_2;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;

import AGString.AGBasicString;

import EltaTia.ObjectStore;

import GameManager.GM;

import Menus.MainSelectLevel;

import PlanetLevels.BabboLevels;
import PlanetLevels.CastleLevels;
import PlanetLevels.ForestLevels;
import PlanetLevels.HolidayLevels;
import PlanetLevels.MolinoLevels;
import PlanetLevels.PascuaLevels;
import PlanetLevels.PlanetLevels_2;
import PlanetLevels.VolcanoLevels;
import PlanetLevels.WildWestLevels;

public class Packs_2 extends AGEnumBase {

    /**
     * Ordinals double as indexes into packs, so the enum order and the array order must stay
     * identical; LIMIT equals the number of entries, 10.
     */
    public enum Constants {

        SelectingPack,
        PackNormal,
        PackHoliday,
        PackBabbo,
        PackColiseum,
        PackFarWest,
        PackPascua,
        PackMolinos,
        PackVolcan,
        PackCastle,
        LIMIT;

        public int value = ordinal();
    }
    /**
     * stars is the sum recomputed by calculateStars; starsToUnlock is the threshold PacksButton
     * compares against MainMenu.totalStarsGame.
     */
    public int stars,
            starsToUnlock;
    /**
     * keyLevel forms the saved key "videoSeen" plus keyLevel; keyBought is the saved boolean key
     * that buy writes and the constructor reads.
     */
    public String keyLevel,
            keyBought,
            levelsPath;
    public AG2DPoint mapPosition,
            flagPosition;
    public boolean touched;
    public float yExtra;
    /**
     * isPaid starts as the opposite of needsPay, and later steps only ever set it to true.
     */
    public boolean needsPay,
            isPaid;
    public AGNumber<Integer> videosSeen;
    /**
     * Set to 203 for the normal pack, 0 for the selecting and coliseum entries, and 30 for the
     * rest.
     */
    public int limitLevels;
    public AGMainViewInterface_2 packMenu;
    public AGObjectStore purchase;
    public String name;
    public boolean direction;
    public PlanetLevels_2 levels;
    public AG2DRectTexture packIcon;

    public Packs_2(int val, AG2DPoint position, boolean needsPay, String keyLevel, String keyPurchase, AGMainViewInterface_2 menuClass, AGObjectStore store, String keyPath, AG2DPoint levelPosition, PlanetLevels_2 levelsClass, int starsToUnlock, AG2DRectTexture t) {
        super(val);

        this.starsToUnlock = starsToUnlock;
        this.keyLevel = keyLevel;
        this.keyBought = keyPurchase;
        this.levelsPath = keyPath;
        this.mapPosition = position;

        this.flagPosition = levelPosition;
        this.touched = false;
        // Random vertical offset between -10 and 0, chosen once per pack.
        this.yExtra = AGMath_2.random(-10, 0);
        this.needsPay = needsPay;
        this.isPaid = !needsPay;
        Integer videoSeen = AGInformationManager_2.getInt(AGBasicString.format("videoSeen%@", this.keyLevel), 0);
        this.videosSeen = new AGNumber<>(videoSeen);

        // Only packs that need payment take their paid state from storage; every entry in the
        // table passes false here, so this load does not run for them.
        if (this.needsPay == true) {
            this.isPaid = AGInformationManager_2.getBoolean(this.keyBought, false);
        }

        this.limitLevels = 30;

        if (this.value == Packs_2.Constants.PackNormal.value) {

            // 15 * 13 + 8 = 203 levels.
            this.limitLevels = 15 * 13 + 8;
        } else if (this.value == Packs_2.Constants.SelectingPack.value) {
            this.limitLevels = 0;
        } else if (this.value == Packs_2.Constants.PackColiseum.value) {
            this.limitLevels = 0;
        }

        // A saved "llaveComprada" flag marks every pack as paid regardless of its own purchase
        // key.
        if (AGInformationManager_2.getBoolean("llaveComprada", false) == true) {
            this.isPaid = true;
        }

        // Runs before normalPackPointer is assigned below; the coliseum's calculation needs that
        // pointer, which is set because the normal pack sits earlier in the array and is built
        // first.
        this.calculateStars();
        this.packMenu = menuClass;

        this.purchase = store;
        // For example, Babbo has value 3 and gets the key "packName3".
        this.name = AGBasicString.concatenate("packName", AGBasicString.stringValueOfInt(this.value));
        this.direction = false;
        this.levels = levelsClass;

        if (this.value == Constants.PackNormal.value) {
            normalPackPointer = this;
        }

        this.packIcon = t;
    }
    /**
     * Built during static initialization in array order, with each constructor reading saved data;
     * the entry at index i must have value i.
     */
    public static Packs_2[] packs = {
        new Packs_2(Packs_2.Constants.SelectingPack.value, AG2DPoint.AG2DPointMake(0, 0), false, "Selecting", "SelectingPack", new MainSelectLevel(), null, "", AG2DPoint.AG2DPointMake(0, 0), new ForestLevels(), 0, AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, 1024, 1024)),
        new Packs_2(Packs_2.Constants.PackNormal.value, AG2DPoint.AG2DPointMake(102, 242), false, "", "NormalPack", new MainSelectLevel(), null, "", AG2DPoint.AG2DPointMake(4, 0), new ForestLevels(), 0, AG2DRectTexture.AG2DRectTextureMake(151, 783, 21, 22, 1024, 1024)),
        new Packs_2(Packs_2.Constants.PackHoliday.value, AG2DPoint.AG2DPointMake(144, 1256), false, "Christmas", "ChristmasPack", new MainSelectLevel(), ObjectStore.get(ObjectStore.Constants.ChristmasPack), "", AG2DPoint.AG2DPointMake(0, 0), new HolidayLevels(), 50, AG2DRectTexture.AG2DRectTextureMake(132, 783, 19, 22, 1024, 1024)),
        new Packs_2(Packs_2.Constants.PackBabbo.value, AG2DPoint.AG2DPointMake(295, 636), false, "Babbo", "BabboPack", new MainSelectLevel(), ObjectStore.get(ObjectStore.Constants.BabboPack), "BabboLevel", AG2DPoint.AG2DPointMake(36, 0), new BabboLevels(), 70, AG2DRectTexture.AG2DRectTextureMake(121, 760, 23, 23, 1024, 1024)),
        new Packs_2(Packs_2.Constants.PackColiseum.value, AG2DPoint.AG2DPointMake(303, 187), false, "Coliseo", "ColiseoPack", new MainSelectLevel(), null, "", AG2DPoint.AG2DPointMake(30, 6), new ForestLevels(), 50, AG2DRectTexture.AG2DRectTextureMake(78, 760, 22, 23, 1024, 1024)),
        new Packs_2(Packs_2.Constants.PackFarWest.value, AG2DPoint.AG2DPointMake(384, 1007), false, "FarWest", "FarWestPack", new MainSelectLevel(), ObjectStore.get(ObjectStore.Constants.FarWestPack), "WildWestLevel", AG2DPoint.AG2DPointMake(-6, 0), new WildWestLevels(), 110, AG2DRectTexture.AG2DRectTextureMake(52, 806, 30, 18, 1024, 1024)),
        new Packs_2(Packs_2.Constants.PackPascua.value, AG2DPoint.AG2DPointMake(158, 728), false, "Pascua", "PascuaPack", new MainSelectLevel(), ObjectStore.get(ObjectStore.Constants.PascuaPack), "PascuaLevel", AG2DPoint.AG2DPointMake(-26, 6), new PascuaLevels(), 90, AG2DRectTexture.AG2DRectTextureMake(82, 806, 28, 18, 1024, 1024)),
        new Packs_2(Packs_2.Constants.PackMolinos.value, AG2DPoint.AG2DPointMake(452, 1474), false, "Molinos", "MolinoPack", new MainSelectLevel(), ObjectStore.get(ObjectStore.Constants.MolinosPack), "MolinoLevel", AG2DPoint.AG2DPointMake(-54, 0), new MolinoLevels(), 130, AG2DRectTexture.AG2DRectTextureMake(52, 783, 17, 22, 1024, 1024)),
        new Packs_2(Packs_2.Constants.PackVolcan.value, AG2DPoint.AG2DPointMake(72, 1504), false, "Volcan", "VolcanPack", new MainSelectLevel(), ObjectStore.get(ObjectStore.Constants.VolcanoPack), "VolcanoLevel", AG2DPoint.AG2DPointMake(40, 0), new VolcanoLevels(), 150, AG2DRectTexture.AG2DRectTextureMake(164, 760, 22, 23, 1024, 1024)),
        new Packs_2(Packs_2.Constants.PackCastle.value, AG2DPoint.AG2DPointMake(378, 1778), false, "Castle", "CastlePack", new MainSelectLevel(), ObjectStore.get(ObjectStore.Constants.CastlePack), "CastleLevel", AG2DPoint.AG2DPointMake(0, 0), new CastleLevels(), 170, AG2DRectTexture.AG2DRectTextureMake(113, 783, 19, 22, 1024, 1024))
    };
    public final static float ratio = 0.9f;
    public static Packs_2 normalPackPointer;
    /**
     * 10, the number of entries in packs.
     */
    public final static int limit = Packs_2.Constants.LIMIT.value;

    /**
     * Indexes packs by ordinal, so it relies on the array order matching Constants.
     */
    public static Packs_2 get(Packs_2.Constants con) {
        return packs[con.value];
    }

    /**
     * An index outside 0 to 9 throws ArrayIndexOutOfBoundsException.
     */
    public static Packs_2 getByNum(int number) {
        return packs[number];
    }

    /**
     * Starts at 1 and adds one for each level from 1 to 203 (normal) or 30 (others) that has any
     * stars, without checking that those levels are consecutive; for example, four starred levels
     * give 4 + 1 = 5.
     */
    public int currentLevel() {
        int limitHmm = 30;

        if (this.value == Packs_2.Constants.PackNormal.value) {
            limitHmm = 15 * 13 + 8;
        }

        int current = 1;

        for (int i = 1; i <= limitHmm; ++i) {
            if (GM.GetStarsForLevel(i, this) > 0) {
                ++current;
            }
        }

        return current;
    }

    /**
     * Frees the videosSeen counter and both positions before the base release.
     */
    public void release() {
        AGTemplateFunctions.Delete(this.videosSeen);
        AGTemplateFunctions.Delete(this.mapPosition);
        AGTemplateFunctions.Delete(this.flagPosition);

        super.release();
    }

    /**
     * Sums stars over levels 1 to 203 for the normal pack and 1 to 30 for every other entry,
     * including the selecting and coliseum entries whose limitLevels is 0.
     */
    public void calculateStars() {
        int limitHmm;
        int coliseo = 0;
        this.stars = 0;

        if (this.value == Packs_2.Constants.PackNormal.value) {
            limitHmm = 15 * 13 + 8;
        } else {
            limitHmm = 30;
        }

        for (int i = 1; i <= limitHmm; ++i) {
            this.stars += GM.GetStarsForLevel(i, this);
        }

        // When the key flag is set, stars becomes the level count rather than a star sum, e.g. 30
        // for a regular pack.
        if (AGInformationManager_2.getBoolean("llaveComprada", false) == true) {
            this.stars = limitHmm;
        }

        // A pack with any stars counts as paid unless its purchase key is already stored as true,
        // in which case isPaid is left as it was.
        if (this.stars > 0) {
            if (AGInformationManager_2.getBoolean(this.keyBought, false) == false) {
                this.isPaid = true;
            }
        }

        // The coliseum unlocks once the normal pack has enough stars
        if (this.value == Packs_2.Constants.PackColiseum.value) {
            // Sums the normal pack's levels 1 to 98 through normalPackPointer, so the normal entry
            // must already exist; 5 or more stars there unlocks the coliseum.
            for (int i = 1; i < 99; ++i) {
                coliseo += GM.GetStarsForLevel(i, Packs_2.normalPackPointer);
            }

            if (coliseo >= 5) {
                this.isPaid = true;
            }
        }
    }

    /**
     * Sets the flag in memory and persists it under keyBought so later constructors read it back.
     */
    public void buy() {
        this.isPaid = true;
        AGInformationManager_2.saveBoolean(this.keyBought, true);
    }

    /**
     * Reruns calculateStars for all 10 entries so stars and isPaid reflect current saved progress.
     */
    public static void updatePacksStars() {
        for (int i = 0; i < Packs_2.limit; ++i) {
            Packs_2.getByNum(i).calculateStars();
        }
    }

    /**
     * Recomputes each pack before adding, so the result includes the selecting entry at index 0
     * and updates every pack's stars as a side effect.
     */
    public static int totalStars() {
        int stars = 0;

        for (int i = 0; i < Packs_2.limit; ++i) {
            Packs_2 s = Packs_2.getByNum(i);
            s.calculateStars();
            stars += s.stars;
        }

        return stars;
    }
}
