/*
 * Repositions and rescales game screen elements when the screen changes from an original width and
 * height to a destination one. Each instance wraps one numeric id that continues the base
 * relation-position numbering, and fixRelationPosition maps that id back to an enum constant and
 * dispatches to one layout routine. The routines read screen metrics from GM.G().DM() and write
 * through setCenterAndObjective, moveCenterAndObjective and setSizeAndObjective, so both the
 * element's current state and its objectives change. The shared instances live in a static table
 * indexed by id minus the base limit.
 */
package NorleTix;

import AGArraysManager.AGArrayList;

import AGElement.AGElement_2;

import AGEnumerations.AGObjective;

import AGMath.AGMath_2;

import AGMenuManager.AGMenu;

import AGModifiers.AGActBasic;

import AGObject.AGObject_2;

import AGRelations.AGRelationPosition;

import ElveVik.Tx;

import GameManager.GM;

public class GMRelationPosition extends AGRelationPosition {
    /**
     * Counts this class's own ids: LIMIT.value minus the base limit equals LIMIT's ordinal, which
     * is 6 here.
     */
    public static final int limit = GMRelationPosition.Constants.LIMIT.value - AGRelationPosition.limit;

    /**
     * Entries must stay in the same order as Constants, because get and getByNum index this array
     * by id minus AGRelationPosition.limit; a new constant needs a matching entry here.
     */
    public static GMRelationPosition[] gamePositionRelations = {
            new GMRelationPosition(GMRelationPosition.Constants.Game.value),
            new GMRelationPosition(GMRelationPosition.Constants.GameBackground.value),
            new GMRelationPosition(GMRelationPosition.Constants.RightBoostersGame.value),
            new GMRelationPosition(GMRelationPosition.Constants.LeftInfoGame.value),
            new GMRelationPosition(GMRelationPosition.Constants.RightBoostersGameSinSize.value),
            new GMRelationPosition(GMRelationPosition.Constants.TutorialButtonSuperior.value),
    };

    public GMRelationPosition(int value) {
        super(value);
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public GMRelationPosition copy() {
        // The copy gets the same id, then init copies the rest of the state from this instance.
        GMRelationPosition relationPosition=new GMRelationPosition(value);
        relationPosition.init(this);
        return  relationPosition;
    }

    public void init(GMRelationPosition originRelationPosition){
        super.init(originRelationPosition);

    }

    public static GMRelationPosition get(GMRelationPosition.Constants gmRelationPosition) {
        // Example: Game has value AGRelationPosition.limit and gives index 0; passing LIMIT gives
        // index 6 and throws ArrayIndexOutOfBoundsException.
        return gamePositionRelations[gmRelationPosition.value- AGRelationPosition.limit];
    }

    public static GMRelationPosition getByNum(int gmRelationPositionNum) {
        // Any number below AGRelationPosition.limit or at or past LIMIT.value falls outside the
        // array and throws ArrayIndexOutOfBoundsException.
        return gamePositionRelations[gmRelationPositionNum - AGRelationPosition.limit];
    }


    @Override
    public void fixRelationPosition(float orgWidth, float dstWidth, float orgHeight, float dstHeight, AGElement_2 elementPosition) {
        // Constants.get throws IllegalArgumentException for an id outside this class's range;
        // LIMIT matches no case and leaves the element unchanged.
        switch (GMRelationPosition.Constants.get(this.value)){
            case Game:{fixRelationPositionGame(orgWidth, dstWidth, orgHeight, dstHeight, elementPosition);}break;
            case GameBackground:{fixRelationPositionGameBackground(orgWidth, dstWidth, orgHeight, dstHeight, elementPosition);}break;
            case RightBoostersGame:{fixRelationPositionRightBoosterGame(dstWidth, dstHeight, elementPosition);}break;
            case LeftInfoGame:{fixRelationPositionLeftInfoGame(dstWidth,dstHeight,elementPosition);}break;
            case RightBoostersGameSinSize:{fixRelationPositionRightBoosterGameSinSize(dstWidth, dstHeight, elementPosition);}break;
            case TutorialButtonSuperior:{fixRelationPositionTutorialButtonSuperior(orgWidth, dstWidth, orgHeight, dstHeight, elementPosition);}break;
        }
    }


    protected void fixRelationPositionGame(float orgWidth, float dstWidth, float orgHeight, float dstHeight, AGElement_2 elementPosition) {


        // Se obtiene la relación de bubblesWidth para hacer los cálculos
        float bubblesWidthOrg = GM.G().DM().bubblesWidthByScreen(orgWidth, orgHeight);
        float bubblesWidthDst = GM.G().DM().bubblesWidthByScreen(dstWidth, dstHeight);

        float ratio = bubblesWidthDst / bubblesWidthOrg;
        // The X shift scales the element's offset from the screen centre by ratio and maps the old
        // centre onto the new one: with orgWidth 1000, dstWidth 800 and ratio 0.8, an element at x
        // 500 gets (500-400)*-0.2 - (500-400)*0.8 = -100 and lands at 400. The Y shift only
        // follows the change in bottom extra space.
        float deltaX = 0, deltaY = 0;
        // Cálculo de X
        deltaX = (elementPosition.shape.center.x - (dstWidth * 0.5f)) * -(1 - ratio) - ((orgWidth * 0.5f) - (dstWidth * 0.5f)) * ratio;

        // Cálculo de Y
        deltaY = GM.G().DM().bottomExtraByScreen(dstWidth,dstHeight) - GM.G().DM().bottomExtraByScreen(orgWidth,orgHeight);

        // Se mueve el estado del elemento
        elementPosition.moveCenterAndObjective(deltaX, deltaY);

        // Se ajusta el tamaño en base al ratio
        elementPosition.setSizeAndObjective(elementPosition.shape.size.ratio * ratio);


        // Se obtienen las acciones del elemento
        AGArrayList<AGObject_2> applyObjectives = elementPosition.getObjectives();

        // Se pone el bit applied en falso para que se aplique otra vez el actuator de Size
        if(applyObjectives!=null) {
            // Every objective is cast to AGActBasic, so the list must hold only that type;
            // clearing applied on each Size actuator lets it run again with the size just set.
            for(int i=0; i<applyObjectives.size(); i++) {
                AGActBasic actSize = (AGActBasic) applyObjectives.get(i);

                if (actSize.objective.value == AGObjective.Constants.Size.value) {
                    actSize.applied = false;
                }
            }
        }

        // Se escala la distancia al fondo de la pantalla
        float bottomExtra = elementPosition.shape.center.y - GM.G().DM().bottomExtraByScreen(dstWidth, dstHeight);
        // Scales the height above the bottom extra space by ratio: at 200 above it and ratio 0.8,
        // deltaY is -200 + 160 = -40.
        deltaY = (-bottomExtra) + (bottomExtra * ratio);
        // Se actualiza la acción
        elementPosition.moveCenterAndObjective(0, deltaY);


        // Si es topFloating se reajusta para que quede bien puesto
        if(elementPosition.isTopFloating()) {

            // Puts the element's top edge at the top of the screen, but its centre never goes
            // below minSpaceHeight plus one and a half destination bubble widths.
            float topCenterY = dstHeight - elementPosition.shape.size.height * 0.5f;
            if(topCenterY < GM.G().DM().minSpaceHeight() + bubblesWidthDst * 1.5f) {
                topCenterY = GM.G().DM().minSpaceHeight() + (bubblesWidthDst * 1.5f);
            }

            elementPosition.setCenterAndObjective(elementPosition.shape.center.x, topCenterY);

        }
    }


    protected void fixRelationPositionTutorialButtonSuperior(float orgWidth, float dstWidth, float orgHeight, float dstHeight, AGElement_2 elementPosition){
        // With no reference point set the element keeps its position and size; otherwise it is
        // centred on that point and scaled by the same bubble-width ratio as the Game layout.
        if(AGMenu.refPointBoosterBuy!=null) {
            elementPosition.setCenterAndObjective(AGMenu.refPointBoosterBuy.x, AGMenu.refPointBoosterBuy.y);

            float bubblesWidthOrg = GM.G().DM().bubblesWidthByScreen(orgWidth, orgHeight);
            float bubblesWidthDst = GM.G().DM().bubblesWidthByScreen(dstWidth, dstHeight);

            float ratio = bubblesWidthDst / bubblesWidthOrg;

            elementPosition.setSizeAndObjective(elementPosition.shape.size.ratio * ratio);
        }
    }


    protected void fixRelationPositionGameBackground(float orgWidth, float dstWidth, float orgHeight, float dstHeight, AGElement_2 elementPosition) {
        // The 1.8 factor on the scenario ratio is raised if needed so the texture width covers the
        // larger screen side: with a 1000-wide texture, a 1080x1920 screen and scale 1.5, 1500 <
        // 1920, so scale becomes 1.92.
        float scale = GM.G().DM().ratioScenarioByScreen(dstWidth, dstHeight) * 1.8f;

        if(Tx.textureBackground.original.size.width*scale < AGMath_2.maxFloat(dstWidth, dstHeight)) {
            scale = AGMath_2.maxFloat(dstWidth, dstHeight) / Tx.textureBackground.original.size.width;
        }

        // The centre sits at mid width and half the scaled texture height above the bottom extra
        // space, so the bottom edge rests on that space.
        elementPosition.setSizeAndObjective(scale);
        elementPosition.setCenterAndObjective(dstWidth*0.5f, Tx.textureBackground.original.size.height * scale * 0.5f + GM.G().DM().bottomExtraByScreen(dstWidth, dstHeight));
    }

    protected void fixRelationPositionRightBoosterGame(float dstWidth, float dstHeight, AGElement_2 elementPosition) {
        // The scenario ratio raised by 5% is clamped to 0.9..1 and used both as the element size
        // and to scale the 212 offset from the bottom.
        float ratio = GM.G().DM().ratioScenario() * 1.05f;

        if(ratio>1) {
            ratio=1;
        }

        if(ratio<0.9f) {
            ratio=0.9f;
        }

        float extraBottom = 212 * ratio;

        // With side margin m = (dstWidth - maxWidth)/2 and bubble width bw, x is dstWidth - (m -
        // bw/4)/2. Example: dstWidth 2000, maxWidth 1200, bw 80 give m 400 and x 2000 - 190 =
        // 1810.
        elementPosition.setCenterAndObjective(dstWidth - (((dstWidth - GM.G().DM().maxWidth(dstWidth, dstHeight)) * 0.5f) + (GM.G().DM().bubblesWidthByScreen(dstWidth, dstHeight) * 0.5f) * 0.5f - GM.G().DM().bubblesWidthByScreen(dstWidth, dstHeight) * 0.5f) * 0.5f, extraBottom);

        elementPosition.setSizeAndObjective(ratio);
    }


    protected void fixRelationPositionLeftInfoGame(float dstWidth, float dstHeight, AGElement_2 elementPosition){

        // Si está en horizontal edita cosas, sino no edita ninguna
        if(AGMath_2.isHorizontal(dstWidth,dstHeight)) {
            // Only landscape screens get a layout; in portrait the element is left as it is. This
            // clamped ratio only sets the small gap below the top edge.
            float ratio = GM.G().DM().ratioScenario() * 1.05f;

            if(ratio>1) {
                ratio=1;
            }

            if(ratio<0.9f) {
                ratio=0.9f;
            }

            float caseOfLevel = 90;

            // Dividing by the current size ratio gives the unscaled width and height.
            float newWidth=(elementPosition.shape.size.width/elementPosition.shape.size.ratio);
            float newHeight=(elementPosition.shape.size.height/elementPosition.shape.size.ratio);

            // orgX is the left margin minus a quarter bubble width, the same amount used by the
            // right-booster layouts; scale makes the element exactly that wide.
            float orgX=((dstWidth - GM.G().DM().maxWidth(dstWidth, dstHeight)) * 0.5f) + (GM.G().DM().bubblesWidthByScreen(dstWidth, dstHeight) * 0.5f) * 0.5f - GM.G().DM().bubblesWidthByScreen(dstWidth, dstHeight) * 0.5f;

            float scale= orgX / newWidth;

            // On Rescue levels 90 extra units count toward the height before the fit check.
            if (GM.G().LM().level.gameObjective == GameObjective.Rescue) {
                newHeight += caseOfLevel;
            }

            // Caps the scaled height at dstHeight minus 90, then never enlarges past 1. Example:
            // orgX 380 and unscaled width 400 give 0.95; with height 1000 and dstHeight 1000 the
            // cap 910 lowers scale to 0.91.
            float maxHeight=dstHeight - caseOfLevel;
            if(newHeight * scale>maxHeight) {
                scale = maxHeight / newHeight;
            }

            if(scale>1) {
                scale=1;
            }

            elementPosition.setSizeAndObjective(scale);

            // The element is centred in a margin of width orgX, and its top edge sits ratio*10 (9
            // to 10 units) below the top, using the height after scaling.
            orgX=orgX*0.5f;

            elementPosition.setCenterAndObjective(orgX, dstHeight - elementPosition.shape.size.height * 0.5f - (ratio * 10));
        }
    }


    protected void fixRelationPositionRightBoosterGameSinSize(float dstWidth, float dstHeight, AGElement_2 elementPosition) {
        // Same horizontal position as the right boosters, but y and size stay unchanged.
        elementPosition.setCenterAndObjective(dstWidth - (((dstWidth - GM.G().DM().maxWidth(dstWidth, dstHeight)) * 0.5f) + (GM.G().DM().bubblesWidthByScreen(dstWidth, dstHeight) * 0.5f) * 0.5f - GM.G().DM().bubblesWidthByScreen(dstWidth, dstHeight) * 0.5f) * 0.5f, elementPosition.shape.center.y);
    }


    public enum Constants {
        Game,
        GameBackground,
        RightBoostersGame,
        LeftInfoGame,
        RightBoostersGameSinSize,
        TutorialButtonSuperior,
        LIMIT;

        /**
         * Ids start at AGRelationPosition.limit, so Game takes that number and LIMIT takes it plus
         * 6.
         */
        public int value=this.ordinal()+ AGRelationPosition.limit;

        public static Constants get(int numType) throws IllegalArgumentException {
            try {
                // Negative indexes also raise ArrayIndexOutOfBoundsException, so any number
                // outside limit..limit+6 becomes an IllegalArgumentException; LIMIT itself is
                // returned.
                return Constants.values()[numType-AGRelationPosition.limit];
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new IllegalArgumentException("Unknown enum GMRelationPosition.Constants :" + numType);
            }
        }
    }
}
