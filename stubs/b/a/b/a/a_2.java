// Stand-in for the R8 container holding androidx.room.Room.databaseBuilder: v(Context, Class, String) returns the RoomDatabase builder.
package b.a.b.a;

import android.content.Context;

import androidx.room.RoomDatabase;

import c.w.h_2;

public final class a_2 {
    private a_2() {
    }

    public static <T extends RoomDatabase> h_2.a_2<T> v(Context context, Class<T> klass, String name) {
        if (name == null || name.trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name."
                    + " If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        return new h_2.a_2<>(context, klass, name);
    }
}
