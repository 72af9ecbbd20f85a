// Stand-in for androidx.appcompat.app.AppCompatActivity (hybrid name c.b.k.AppCompatActivity).
package c.b.k;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
