/*
 * Stand-in for the hidden native library "configsdk", which backs the native
 * getters of com.brarivio.pay.sdk.config.Config. Every getter answers a URL under
 * the address in the system property "pay.server" (default
 * "http://127.0.0.1:0"), one path per getter.
 */
#include "payserver.h"

#define GET(name, path) JNIEXPORT jstring JNICALL \
    Java_com_brarivio_pay_sdk_config_Config_##name(JNIEnv *env, jobject self) { return url(env, path, 0, 0); }
#define GETI(name, path) JNIEXPORT jstring JNICALL \
    Java_com_brarivio_pay_sdk_config_Config_##name(JNIEnv *env, jclass c, jint type) { return url(env, path, 0, 0); }

GETI(getBaseUrlNew, "/api")
GETI(getBaseUrl, "/api")
GET(getBnkLogo, "/logo/")
