package AGEnumerations;

/** How AGEngineFunctions_2.aproximaValores approaches its target. */
public enum AGMovementStyle {
    /** A fixed step each call. */
    Constant,
    /** Ease out: a step proportional to the remaining distance. */
    FastToSlow
}
