/*
 * Stand-in for the native library "checker" behind CheckerLib.check(), the device check asked before
 * the daemon starts. There is no device to check here: it reports the device as able.
 */
#include <jni.h>

JNIEXPORT jboolean JNICALL Java_berserker_android_apps_blueputdroidlib_CheckerLib_check(JNIEnv *env, jclass cls)
{
	return JNI_TRUE;
}
