/*
 * Stand-in for the game's native code (the Cocos2d-x side, not in this project): it takes the
 * reward that AdAllMakes hands back and reports it through android.util.Log.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AdAllMakes_RewardTypeCall(JNIEnv *env, jclass clazz, jint type)
{
	char message[32];
	snprintf(message, sizeof message, "RewardTypeCall %d", (int) type);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "MyGame"), (*env)->NewStringUTF(env, message));
}
