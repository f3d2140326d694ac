/*
 * A single aim-line dot that shrinks toward a small objective size and snaps back to the full
 * point size, which gives a repeating pulse.
 */
package GameManager;

import AGElement.AGDynamicElement;

import AGMathemathics.AG2DPoint;

import AGRelations.AGRelationPosition;

import ElveVik.Tx;

public class GMLinePoint extends AGDynamicElement {

    public GMLinePoint() {
        super(Tx.texturePointLineDirection, AG2DPoint.AG2DPointMake(0, 0), 1.0f);

        this.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.Relative));
        this.setObjectiveSize(0.1f );
        this.updateSpeed = 30.0f;
    }

    @Override
    public void update(double delta) {
        super.update(delta);

        // Exact float equality: the size resets only once the shrink has reached 0.1.
        if (this.shape.size.ratio == this.getObjectiveSize()) {
            this.setSize(GM.G().DL().pointSize());
        }
    }

}
