/*
 * Exercises engine utilities without launching the game: the format helper used to build storage
 * keys, the random and rounding helpers, typed stored values and the language table. Storage and
 * language need AG.context, so those tests set it to the Robolectric application first.
 */
package net.ZalveRia.bubbleshooter3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGEngineManager.AG;
import AGInformationManager.AGInformationManager_2;
import AGLanguage.AGLanguage_2;
import AGMath.AGMath_2;
import AGString.AGBasicString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The engine foundations that the game's storage keys, dice and texts rest on. */
@RunWith(RobolectricTestRunner.class)
public class FoundationsTest {

    @Test
    public void formatBuildsTheGameStorageKeys() {
        // %d accepts a Long and %@ inserts a String as given.
        assertEquals("12HardPBabbo", AGBasicString.format("%dHardP%@", 12L, "Babbo"));
        assertEquals("videoSeenBabbo", AGBasicString.format("videoSeen%@", "Babbo"));
        // %ld formats a boxed Long.
        assertEquals("Score 1500", AGBasicString.format("%@ %ld", "Score", Long.valueOf(1500)));
        assertEquals("3 / 7", AGBasicString.format("%d / %d", 3, 7));
    }

    @Test
    public void randomIsInclusiveAndTakesReversedBounds() {
        boolean low = false, high = false;
        for (int i = 0; i < 400; i++) {
            // 400 draws make seeing both 0 and 1 near certain, which shows the upper bound is
            // inclusive.
            int v = AGMath_2.random(0, 1);
            low |= v == 0;
            high |= v == 1;
            // Bounds given high first still yield values from 2 to 6.
            int r = AGMath_2.random(6, 2);
            assertTrue(r >= 2 && r <= 6);
        }
        assertTrue(low && high);
        // Equal bounds return that value.
        assertEquals(-16, AGMath_2.random(-16, -16));
        // Rounding to the nearest integer absorbs float error, so 2.3f * 100 - 100 gives 130.
        assertEquals(130, AGMath_2.roundd(2.3f * 100 - 100));
        assertEquals(7, AGMath_2.roundd(4 + 3.0f));
        // A half rounds up: 2.5 gives 3.
        assertEquals(3, AGMath_2.roundd(2.5f));
    }

    @Test
    public void storedValuesSurviveAtFullPrecision() {
        // Storage needs AG.context, so it is set before any save.
        AG.context = RuntimeEnvironment.getApplication();
        AGInformationManager_2.saveInt("Booster3", 4);
        // A value beyond int range shows longs are kept whole.
        AGInformationManager_2.saveLong("12NormalPBabbo", 123456789012L);
        AGInformationManager_2.saveBoolean("BLIND", true);
        // A fractional time shows doubles keep their fraction.
        double epoch = 1765900000.25;
        AGInformationManager_2.saveDouble("TimePromotionsInAppPurchases", epoch);
        assertEquals(4, AGInformationManager_2.getInt("Booster3", 0));
        assertEquals(123456789012L, AGInformationManager_2.getLong("12NormalPBabbo", 0));
        assertTrue(AGInformationManager_2.getBoolean("BLIND", false));
        assertEquals(epoch, AGInformationManager_2.getDouble("TimePromotionsInAppPurchases", 0), 0.0);
        // Missing keys give back the default passed.
        assertEquals(7, AGInformationManager_2.getInt("missing", 7));
        assertFalse(AGInformationManager_2.getBoolean("missingToo", false));
    }

    @Test
    public void languageGivesTheTextOfAKey() {
        AG.context = RuntimeEnvironment.getApplication();
        // The key "on" yields text that capitalizes to "On".
        assertEquals("On", AGBasicString.capitalize(AGLanguage_2.shared().get("on")));
    }
}
