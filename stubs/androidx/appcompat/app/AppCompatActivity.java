// Stand-in for androidx.appcompat.app.AppCompatActivity: the same activity as c.b.k.l_2, which holds the members.
package androidx.appcompat.app;

public class AppCompatActivity extends c.b.k.l_2 {
}
