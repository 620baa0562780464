package berserker.android.apps.blueputdroidlib;

/**
 * Supplies the app-specific name and component classes to the library.
 */
public interface AppProvider
{
  String getAppName();

  Class getMainActivityClass();

  Class getKeyboardActivityClass();

  Class getOptionsActivityClass();

  Class getDaemonServiceClass();
}
