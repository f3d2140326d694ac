package AGEnumerations;

/** Text alignment in its box: centred, left (Izquierda), right (Derecha); "Centrado" = vertically centred. */
public enum AGStringAlign {
    Center,
    Izquierda,
    IzquierdaCentrado,
    Derecha,
    DerechaCentrado
}
