package AGElement;

import AGArraysManager.AGArrayList;

import AGEngineManager.AG;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;

import AGModifiers.AGActBasic;

import AGObject.AGObject_2;

import AGRelations.AGRelationPosition;
import AGRelations.AGRelationSize;

/**
 * Base of every element: a shape (centre and size) with a centre objective and a size objective,
 * a queue of acts (objectives), relations applied on canvas changes, and hidden/orientation
 * visibility.
 *
 * Size model: shape.size = unscaled size x shape.size.ratio. Setting a ratio is absolute: the
 * unscaled size is found by undoing the current ratio, so direct edits of shape.size.width/height
 * survive later ratio changes.
 *
 * Acts: update(dt) runs the objective list front to back; an act whose update(dt, element) returns
 * true has finished and is dropped, and the next one runs in the same frame; an act returning
 * false holds the rest of the list until a later frame.
 */
public abstract class AGElement_2 extends AGObject_2 {

    public AG2DRect shape;
    protected AG2DPoint objectiveCenter;
    protected float objectiveSize;
    /** Unscaled size, kept for when the ratio is 0. */
    protected float baseWidth, baseHeight;

    public boolean isHidden = false;
    /** Set to have the owning array (or composed parent) release and drop this element. */
    public boolean eliminat = false;

    public AGRelationPosition positionRelation = null;
    public AGRelationSize sizeRelation = null;

    public boolean visibleOnlyVertical = false;
    public boolean visibleOnlyHorizontal = false;
    public boolean checksIfIsInScreen = false;
    public boolean isAffectedByScrolling = false;
    public boolean topFloating = false;

    protected String id = null;
    protected AGArrayList<AGObject_2> objectives = new AGArrayList<>();

    /** Adopts center (not copied); the size is baseWidth x baseHeight scaled by ratio. */
    protected AGElement_2(AG2DPoint center, float baseWidth, float baseHeight, float ratio) {
        shape = AG2DRect.AG2DRectMake(0, 0, baseWidth * ratio, baseHeight * ratio);
        shape.center = center != null ? center : AG2DPoint.AG2DPointMake(0, 0);
        shape.size.ratio = ratio;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        objectiveCenter = AG2DPoint.AG2DPointMake(shape.center.x, shape.center.y);
        objectiveSize = ratio;
    }

    // ---- centre ----

    /** Current centre only; the objective stays. */
    public void setCenter(float x, float y) {
        applyCenter(x, y);
    }

    public void setCenterAndObjective(float x, float y) {
        applyCenter(x, y);
        objectiveCenter.setValues(x, y);
    }

    public void moveCenterAndObjective(float dx, float dy) {
        applyCenter(shape.center.x + dx, shape.center.y + dy);
        objectiveCenter.setValues(objectiveCenter.x + dx, objectiveCenter.y + dy);
    }

    public void setObjectiveCenter(float x, float y) {
        objectiveCenter.setValues(x, y);
    }

    /** The live objective point. */
    public AG2DPoint getObjectiveCenter() {
        return objectiveCenter;
    }

    public boolean isCenterOnObjective() {
        return shape.center.x == objectiveCenter.x && shape.center.y == objectiveCenter.y;
    }

    protected void applyCenter(float x, float y) {
        float dx = x - shape.center.x;
        float dy = y - shape.center.y;
        shape.center.x = x;
        shape.center.y = y;
        if (dx != 0 || dy != 0) centerMoved(dx, dy);
    }

    /** Hook: the current centre moved by (dx, dy). Composed elements move their children. */
    protected void centerMoved(float dx, float dy) {
    }

    // ---- size ----

    /** Current size ratio only; the objective stays. */
    public void setSize(float ratio) {
        applyRatio(ratio);
    }

    public void setSizeAndObjective(float ratio) {
        applyRatio(ratio);
        objectiveSize = ratio;
    }

    public void setObjectiveSize(float ratio) {
        objectiveSize = ratio;
    }

    public float getObjectiveSize() {
        return objectiveSize;
    }

    public boolean isSizeOnObjective() {
        return shape.size.ratio == objectiveSize;
    }

    protected void applyRatio(float ratio) {
        float old = shape.size.ratio;
        if (old == ratio) return;
        if (old != 0) {
            baseWidth = shape.size.width / old;
            baseHeight = shape.size.height / old;
        }
        shape.size.width = baseWidth * ratio;
        shape.size.height = baseHeight * ratio;
        shape.size.ratio = ratio;
        if (old != 0) ratioChanged(ratio / old);
    }

    /** Hook: the ratio was multiplied by factor. Composed elements scale their children. */
    protected void ratioChanged(float factor) {
    }

    /** Scales this element about (cx, cy): position, ratio and their objectives. */
    public void scaleFrom(float cx, float cy, float factor) {
        float nx = cx + (shape.center.x - cx) * factor;
        float ny = cy + (shape.center.y - cy) * factor;
        float ox = cx + (objectiveCenter.x - cx) * factor;
        float oy = cy + (objectiveCenter.y - cy) * factor;
        applyCenter(nx, ny);
        objectiveCenter.setValues(ox, oy);
        applyRatio(shape.size.ratio * factor);
        objectiveSize *= factor;
    }

    /** Current bounding rectangle (a new rect). */
    public AG2DRect getArea() {
        float w = shape.size.width, h = shape.size.height;
        return AG2DRect.AG2DRectMake(shape.center.x - w * 0.5f, shape.center.y - h * 0.5f, w, h);
    }

    public boolean isPointInside(AG2DPoint p) {
        return p != null
                && Math.abs(p.x - shape.center.x) <= shape.size.width * 0.5f
                && Math.abs(p.y - shape.center.y) <= shape.size.height * 0.5f;
    }

    // ---- acts ----

    public AGArrayList<AGObject_2> getObjectives() {
        return objectives;
    }

    public void addObjective(AGActBasic act) {
        if (act != null) objectives.add(act);
    }

    /** Runs the act queue (see class comment). */
    protected void runObjectives(double dt) {
        int guard = 0;
        while (objectives.size() > 0 && guard++ < 256) {
            AGObject_2 o = objectives.get(0);
            if (o == null) {
                objectives.remove(0);
                continue;
            }
            if (!((AGActBasic) o).update(dt, this)) break;
            for (int i = 0; i < objectives.size(); i++) {
                if (objectives.get(i) == o) {
                    objectives.remove(i);
                    break;
                }
            }
        }
    }

    // ---- frame ----

    public void update(double dt) {
        runObjectives(dt);
    }

    public void draw() {
    }

    public boolean touchesBegan() {
        return false;
    }

    public boolean touchesMoved() {
        return false;
    }

    public boolean touchesEnded() {
        return false;
    }

    // ---- visibility ----

    public void setIsHidden(boolean hidden) {
        this.isHidden = hidden;
    }

    public void setVisibleOnlyVertical(boolean value) {
        this.visibleOnlyVertical = value;
    }

    public void setVisibleOnlyHorizontal(boolean value) {
        this.visibleOnlyHorizontal = value;
    }

    /** Not hidden, and shown in the current orientation. */
    public boolean isVisibleNow() {
        if (isHidden) return false;
        if ((visibleOnlyVertical || visibleOnlyHorizontal) && AG.EM() != null) {
            boolean landscape = AG.EM().SCM().canvasWidth() > AG.EM().SCM().canvasHeight();
            if (visibleOnlyVertical && landscape) return false;
            if (visibleOnlyHorizontal && !landscape) return false;
        }
        return true;
    }

    public boolean isTopFloating() {
        return topFloating;
    }

    // ---- id ----

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    // ---- relations ----

    /** Stores a copy of the (shared) relation. */
    public void setPositionRelation(AGRelationPosition relation) {
        positionRelation = relation == null ? null : relation.copy();
    }

    public void setSizeRelation(AGRelationSize relation) {
        sizeRelation = relation == null ? null : relation.copy();
    }

    public void fixPositionByOrientationChange(float oldWidth, float newWidth, float oldHeight, float newHeight) {
        if (positionRelation != null) {
            positionRelation.fixRelationPosition(oldWidth, newWidth, oldHeight, newHeight, this);
        }
    }

    public void fixRelationSize(float oldWidth, float newWidth, float oldHeight, float newHeight) {
        if (sizeRelation != null) {
            sizeRelation.fixRelationSize(oldWidth, newWidth, oldHeight, newHeight, this);
        }
    }

    // ---- life cycle ----

    /** Copies the base state of other (position, size, objectives' targets, flags, relations). */
    public void init(AGElement_2 other) {
        shape.center.setValues(other.shape.center.x, other.shape.center.y);
        shape.size.setValues(other.shape.size.width, other.shape.size.height, other.shape.size.ratio);
        objectiveCenter.setValues(other.objectiveCenter.x, other.objectiveCenter.y);
        objectiveSize = other.objectiveSize;
        baseWidth = other.baseWidth;
        baseHeight = other.baseHeight;
        isHidden = other.isHidden;
        visibleOnlyVertical = other.visibleOnlyVertical;
        visibleOnlyHorizontal = other.visibleOnlyHorizontal;
        checksIfIsInScreen = other.checksIfIsInScreen;
        isAffectedByScrolling = other.isAffectedByScrolling;
        topFloating = other.topFloating;
        id = other.id;
        setPositionRelation(other.positionRelation);
        setSizeRelation(other.sizeRelation);
    }

    @Override
    public void release() {
        objectives.clearPointers();
        if (positionRelation != null) positionRelation.release();
        if (sizeRelation != null) sizeRelation.release();
        positionRelation = null;
        sizeRelation = null;
    }
}
