// Stand-in for androidx.core.content.ContextCompat (hybrid name c.i.k.ContextCompat); members in c.i.k.a_2.
package c.i.k;

public class ContextCompat extends a_2 {
}
