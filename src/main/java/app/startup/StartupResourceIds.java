/*
 * Holds one constant integer resource identifier named for the startup library.
 */
package app.startup;

public final class StartupResourceIds
{
  public static final int androidx_startup = 2131886133;
}
