/*
 * Holds a list entry in one of two forms. The first is a reference to an ItemSource plus an index,
 * where fromSource is true and offset is -1. The second is a concrete item with its index and
 * offset, where fromSource is false.
 */
package app.listing;

public class ItemHolder<S extends ItemSource<T>, T> {
    public boolean fromSource;
    public S source;
    public T item;
    public int index;
    public int offset;

    public ItemHolder(S source, int index){
        fromSource = true;
        this.source = source;
        this.index = index;
        this.offset = -1;
    }

    public ItemHolder(T item, int index, int offset){
        this.item = item;
        this.index = index;
        fromSource = false;
        this.offset = offset;
    }
}
