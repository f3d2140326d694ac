package AGEnumerations;

/** Blending: Normal = standard alpha, Lighter = additive (glow). */
public enum AGBlendingModes {
    Normal,
    Lighter
}
