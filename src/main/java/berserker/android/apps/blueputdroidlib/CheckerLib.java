/*
 * Loads the native "checker" library when the class initializes and exposes its boolean check.
 */
package berserker.android.apps.blueputdroidlib;

public class CheckerLib
{
	static
	{
		System.loadLibrary("checker");
	}
	
	public static native boolean check();
}
