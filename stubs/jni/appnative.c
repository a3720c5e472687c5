/*
 * Stand-in for the app's native library (not to be had here): a JNI library built with gcc for this machine
 * (Arm or x86) by the build (nativelib.NativeBuild). Its three functions hand App the values it asks for, read
 * from settings that point the app at this machine: APP_API (default http://127.0.0.1:9978/), APP_ID and APP_KEY.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name, const char *fallback) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value && *value ? value : fallback);
}

JNIEXPORT jstring JNICALL Java_com_ixtevex_android_tv_App_getAppIdFromNative(JNIEnv *env, jobject app) {
    return setting(env, "APP_ID", "local");
}

JNIEXPORT jstring JNICALL Java_com_ixtevex_android_tv_App_getAppKeyFromNative(JNIEnv *env, jobject app) {
    return setting(env, "APP_KEY", "local");
}

JNIEXPORT jstring JNICALL Java_com_ixtevex_android_tv_App_getApiFromNative(JNIEnv *env, jobject app) {
    return setting(env, "APP_API", "http://127.0.0.1:9978/");
}
