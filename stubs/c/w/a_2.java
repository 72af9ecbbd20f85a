// Stand-in for androidx.room.DatabaseConfiguration (obfuscated c.w.a_2): a = open-helper factory, b = context, c = name.
package c.w;

import android.content.Context;

import c.y.a.c_2;

import java.util.List;

/**
 * Carries only these settings, whereas Room's DatabaseConfiguration also holds migrations, journal
 * mode and query executors.
 */
public class a_2 {
    public final c_2.Factory a;
    public final Context b;
    public final String c;
    public final List<h_2.b_2> callbacks;
    public final boolean allowMainThreadQueries;
    public final boolean multiInstanceInvalidation;
    public final boolean requireMigration;

    public a_2(c_2.Factory factory, Context context, String name, List<h_2.b_2> callbacks,
            boolean allowMainThreadQueries, boolean multiInstanceInvalidation, boolean requireMigration) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.callbacks = callbacks;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.requireMigration = requireMigration;
    }
}
