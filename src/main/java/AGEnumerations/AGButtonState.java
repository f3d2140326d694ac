package AGEnumerations;

/** Menu navigation buttons: close the menu, or go back to the previous one. */
public enum AGButtonState {
    Close,
    Previous
}
