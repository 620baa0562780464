package berserker.android.apps.blueputdroidlib;

/**
 * Supplies the app-specific component classes and authority string to the library.
 */
public abstract interface AppProvider
{
  public abstract Class getActivityClass();

  public abstract Class getDaemonClass();

  public abstract Class getServiceClass();

  public abstract Class getReceiverClass();

  public abstract String getAuthority();
}
