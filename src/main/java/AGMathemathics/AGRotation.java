package AGMathemathics;

/** Rotation applied to a drawn texture; the game only draws unrotated. */
public enum AGRotation {
    AGRotation0
}
