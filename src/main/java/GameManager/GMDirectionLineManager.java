/*
 * Computes and draws the dotted aim line for a bubble shot. setDirectionCenter turns a touch point
 * into a unit direction from the launch position. calculateWay then moves a point along that
 * direction in small steps, reflecting it off the side walls and stopping at a bubble or the top
 * limit, and writes the sampled positions into a fixed pool of GMLinePoint objects. lengthPoints
 * records how many pool entries the last trace filled; draw renders only those, while update
 * animates the whole pool. init must fill the pool before any trace runs, because calculateWay
 * reads pool entries by index.
 */
package GameManager;

import AGArraysManager.AGArrayList;
import AGArraysManager.AGGameArray;

import AGEngineFunctions.AGEngineFunctions_2;
import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AGColor;
import AGMathemathics.AGMatrixPosition;

import Bubbles.Bubble;

public class GMDirectionLineManager
{
    /**
     * Size of the point pool, and the cap on how many points one trace may record.
     */
    private final static int maxPoints = 100;
    /**
     * When false the line is cut short: it ends at the first wall bounce or once six regular
     * points are placed.
     */
    public boolean isEnabled = false;

    public AG2DPoint objectiveCenter = AG2DPoint.AG2DPointMake(0, 0);
    /**
     * Unit vector from the launch position toward objectiveCenter. The wall reflection in
     * calculateWay negates its x in place, so after an odd number of bounces it stays mirrored
     * until setDirectionCenter recomputes it.
     */
    private AG2DPoint directionVector = AG2DPoint.AG2DPointMake(0, 0);

    private AGGameArray points = new AGGameArray(null, false, true);
    private int lengthPoints;
    /**
     * Set only by setDirectionCenter; it gates both draw and update.
     */
    boolean isDrawing;


    public GMDirectionLineManager()
    {
        points.init(true, false, false, true, false, false, false);
        lengthPoints = 0;
        isDrawing = false;
    }

    public void init()
    {
    	
        for (int i = 0; i < maxPoints; i++) {
            points.add(new GMLinePoint());
        }
    }

    public void initGameVariables() {

    }



    public void setDirectionCenter (AG2DPoint newCenter)
    {
            // Mirrors x across the canvas, writing into the caller's point object.
            if (GM.G().invertedControls > 0) {
                newCenter.x = AG.EM().SCM().canvasWidth() - newCenter.x;
            }

            // canRead drops to 0 when the touch is less than one bubble width above limitInferior,
            // or more than half a bubble beyond either side limit; a rejected touch hides the
            // line.
            int canRead = (newCenter.y < GM.G().DM().limitInferior()+GM.G().DM().bubblesWidth()) ? 0 : 1;
            canRead = (newCenter.x < GM.G().DM().limitEsquerra() - GM.G().DM().bubblesWidth()*0.5f) ? 0 : canRead;
            canRead = (newCenter.x > GM.G().DM().limitDreta() + GM.G().DM().bubblesWidth()*0.5f) ? 0 : canRead;

            if (canRead == 1) {
                if (newCenter.y < GM.G().DM().limitInferior() + GM.G().DM().bubblesWidth() * 0.5f) {
                    newCenter.y = GM.G().DM().limitInferior() + GM.G().DM().bubblesWidth() * 0.5f;
                }

                this.objectiveCenter.x = newCenter.x;
                this.objectiveCenter.y = newCenter.y;

                AG2DPoint launchCenter = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, GM.G().DM().limitInferior());
                AGTemplateFunctions.Delete (this.directionVector);
                this.directionVector = AG2DPoint.vectorUnitari(launchCenter, this.objectiveCenter);
                AGTemplateFunctions.Delete(launchCenter);

                // Runs after directionVector is replaced because the trace reads it.
                calculateWay();
                isDrawing = true;
            } else {
                isDrawing = false;
            }
    }

    void calculateWay()
    {
        AG2DPoint launchCenter = GM.G().DM().getLaunchCenter();

        boolean hasCollided = false;
        int cont = 0;

        // Each outer pass advances 15 steps of 5 * ratioScenario each and then records one point,
        // so with ratioScenario 1 consecutive points are 75 units apart.
        while (!hasCollided && cont < maxPoints) {
            for (int i = 0; i < 15; i++) {
                if (!hasCollided) {
                    launchCenter.x += this.directionVector.x * 5 * GM.G().DM().ratioScenario();
                    launchCenter.y += this.directionVector.y * 5 * GM.G().DM().ratioScenario();

                    // a wall bounce only continues the line when the full aim line is enabled
                    if (this.checkWallCollision(launchCenter, this.directionVector)) {
                        this.points.get(cont++).setCenterAndObjective(launchCenter.x, launchCenter.y);
                        if (!isEnabled) {
                            hasCollided = true;
                        }
                    }

                    if (!hasCollided) {
                        // After a hit, the remaining sub-steps of the pass are skipped through the
                        // hasCollided test.
                        hasCollided = this.checkCollisionBallOrLimit(launchCenter, null);
                    }
                }
            }

            if (!hasCollided && cont < maxPoints) {
                this.points.get(cont++).setCenterAndObjective(launchCenter.x, launchCenter.y);
                // cont is post-incremented, so on the short line this test first passes right
                // after the sixth point is stored (cont = 6).
                if (!isEnabled && cont > 5) {
                    hasCollided = true;
                }
            }
        }

        // draw renders exactly this many pool entries.
        this.lengthPoints = cont;

        AGTemplateFunctions.Delete (launchCenter);
    }




    public boolean checkWallCollision(AG2DPoint point, AG2DPoint pDir)
    {
        boolean isColliding = false;
        if (point.x < GM.G().DM().limitEsquerra() || point.x > GM.G().DM().limitDreta()) {

            isColliding = true;
            if (point.x < GM.G().DM().limitEsquerra()) {
                // Pulls the point back along its path onto the wall. Example: left limit 0, x =
                // -3, direction (-0.6, 0.8): -3 / -0.6 = 5, so y drops by 5 * 0.8 = 4 and x
                // becomes 0.
                point.y -= ((point.x - GM.G().DM().limitEsquerra()) / pDir.x) * pDir.y;
                point.x = GM.G().DM().limitEsquerra();
            }
            if (point.x > GM.G().DM().limitDreta()) {
                point.y -= ((point.x - GM.G().DM().limitDreta()) / pDir.x) * pDir.y;
                point.x = GM.G().DM().limitDreta();
            }
            // Reflects the direction horizontally in the caller's vector; calculateWay keeps
            // stepping with it.
            pDir.x =- pDir.x;
        }
        return isColliding;
    }


    /**
     * Reports whether aux has passed the top limit or overlaps a neighbouring grid bubble; when
     * bubble is non-null, the grid bubble that was hit is stored in its refColisionada.
     */
    public boolean checkCollisionBallOrLimit(AG2DPoint aux, Bubble bubble)
    {
        boolean alertaRebot = false;
        AGMatrixPosition pos = GM.G().DM().getPosition (aux);
        GMArraysManager tableLogic = GM.G().GAM();

        AGArrayList<AGMatrixPosition> vecinas = tableLogic.getNearBubbles(pos, false, 0);

        int indice = 0;

        // Passing limitSuperior counts as a hit, and the neighbour loop below is skipped.
        if (aux.y > GM.G().DM().limitSuperior()) {
            alertaRebot = true;
        }

        while (!alertaRebot && indice < vecinas.size()) {
            AGMatrixPosition dadesMatriu = vecinas.get(indice);

            AG2DPoint centre = GM.G().DM().getCenter(dadesMatriu.f, dadesMatriu.c);
            // A hit means within 0.7 bubble widths; the loop stops at the first one.
            alertaRebot = AGEngineFunctions_2.circlesCollide(aux, centre, GM.G().DM().bubblesWidth() * 0.7f);

            if (alertaRebot) {
                if (bubble != null) {
                    bubble.refColisionada = GM.G().GAM().gameBubbles[dadesMatriu.f][dadesMatriu.c];
                }
            }
            AGTemplateFunctions.Delete(centre);
            indice++;
        }
        AGTemplateFunctions.Delete (vecinas);

        return alertaRebot;
    }

    public void draw()
    {
        if (this.isDrawing) {
            // The button atlas is bound before the points are drawn.
            AG.EM().DM().drawWithTexture(AG.EM().TM().atlasButtonsTexture);

            for (int i = 0; i < this.lengthPoints; i++) {
                this.points.get(i).draw();
            }
        }
    }

    public void update(double delta) {
        // Advances every pooled point, including those past lengthPoints.
        if (isDrawing) {
            this.points.update(delta);
        }
    }

    public void setPointsColor(Bubble bubble) {
        AGColor color = bubble.colorBubble.color;
        // Boosters get white dots; all pooled points are recoloured, not only the visible ones.
        if (bubble.isBooster()) {
            color = AGColor.AGColorWhite;
        }

        for (int i = 0; i < this.points.size(); i++) {
            GMLinePoint point = this.points.get(i);
            point.setColorAndObjective(color);
        }
    }


    public float pointSize() {
        // Example: ratioScenario 2 gives a full point size of 3.
        return GM.G().DM().ratioScenario() * 1.5f;
    }

    /**
     * Sizes ramp up and then repeat every loops points. With loops 5 and pointSize 3, the sizes
     * run 0.6, 1.2, 1.8, 2.4, 3.0 and then start again.
     */
    public void fixElementsByScreenOrientation() {
        int loops;
        if (!isEnabled) {
            loops = 5;
        } else {
            loops = 20;
        }

        float sizeInc = pointSize() / loops;

        int cont = 1;
        for (int i = 0; i < this.points.size(); i++) {
            points.get(i).setSize(sizeInc * cont);
            cont++;
            if (cont > loops) {
                cont = 1;
            }
        }
    }

}
