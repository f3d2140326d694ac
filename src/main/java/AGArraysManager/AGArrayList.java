package AGArraysManager;

import AGEngineFunctions.AGTemplateFunctions;

import java.util.ArrayList;

/**
 * The engine's list. It owns its entries: clear(), deleteElements() and release() release the
 * entries it still holds (AGTemplateFunctions.Delete on each), while clearPointers() only forgets
 * them. Null entries are allowed.
 */
public class AGArrayList<T> {
    protected final ArrayList<T> items = new ArrayList<>();

    public AGArrayList() {
    }

    public void add(T o) {
        items.add(o);
    }

    /** The entry at index, typed as whatever subtype of T the caller expects (unchecked). */
    @SuppressWarnings("unchecked")
    public <U extends T> U get(int index) {
        return (U) items.get(index);
    }

    public int size() {
        return items.size();
    }

    /** Removes the entry at index (without releasing it); later entries shift down by one. */
    public void remove(int index) {
        items.remove(index);
    }

    public int indexOf(Object o) {
        return items.indexOf(o);
    }

    public boolean contains(Object o) {
        return items.contains(o);
    }

    /** Empties the list without releasing the entries (they are held elsewhere too). */
    public void clearPointers() {
        items.clear();
    }

    /** Releases every entry and empties the list. */
    public void deleteElements() {
        Object[] old = items.toArray();
        items.clear();
        for (Object o : old) {
            AGTemplateFunctions.Delete(o);
        }
    }

    /** Same as deleteElements(). */
    public void clear() {
        deleteElements();
    }

    public void release() {
        deleteElements();
    }
}
