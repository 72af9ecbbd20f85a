// Stand-in for androidx.collection.ArrayMap<K,V> (obfuscated name c.f.a_2): a java.util.Map.
package c.f;

import java.util.HashMap;

public class a_2<K, V> extends HashMap<K, V> {
}
