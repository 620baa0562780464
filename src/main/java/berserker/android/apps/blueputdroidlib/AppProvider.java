package berserker.android.apps.blueputdroidlib;

/**
 * Supplies the app-specific name and component classes to the library.
 */
public abstract interface AppProvider
{
  public abstract String getAppName();

  public abstract Class getMainActivityClass();

  public abstract Class getKeyboardActivityClass();

  public abstract Class getOptionsActivityClass();

  public abstract Class getDaemonServiceClass();
}
