/*
 * Builds the map-screen button for one pack as a composed element whose children are the button,
 * its icon, a dark backing sign and, depending on lock state, a name label with a star progress
 * count or a stars-needed count. The constructor and reset both build the children through
 * initialize, reading the pack's isPaid, stars and starsToUnlock together with
 * MainMenu.totalStarsGame at that moment. Tapping the button runs a composed activity that first
 * selects this pack and then goes to it.
 */
package Packs;

import AGButton.AGButton_2;
import AGButton.AGIcon;

import AGConstants.AGConstants_2;

import AGElement.AGComposedElement;

import AGEngineManager.AG;

import AGLanguage.AGLanguage_2;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import AGString.AGBasicString;
import AGString.AGString_2;

import ElveVik.Tx;

import NorleTix.GMObjective;

import Menus.MainMenu;

public class PacksButton extends AGComposedElement {

    /**
     * Read on every initialize, so calling reset after the pack's stars or paid state change
     * redraws the button to match; release clears it.
     */
    public Packs_2 pack;

    public PacksButton(Packs_2 pp) {
        // The composed element draws no texture of its own and is anchored at a copy of the pack's
        // map position.
        super(AGConstants_2.textureNull, pp.mapPosition.copy(), 1.0f);

        this.pack = pp;
        this.initialize();
    }

    public void release() {
        pack = null;
        super.release();
    }

    /**
     * Adds children without clearing old ones, so it is meant to run once after construction or
     * after reset has deleted the existing elements.
     */
    public void initialize() {
        AGActComposed activity = new AGActComposed(false);
        GMObjective objSelect = GMObjective.get(GMObjective.Constants.SelectPack);
        // The select objective carries pack.value so the handler knows which pack was chosen; it
        // is added before the GoPack objective, so selection happens before navigation.
        AGAct select = new AGAct(objSelect, false, pack.value, 0.0f);
        select.setElement(this);
        activity.addObjective(select);

        GMObjective go = GMObjective.get(GMObjective.Constants.GoPack);
        activity.addObjective(new AGActBasic(go));

        // Both bounds are -16.
        float yGS = AGMath_2.random(-16, -16);

        AG2DPoint p;
        AG2DRectTexture t = Tx.greenButtonMainMenu;
        AG2DRectTexture t2 = pack.packIcon;

        // Locked packs show a red button with a padlock
        if (pack.isPaid == false || MainMenu.totalStarsGame < pack.starsToUnlock) {
            t = Tx.redButtonMainMenu;
            t2 = Tx.candadoRojo;
        }

        int maxStars;
        // Screen position is the map position shifted by the scrolling origin, with y moved by +5
        // and yGS; for example, the normal pack at (102, 242) with origin (0, 0) gives (102, 231)
        // if yGS is -16.
        p = AG2DPoint.AG2DPointMake(pack.mapPosition.x + AG.EM().SCM().scrollingRect.origin.x, pack.mapPosition.y + 5 + yGS + AG.EM().SCM().scrollingRect.origin.y);
        AGButton_2 b = new AGButton_2(t, p);
        b.setSizeAndObjective(1.25f);
        b.setActivity(activity);
        this.addElement(b);

        p = AG2DPoint.AG2DPointMake(b.shape.center.x, b.shape.center.y + 1);
        b.addElement(new AGIcon(t2, p, 1.45f));

        // The dark sign sits 42 units below the button centre, and the labels below are placed
        // relative to it.
        p = AG2DPoint.AG2DPointMake(b.shape.center.x, b.shape.center.y - 42);
        AGIcon sign = new AGIcon(Tx.degradadoNegro, p, 1.45f);
        this.addElement(sign);
        sign = new AGIcon(Tx.degradadoNegro, AG2DPoint.AG2DPointMake(b.shape.center.x, b.shape.center.y - 42), 1.45f);
        this.addElement(sign);

        // This is the exact negation of the lock test above, so only unlocked packs show a name
        // and a progress count.
        if (pack.isPaid == true && MainMenu.totalStarsGame >= pack.starsToUnlock) {
            // Denominator of the progress label: 392 for the normal pack and 120 for all others,
            // so the normal pack shows e.g. "57/392".
            maxStars = pack.value == Packs_2.Constants.PackNormal.value ? 392 : 120;

            p = AG2DPoint.AG2DPointMake(sign.shape.center.x, sign.shape.center.y + 8);
            AG2DSize size = AG2DSize.AG2DSizeMake(264, 42);
            // pack.name is a language key of the form "packName" plus the pack value.
            AGString_2 txt = new AGString_2(p, size, AGLanguage_2.shared().get(pack.name));
            txt.setTextSizeAndObjective(0.385f);
            this.addElement(txt);

            p = AG2DPoint.AG2DPointMake(sign.shape.center.x, sign.shape.center.y - 8);
            size = AG2DSize.AG2DSizeMake(114, 42);
            txt = new AGString_2(p, size, AGBasicString.format("%@/%@", AGBasicString.stringValueOfInt(pack.stars), AGBasicString.stringValueOfInt(maxStars)));
            txt.setTextSizeAndObjective(0.385f);
            this.addElement(txt);

            // The star is placed at the left edge of the count text, then the two moves below push
            // them 8 units apart so they do not overlap.
            p = AG2DPoint.AG2DPointMake(txt.shape.center.x - (txt.getWidth() * 0.5f), txt.shape.center.y + 1);
            AGIcon icon = new AGIcon(AGConstants_2.textureYellowStar, p, 0.325f);
            this.addElement(icon);

            icon.moveCenterAndObjective(-4.0f, 0.0f);
            txt.moveCenterAndObjective(4.0f, 0.0f);

        } else if (MainMenu.totalStarsGame < pack.starsToUnlock) {
            // Packs_2.totalStars recalculates and sums the stars of every pack entry, so this also
            // refreshes each pack's stars field.
            int starsHmm = Packs_2.totalStars();

            p = AG2DPoint.AG2DPointMake(sign.shape.center.x, sign.shape.center.y - 1);
            AG2DSize size = AG2DSize.AG2DSizeMake(114, 42);
            // Shows collected stars against the unlock threshold, e.g. "34/50" for a pack needing
            // 50.
            AGString_2 txt = new AGString_2(p, size, AGBasicString.format("%@/%@", AGBasicString.stringValueOfInt(starsHmm), AGBasicString.stringValueOfInt(pack.starsToUnlock)));
            txt.setTextSizeAndObjective(0.525f);
            this.addElement(txt);

            p = AG2DPoint.AG2DPointMake(txt.shape.center.x - (txt.getWidth() * 0.5f), txt.shape.center.y + 1);
            AGIcon icon = new AGIcon(AGConstants_2.textureYellowStar, p, 0.425f);
            this.addElement(icon);

            icon.moveCenterAndObjective(-7.0f, 0.0f);
            txt.moveCenterAndObjective(7.0f, 0.0f);
        }
    }

    /**
     * Deleting the children first keeps initialize from stacking a second set of elements on top
     * of the old ones.
     */
    public void reset() {
        this.elements.deleteElements();
        this.initialize();
    }
}
