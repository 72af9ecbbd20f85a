/*
 * Declares one accessor that returns a source's items of type T as a List.
 */
package app.listing;

import java.util.List;

public interface ItemSource<T> {
    public List<T> getItems();
}
