/*
 * Stand-in for the hidden native library "config", which backs the native
 * getters of com.brarivio.pay.config.Config. Every getter answers a URL under
 * the address in the system property "pay.server" (default
 * "http://127.0.0.1:0"), one path per getter.
 */
#include "payserver.h"

#define GET(name, path) JNIEXPORT jstring JNICALL \
    Java_com_brarivio_pay_config_Config_##name(JNIEnv *env, jobject self) { return url(env, path, 0, 0); }
#define GETI(name, path) JNIEXPORT jstring JNICALL \
    Java_com_brarivio_pay_config_Config_##name(JNIEnv *env, jclass c, jint type) { return url(env, path, 0, 0); }

GET(getMobileUrl, "/mobile")
GETI(getBaseUrl, "/api")
GETI(getBaseUrlNew, "/api")
GET(getBnkLogo, "/logo/")
GETI(getInsuranceURL, "/html/insurance")
GETI(getInsuranceListURL, "/insuranceList")
/* The caller fills in orderId and productNo with String.format. */
GETI(getInsuranceDetailURL, "/html/insuranceDetail?orderId=%%s&productNo=%%s")
GET(getFinancialRecommendationURL, "/html/financial")
GETI(getCodeScanURL, "/scan")
GETI(getMobNotifyUrl, "/mobNotify")
GET(getMobAd, "/mobAd")
GET(getAirTicketUrl, "/html/airTicket")
GET(getApkUpdate, "/apk")
GET(getIntegralMallUrl, "/html/integralMall")
GET(getIntegralMallUrlSDK, "/html/integralMallSdk")

JNIEXPORT jstring JNICALL Java_com_brarivio_pay_config_Config_getProlHelp(JNIEnv *env, jclass c,
        jint transType, jint prolType) {
    return url(env, "/prol/%d/%d", transType, prolType);
}
