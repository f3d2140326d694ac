/*
 * Checks engine behaviour on a live map screen: how a button decides on a tap, how composed,
 * looping and conditioned acts drive elements, and how position relations move elements when the
 * canvas turns. Tests add their own icons and acts to the running view, or find existing elements
 * by scanning every array the array manager holds. Advancing frames on the looper lets the
 * engine's per-frame update apply the acts.
 */
package net.ZalveRia.bubbleshooter3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import AGArraysManager.AGGameArray;
import AGBasics.AGNumber;
import AGButton.AGButton_2;
import AGButton.AGIcon;
import AGConstants.AGConstants_2;
import AGElement.AGDrawableElement;
import AGElement.AGElement_2;
import AGEngineManager.AG;
import AGEnumerations.AGObjective;
import AGMathemathics.AG2DPoint;
import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActConditioned;
import AGRelations.AGRelation;
import GameManager.GM;
import NorleTix.GMRelationPosition;

import android.view.MotionEvent;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The engine rules the screens rest on: buttons, acts, objectives and relations. */
public class EngineRulesTest extends GameTest {

    /** The first element of the screen's arrays matching the test, or null. */
    private static AGElement_2 find(java.util.function.Predicate<AGElement_2> test) {
        // Scans the arrays in the manager's order and each array by index, skipping null slots, so
        // the first match wins.
        for (AGGameArray array : AG.EM().AM().arrays) {
            for (int i = 0; i < array.size(); i++) {
                if (array.get(i) != null && test.test(array.get(i))) {
                    return array.get(i);
                }
            }
        }
        // Null lets callers assert presence with their own message.
        return null;
    }

    private static AGActBasic hide(AGElement_2 element) {
        AGActBasic act = new AGAct(AGObjective.get(AGObjective.Constants.Hide), false, 0, 0);
        // Binds the act to the element it hides, so an act can act on an element other than the
        // one running it, as the conditioned test needs.
        act.setElement(element);
        return act;
    }

    @Test
    public void aButtonRunsItsActivityOnlyWhenTheTouchEndsInsideIt() {
        onMap();
        // The map's options button (84 x 84 at (45, 46)): pressed, then released above it.
        touch(MotionEvent.ACTION_DOWN, 45, 46);
        frames(1);
        // The release is 94 units above the press, outside an 84-high button whose half-height is
        // 42, so no activity runs.
        touch(MotionEvent.ACTION_UP, 45, 140);
        frames(3);
        assertEquals(Collections.emptyList(), Screen.menus());

        // A full tap inside opens Options, showing that the button itself works.
        tap(45, 46);
        assertEquals(Arrays.asList("Options"), Screen.menus());
    }

    @Test
    public void aComposedActHoldsAtAWaitingActAndACenterObjectiveLandsExactly() {
        onMap();
        AGIcon icon = new AGIcon(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(100, 300), 1);
        icon.movementSpeed = 70;
        view().buttonsMenu.add(icon);
        AGActComposed composed = new AGActComposed(false);
        // The Center act moves the icon toward (173.3, 411.7); the Hide act waits behind it in the
        // same composed act.
        composed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, 173.3f, 411.7f));
        composed.addObjective(hide(icon));
        icon.addObjective(composed);

        float lastX = 100;
        // Stops once x equals the target exactly; 40 frames bound the wait.
        for (int frame = 0; frame < 40 && icon.shape.center.x != 173.3f; frame++) {
            frames(1);
            // Each frame must move right and never overshoot, so the last step must clamp to the
            // target.
            assertTrue("moves toward the target without passing it", icon.shape.center.x > lastX && icon.shape.center.x <= 173.3f);
            lastX = icon.shape.center.x;
            if (icon.shape.center.x != 173.3f) {
                assertFalse("the next act waits until the target is reached", icon.isHidden);
            }
        }
        // Zero tolerance: the centre must land on the target itself.
        assertEquals(173.3f, icon.shape.center.x, 0f);
        assertEquals(411.7f, icon.shape.center.y, 0f);
        // Hide runs on the frame after arrival, and the finished composed act then leaves the
        // icon's objectives.
        frames(1);
        assertTrue(icon.isHidden);
        assertEquals("a finished act is dropped", 0, icon.getObjectives().size());
    }

    @Test
    public void aLoopingComposedActStartsOver() {
        onMap();
        // The pointing hand on the map swings +40 then -40 in x, over and over.
        AGElement_2 hand = find(e -> e instanceof AGDrawableElement && ((AGDrawableElement) e).texCoords == AGConstants_2.textureBaseMano);
        assertNotNull(Screen.describe(), hand);
        // target is the end of the swing the hand is heading for; a change in it marks a turn.
        float target = hand.getObjectiveCenter().x, previousX = hand.shape.center.x;
        int swings = 0;
        for (int frame = 0; frame < 400 && swings < 4; frame++) {
            frames(1);
            if (hand.getObjectiveCenter().x != target) {
                // At a turn, the hand stood exactly on the old target on the frame before.
                assertEquals("turns only at the end of a swing", target, previousX, 0f);
                // Consecutive targets differ by exactly 40 in x.
                assertEquals(40f, Math.abs(hand.getObjectiveCenter().x - target), 0f);
                target = hand.getObjectiveCenter().x;
                swings++;
            }
            previousX = hand.shape.center.x;
        }
        assertEquals("out, back, out again and back again", 4, swings);
        // After four turns the single looping act is still the hand's only objective.
        assertEquals(1, hand.getObjectives().size());
    }

    @Test
    public void aConditionedActRunsItsActsWhenTheConditionHoldsElseActNoCondition() {
        onMap();
        AGIcon bought = new AGIcon(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1);
        AGIcon refused = new AGIcon(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1);
        // A balance of 5 is compared with a bound of 3 using GreaterOrEqual.
        AGNumber<Long> balance = new AGNumber<>(5L);
        AGActConditioned buy = new AGActConditioned(false);
        buy.setConditionByNumber(balance, false, new AGNumber<>(3L), true, AGRelation.Constants.GreaterOrEqual);
        buy.addObjective(hide(bought));
        buy.actNoCondition = hide(refused);

        // Runs the act directly with no element; 5 >= 3 holds, so only its own objectives run.
        buy.applyModifier(null);
        assertTrue(bought.isHidden);
        assertFalse(refused.isHidden);

        bought.setIsHidden(false);
        // Lowering the balance to 2 after the act is built shows the number is read when the act
        // runs, so actNoCondition runs instead.
        balance.set(2L);
        buy.applyModifier(null);
        assertFalse("the balance is read when the act runs", bought.isHidden);
        assertTrue(refused.isHidden);
    }

    @Test
    public void relationsReplaceTheGameElementsWhenTheCanvasTurns() {
        launch();
        float oldWidth = AG.EM().SCM().canvasWidth(), oldHeight = AG.EM().SCM().canvasHeight();
        // The options button, labelled II, must keep its distances to the top right corner.
        AGElement_2 options = Screen.button("II").element;
        float right = oldWidth - options.shape.center.x, top = oldHeight - options.shape.center.y;
        // An element placed by the Game relation, measured below in bubble widths from the canvas
        // centre and from the board's bottom extra.
        AGElement_2 swap = find(e -> e instanceof AGButton_2 && e.positionRelation != null
                && e.positionRelation.value == GMRelationPosition.Constants.Game.value);
        float oldBubble = GM.G().DM().bubblesWidthByScreen(oldWidth, oldHeight);
        // Bubble units make old and new positions comparable across canvas sizes.
        float fromCentre = (swap.shape.center.x - oldWidth * 0.5f) / oldBubble;
        float fromBottom = (swap.shape.center.y - GM.G().DM().bottomExtraByScreen(oldWidth, oldHeight)) / oldBubble;

        // Swapping the view's width and height turns the canvas; three frames let the engine place
        // elements again.
        activity.gameView.layout(0, 0, activity.gameView.getHeight(), activity.gameView.getWidth());
        frames(3);

        float width = AG.EM().SCM().canvasWidth(), height = AG.EM().SCM().canvasHeight();
        // The new width equals the old height, which confirms the turn took effect.
        assertEquals(oldHeight, width, 0.01f);
        assertEquals("TopRight keeps the distance to the corner", right, width - options.shape.center.x, 0.01f);
        assertEquals(top, height - options.shape.center.y, 0.01f);
        float bubble = GM.G().DM().bubblesWidthByScreen(width, height);
        assertEquals("Game keeps the place on the board, in bubbles", fromCentre, (swap.shape.center.x - width * 0.5f) / bubble, 0.01f);
        assertEquals(fromBottom, (swap.shape.center.y - GM.G().DM().bottomExtraByScreen(width, height)) / bubble, 0.01f);
    }
}
