/*
 * Shared by the JNI stand-ins config.c and configsdk.c: a URL under the address in the system
 * property "pay.server" (default "http://127.0.0.1:0"), with the path fmt filled from a and b.
 */
#include <jni.h>
#include <stdio.h>

static jstring url(JNIEnv *env, const char *fmt, int a, int b) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring base = (jstring) (*env)->CallStaticObjectMethod(env, sys, get,
            (*env)->NewStringUTF(env, "pay.server"),
            (*env)->NewStringUTF(env, "http://127.0.0.1:0"));
    const char *s = (*env)->GetStringUTFChars(env, base, NULL);
    char path[256], buf[1024];
    snprintf(path, sizeof path, fmt, a, b);
    snprintf(buf, sizeof buf, "%s%s", s, path);
    (*env)->ReleaseStringUTFChars(env, base, s);
    return (*env)->NewStringUTF(env, buf);
}
