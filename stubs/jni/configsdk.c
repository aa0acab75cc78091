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
GET(getAd, "/ad")
GET(getMobAd, "/mobAd")
GET(getApkUpdate, "/apk")
GETI(getCardRechargeUrl, "/cardRecharge")
GETI(getMobNotifyUrl, "/mobNotify")
GETI(getFreeInsuranceURL, "/html/freeInsurance")
GETI(getInsuranceURL, "/html/insurance")
GETI(getInsuranceListURL, "/insuranceList")
/* Filled in with String.format, like the app's own getter. */
GETI(getInsuranceDetailURL, "/html/insuranceDetail?orderId=%%s&productNo=%%s")
GETI(getFinancialRecommendationURL, "/html/financial")
GET(testURL, "/test")

JNIEXPORT jstring JNICALL Java_com_brarivio_pay_sdk_config_Config_getProlHelp(JNIEnv *env, jclass c,
        jint posID, jint type) {
    return url(env, "/prol/%d/%d", posID, type);
}
