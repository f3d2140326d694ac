package AGEnumerations;

/** What a store product or currency is. */
public enum AGObjectStoreType {
    PrimaryCurrency,
    SecondaryCurrency,
    Lives,
    Others;

    public final int value = ordinal();
}
