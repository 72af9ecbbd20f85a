// Stand-in for androidx.core.app.ActivityCompat (hybrid name c.i.j.ActivityCompat); members in c.i.j.a_2.
package c.i.j;

public class ActivityCompat extends a_2 {
}
