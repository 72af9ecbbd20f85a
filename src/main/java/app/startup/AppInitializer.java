/*
 * Creates component initializers by reflection, runs each one's declared dependencies depth-first,
 * and only then calls its create method with the application context. Each result is cached by
 * initializer class in mInitialized, so a component is created at most once per AppInitializer.
 * Cycles are found through the initializing set, which the outermost caller passes in and the
 * recursive calls share. All work runs under the static LOCK, so concurrent callers wait for each
 * other.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import app.tracing.Tracing;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Performs initialization of {@link ComponentInitializer}s, and performs
 * dependency resolution for each {@link ComponentInitializer}.
 * <p>
 * This class is thread safe.
 */
public final class AppInitializer
{
  public static volatile app.startup.AppInitializer sInstance;

  public static final Object LOCK = new Object();

  public final Context mContext;

  public final Set<Class<? extends ComponentInitializer<?>>> mDiscovered;

  /**
   * Maps an initializer class to the object its create returned; a repeat request returns this
   * cached object instead of building a new one.
   */
  public final Map<Class<?>, Object> mInitialized;

  public AppInitializer(Context context)
  {
    // Keeps the application context rather than the given one, so initializers never receive a
    // short-lived context.
    mContext = context.getApplicationContext();
    mDiscovered = new HashSet<>();
    mInitialized = new HashMap<>();
  }

  public <T> T initializeComponent(
      Class<? extends ComponentInitializer<?>> component,
      Set<Class<?>> initializing
                                  )
  {
    synchronized (app.startup.AppInitializer.LOCK)
    {
      boolean isTracingEnabled = Tracing.isEnabled();
      try
      {
        if (isTracingEnabled)
        {
          Trace.beginSection(component.getSimpleName());
        }
        // The set holds the classes still being resolved on the current call path, so meeting one
        // again means a cycle; for A depends on B and B depends on A, the path A, B, A throws
        // here.
        if (initializing.contains(component))
        {
          String message = String.format(
              "Cannot initialize %s. Cycle detected.", component.getName()
                                        );
          throw new IllegalStateException(message);
        }
        Object result;
        if (!mInitialized.containsKey(component))
        {
          // The class is added before its dependencies recurse and removed only after create
          // succeeds, which is what lets the check above see a cycle.
          initializing.add(component);
          try
          {
            Object instance = component.getDeclaredConstructor().newInstance();
            ComponentInitializer<?> initializer = (ComponentInitializer<?>) instance;
            List<Class<? extends ComponentInitializer<?>>> dependencies = initializer
                .dependencies();
            if (!dependencies.isEmpty())
            {
              for (Class<? extends ComponentInitializer<?>> clazz : dependencies)
              {
                if (!mInitialized.containsKey(clazz))
                {
                  // The recursion shares the same initializing set; the lock is reentrant, so the
                  // nested synchronized block does not deadlock.
                  initializeComponent(clazz, initializing);
                }
              }
            }
            result = initializer.create(mContext);
            initializing.remove(component);
            mInitialized.put(component, result);
          } catch (Throwable throwable)
          {
            // Wraps every failure, including a missing no-arg constructor, a class that is not a
            // ComponentInitializer, or a cycle found in a dependency; a failing dependency is
            // therefore wrapped once more at each level above it.
            throw new InitializationException(throwable);
          }
        } else
        {
          result = mInitialized.get(component);
        }
        // Unchecked cast: the caller picks T, and a wrong choice fails only where the result is
        // used.
        return (T) result;
      } finally
      {
        Trace.endSection();
      }
    }
  }
}
