package com.brarivio.pay.config;

/**
 * 配置类，主要存放客户端变化量
 */
public class Config {

    static {
        System.loadLibrary("config");
    }

    public static native String getAd();


    public static native String getMobileUrl();

    public static native String getBaseUrl(int type);

    public static native String getBaseUrlNew(int type);

    public static native String getBnkLogo();

    public static native String getInsuranceURL(int type);

    public static native String getInsuranceListURL(int type);

    public static native String getFreeInsuranceURL(int type);

    public static native String getInsuranceDetailURL(int type);

    public static native String getFinancialRecommendationURL();

    public static native String getCardRechargeUrl(int type);

    public static native String getCodeScanURL(int type);

    public static native String getMobNotifyUrl(int type);

    public static native String getMobAd();

    public static native String getAirTicketUrl();

    public static native String getShareUrl();

    public static native String getApkUpdate();

    public static native String getIntegralMallUrl();

    public static native String getIntegralMallUrlSDK();

    public static native String getFixedIncomeUrl();

    /**
     * jni测试方法
     */
    public native String testURL();


//=================BANK TRANSCODE START====================

    /**
     * 客户分类转换映射文件名
     */
    public static String transcodeFileName = "transcode.properties";
//=================BANK TRANSCODE END====================

    /**
     * 帮助中心协议
     */
    public static String helpProtocolUrl = "file:///android_asset/protocol/protocol_help.html";

    public static native String getProlHelp(int transType, int prolType);

    /**
     * 注册协议
     */
    public static String registerProtocolUrl = "file:///android_asset/protocol/protocol_register.html";

    /**
     * 意外协议
     */
    public static String helpProtocolPath = "file:///android_asset/protocol/protocol_help.html";

    /**
     * 快付投保服务协议
     */
    public static String quickProtocolUrl = "file:///android_asset/protocol/protocol_quick.html";

    /**
     * 如易付投保服务协议
     */
    public static String repayProtocolUrl = "file:///android_asset/protocol/protocol_repay.html";

    /**
     * 机构通用型自助服务平台业务办理
     */
    public static String balanceBusinessProtocolUrl = "file:///android_asset/protocol/protocol_balance_business.html";

    /**
     * 机构通用型自助服务平台帮助中心
     */
    public static String balanceHelpProtocolUrl = "file:///android_asset/protocol/protocol_balance_help.html";

    /**
     * 机构通用型自助服务平台用户协议
     */
    public static String balanceUserProtocolUrl = "file:///android_asset/protocol/protocol_balance_user.html";

    /**
     * 账户险服务协议
     */
    public static String acctInsuranceProtocolUrl = "file:///android_asset/protocol/protocol_acct_insurance.html";

    /**
     * 安装包名
     */
    public static String packageName = "com.brarivio.pay" + "";

    /**
     * APK更新标识
     */
    public static String apkDownloadKey = "PAY_APK_DOWN_LOAD";

    /**
     * 请求超时时间
     */
    public static long requestTimeout = 1000 * 60;

    /**
     * session超时时间
     */
    public static long sessionTimeout = 1000 * 60;
}
