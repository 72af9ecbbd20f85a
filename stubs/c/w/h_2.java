// Stand-in for androidx.room.RoomDatabase under its obfuscated name c.w.h_2, with its nested Builder (a_2) and Callback (b_2).
package c.w;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

public abstract class h_2 extends RoomDatabase {

    /** RoomDatabase.Callback: a(db) = onOpen. */
    public abstract static class b_2 {
        public void a(c.y.a.b_2 db) {
        }
    }

    /** RoomDatabase.Builder: b() = build; h = allowMainThreadQueries, j = multi-instance invalidation, k = require migration. */
    public static class a_2<T extends RoomDatabase> {
        private final Class<T> databaseClass;
        private final String name;
        private final Context context;
        private final List<b_2> callbacks = new ArrayList<>();
        public boolean h;
        public boolean j;
        public boolean k = true;

        public a_2(Context context, Class<T> databaseClass, String name) {
            this.context = context;
            this.databaseClass = databaseClass;
            this.name = name;
        }

        public T b() {
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            if (databaseClass == null) {
                throw new IllegalArgumentException("Must provide an abstract class that extends RoomDatabase");
            }
            // No method of this builder adds a callback, so null is always passed here; Room's
            // builder fills the list through addCallback.
            c.w.a_2 configuration = new c.w.a_2(c.y.a.c_2.FRAMEWORK, context, name,
                    callbacks.isEmpty() ? null : callbacks, h, j, k);
            T db = implementationOf(databaseClass);
            db.init(configuration);
            return db;
        }

        // Room.getGeneratedImplementation: <package>.<Outer_Inner>_Impl beside the abstract class.
        private static <T> T implementationOf(Class<T> klass) {
            final String fullPackage = klass.getPackage() == null ? "" : klass.getPackage().getName();
            final String name = klass.getCanonicalName();
            final String postPackageName = fullPackage.isEmpty() ? name : name.substring(fullPackage.length() + 1);
            final String implName = postPackageName.replace('.', '_') + "_Impl";
            try {
                @SuppressWarnings("unchecked")
                final Class<T> aClass = (Class<T>) Class.forName(
                        fullPackage.isEmpty() ? implName : fullPackage + "." + implName, true, klass.getClassLoader());
                return aClass.getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("cannot find implementation for " + klass.getCanonicalName() + ". "
                        + implName + " does not exist");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot access the constructor" + klass.getCanonicalName());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to create an instance of " + klass.getCanonicalName());
            }
        }
    }
}
