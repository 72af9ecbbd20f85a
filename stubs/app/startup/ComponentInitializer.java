// Stand-in for androidx.startup.Initializer renamed into the app.
package app.startup;

import android.content.Context;

import java.util.List;

/** A component that AppInitializer creates, after the components it depends on. */
public interface ComponentInitializer<T> {
    T create(Context context);

    List<Class<? extends ComponentInitializer<?>>> dependencies();
}
