/*
 * Mutable width and height, kept together with the scale ratio they were produced at. AG2DSizeMake
 * starts the ratio at 1, and setValues overwrites all three at once so the ratio stays in step
 * with the two sizes.
 */
package AGMathemathics;

/** Mutable size: width and height as currently scaled, and the scale ratio that produced them. */
public class AG2DSize {
    public float width, height;
    public float ratio;

    public AG2DSize(float width, float height, float ratio) {
        this.width = width;
        this.height = height;
        this.ratio = ratio;
    }

    public static AG2DSize AG2DSizeMake(float width, float height) {
        return new AG2DSize(width, height, 1);
    }

    public void setValues(float width, float height, float ratio) {
        this.width = width;
        this.height = height;
        this.ratio = ratio;
    }

    public AG2DSize copy() {
        return new AG2DSize(width, height, ratio);
    }

    public void release() {
    }

    @Override
    public String toString() {
        return width + "x" + height + "@" + ratio;
    }
}
