/*
 * Animates a beam along a path of points on the bubble grid, showing the stretch from startIndex
 * to endIndex while both run toward the last point at speeds that grow each frame. draw renders
 * that stretch as a tapering two-color line, optionally drawn again with lighter blending for
 * glow. update walks the same stretch, maps each point to a grid cell and, when collision is
 * switched on through setCollide, recolors or pops the bubble there, marking it so it is hit once.
 * When the tail reaches the last point the laser flags itself for removal, and release asks the
 * game to recheck bubbles and clear those marks.
 */
package BrilaTra;

import AGArraysManager.AGArrayList;

import AGConstants.AGConstants_2;

import AGElement.AGDynamicElement;

import AGEngineFunctions.AGEngineFunctions_2;
import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGBlendingModes;
import AGEnumerations.AGMovementStyle;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AGColor;
import AGMathemathics.AGMatrixPosition;

import Bubbles.BubbleExplosion;
import Bubbles.BubbleExplosionParticle;

import ElveVik.Tx;

import NorleTix.ColorBubble;

import GameManager.GM;

public class Laser extends AGDynamicElement {
    /**
     * Count of live lasers: raised in the constructor and lowered in release.
     */
    public static int laserCounter=0;
    /**
     * Fractional indices into points bounding the visible stretch; they are rounded when used and
     * only move toward the last index.
     */
    public float startIndex;
    public float endIndex;
    public AGArrayList<AG2DPoint> points;
    public float anchoInicial;
    public float anchoFinal;
    public AGColor color2;
    public boolean haveGlow;
    public boolean closed;
    /**
     * Speeds in points per unit of time*updateSpeed; each update adds the adders, so the head
     * starts at 4 and the tail at 1.
     */
    public float speedEnd;
    public float speedStart;
    public float adderSpeedEnd;
    public float adderSpeedStart;
    private boolean collide;
    private boolean exactCollide;
    private boolean changesColor;
    public boolean checker;
    public boolean isParticlerEmitter;
    public float counterParticles;
    /**
     * ColorBubble.LIMIT means no collision color; a popping laser then removes a double bubble
     * whole.
     */
    public ColorBubble collorCollide;
    public Laser(float anchoInicial, float anchoFinal, AGColor color,AGColor color2, boolean haveGlow)
    {
        super(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1);
        setID("Laser");
        startIndex=0;
        // Starting at 1 means the first update reads points 0 and 1, so at least two points must
        // be added before the first update.
        endIndex=1;
        points=new AGArrayList<>();
        this.anchoInicial=anchoInicial;
        this.anchoFinal=anchoFinal;
        setColorAndObjective(color);
        this.color2=color2;
        this.haveGlow=haveGlow;
        this.closed=true;
        speedEnd=4;
        speedStart=1;
        adderSpeedEnd =0.5f;
        // 0.5 * 0.33 = 0.165, so the tail accelerates a third as fast as the head and the beam
        // lengthens until the head stops at the end.
        adderSpeedStart=adderSpeedEnd*(0.33f);
        updateSpeed=10;
        this.collide=this.exactCollide=changesColor=checker=this.isParticlerEmitter=false;
        this.counterParticles=0;
        this.collorCollide= ColorBubble.LIMIT;
        laserCounter++;
    }
    @Override
    public void release() {
        // These flags make the game recheck color bubbles and reset the comprobadaPorLaser marks
        // this laser left.
        GM.G().GAM().forcedCheckColorBubbles=true;
        GM.G().GAM().resetComprobadaPorLaser=true;
        AGTemplateFunctions.Delete(points);
        laserCounter--;
    }

    @Override
    public void draw() {
        if (!isHidden) {
            AG.EM().DM().drawWithoutTexture();
            int begin = AGMath_2.roundd(startIndex);
            int end = AGMath_2.roundd(endIndex);

            if (end==-1)
            {
                end=points.size()-1;
            }
            AG.EM().DM().drawPointsArray(points, anchoInicial, anchoFinal, color, color2, begin, end, closed);
            // Glow is the same line drawn again with Lighter blending, then blending goes back to
            // Normal for later draws.
            if (haveGlow) {
                AG.EM().DM().setBlendingMode(AGBlendingModes.Lighter, false);
                AG.EM().DM().drawPointsArray(points, anchoInicial, anchoFinal, color,color2, begin,  end, closed);
                AG.EM().DM().setBlendingMode(AGBlendingModes.Normal, false);
            }

        }
    }

    @Override
    public void update(double time) {
        for (int i = AGMath_2.roundd(startIndex); i <= AGMath_2.roundd(endIndex); i++)
        {
            AGMatrixPosition  posi= GM.G().DM().getPosition(points.get(i));
            AG2DPoint  pos=GM.G().DM().getCenter(posi.f,posi.c);
            // With exactCollide only points within 0.1 of their cell's center count as hits.
            if (collide&&GM.G().GAM().checkBubble(posi.f,posi.c))
            {
                if (!exactCollide||pos.compare(points.get(i),0.1f)) {
                    // The mark keeps a bubble from being hit again in later frames while the beam
                    // still covers it.
                    if (!GM.G().GAM().gameBubbles[posi.f][posi.c].comprobadaPorLaser) {
                        GM.G().GAM().gameBubbles[posi.f][posi.c].comprobadaPorLaser=true;
                        if (changesColor)
                        {
                            if (ColorBubble.isColorBubble(GM.G().GAM().gameBubbles[posi.f][posi.c].colorBubble)) {

                                GM.G().GAM().gameBubbles[posi.f][posi.c].colorBubble=collorCollide;
                                if (GM.G().GAM().gameBubbles[posi.f][posi.c].isDoubleBubble)
                                {
                                    GM.G().GAM().gameBubbles[posi.f][posi.c].colorBubbleDouble= ColorBubble.LIMIT;
                                    GM.G().GAM().gameBubbles[posi.f][posi.c].isDoubleBubble=false;
                                }

                            }
                        }
                        else {
                            BubbleExplosion.createBubbleExplosionThunder(GM.G().GAM().gameBubbles[posi.f][posi.c], posi.f, posi.c, 1);

                            // For a double bubble the layer matching collorCollide is peeled off:
                            // if the top color matches, the lower one stays, otherwise the top
                            // stays. Other bubbles are deleted from the grid.
                            if (this.collorCollide!= ColorBubble.LIMIT&&GM.G().GAM().gameBubbles[posi.f][posi.c].isDoubleBubble)
                            {
                                ColorBubble colorInferior= GM.G().GAM().gameBubbles[posi.f][posi.c].colorBubble;
                                if (collorCollide.value== GM.G().GAM().gameBubbles[posi.f][posi.c].colorBubble.value) {
                                    colorInferior= GM.G().GAM().gameBubbles[posi.f][posi.c].colorBubbleDouble;
                                }
                                GM.G().GAM().gameBubbles[posi.f][posi.c].colorBubble =colorInferior;
                                GM.G().GAM().gameBubbles[posi.f][posi.c].colorBubbleDouble= ColorBubble.LIMIT;
                                GM.G().GAM().gameBubbles[posi.f][posi.c].isDoubleBubble=false;

                            }
                            else {
                                AGTemplateFunctions.Delete(GM.G().GAM().gameBubbles[posi.f][posi.c] );
                                GM.G().GAM().gameBubbles[posi.f][posi.c]=null;
                            }
                        }
                    }
                }
            }
            if (isParticlerEmitter) {
                // The counter is shared by the whole loop, so after one point spawns a particle
                // the following points start adding time again.
                if (counterParticles > 0.5f) {
                    AG2DPoint forceXY =AG2DPoint.AG2DPointMake(AGMath_2.random(-50, 50) * GM.G().DM().ratioBubble(), AGMath_2.random(-50, 50) * GM.G().DM().ratioBubble());
                    BubbleExplosionParticle bE = new BubbleExplosionParticle(points.get(i).copy(), Tx.textureStar4, forceXY );
                    GM.G().GAM().effects.add(bE);
                    counterParticles = 0;
                } else {
                    counterParticles+=time;
                }
            }
            AGTemplateFunctions.Delete(pos);
        }


        // Once the head reaches the last point, a checker laser requests one bubble state check
        // and stops colliding, so the check runs once.
        if (endIndex==points.size()-1&&checker) {
            GM.G().GAM().checkBubblesState(0, true, false);
            checker = false;
            collide=false;
        }

       // Both ends step linearly toward the last index; with time 0.016 and updateSpeed 10 the
       // head moves 4*0.16 = 0.64 points on the first frame and the tail 0.16.
       endIndex= AGEngineFunctions_2.aproximaValores(endIndex,points.size()-1,speedEnd*(time*updateSpeed), AGMovementStyle.Constant);
     startIndex= AGEngineFunctions_2.aproximaValores(startIndex,points.size()-1,speedStart*(time*updateSpeed), AGMovementStyle.Constant);
        // The tail reaching the end means nothing is left to show, so the element is marked for
        // removal.
        if (startIndex==points.size()-1)
        {
            eliminat=true;
        }
        speedEnd+=adderSpeedEnd;
        speedStart+=adderSpeedStart;
    }
    public void setCollide(boolean collide, boolean exactCollide, boolean checker,boolean changesColor)
    {
        this.collide=collide;
        this.exactCollide=exactCollide;
        this.checker=checker;
        this.changesColor=changesColor;
    }
}
