// Stand-in for androidx.core.content.ContextCompat; members in c.i.k.a_2.
package androidx.core.content;

public class ContextCompat extends c.i.k.a_2 {
}
