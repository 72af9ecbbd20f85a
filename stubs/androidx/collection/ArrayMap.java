// Stand-in for androidx.collection.ArrayMap<K,V>: a java.util.Map.
package androidx.collection;

import java.util.HashMap;

public class ArrayMap<K, V> extends HashMap<K, V> {
}
