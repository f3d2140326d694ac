package AGRelations;

import AGElement.AGElement_2;

/**
 * How an element is rescaled when the canvas changes. With multiplierPointer set the ratio is
 * clamp(pointer * multiplier, limitMin, limitMax); otherwise MinSize fits the element's unscaled
 * size inside the canvas (the tighter side decides) and MaxSize fits it to the looser side, both
 * clamped to the limits (by default never enlarged).
 */
public class AGRelationSize extends AGRelation {

    private static final AGRelationSize[] relations = new AGRelationSize[Constants.LIMIT.value];

    static {
        for (Constants c : Constants.values()) {
            if (c != Constants.LIMIT) relations[c.value] = new AGRelationSize(c.value);
        }
    }

    public AGRelationSize(int value) {
        super(value);
    }

    public static AGRelationSize get(Constants c) {
        return relations[c.value];
    }

    public AGRelationSize copy() {
        AGRelationSize r = new AGRelationSize(value);
        r.init(this);
        return r;
    }

    public void init(AGRelationSize other) {
        initRelation(other);
    }

    public void fixRelationSize(float oldWidth, float newWidth, float oldHeight, float newHeight, AGElement_2 element) {
        if (element == null) return;
        float ratio = element.shape.size.ratio;
        float baseW = ratio != 0 ? element.shape.size.width / ratio : element.shape.size.width;
        float baseH = ratio != 0 ? element.shape.size.height / ratio : element.shape.size.height;
        float fit = 1.0f;
        if (baseW > 0 && baseH > 0) {
            float fw = newWidth / baseW, fh = newHeight / baseH;
            fit = (value == Constants.MaxSize.value) ? Math.max(fw, fh) : Math.min(fw, fh);
        }
        element.setSizeAndObjective(scale(fit));
    }

    public enum Constants {
        MinSize,
        MaxSize,
        LIMIT;

        public int value = this.ordinal();
    }
}
