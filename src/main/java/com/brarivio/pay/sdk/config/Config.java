/*
 * Holds static configuration. The static initializer loads a native library, which backs the
 * native methods declared below, then fills static fields with bundled asset page paths, a package
 * name, an action string and a properties file name. Any first use of a static member runs that
 * initializer, so the native methods are bound before a static one can be called. The timeouts and
 * the cashier address are plain Java values that callers can read or reassign.
 */
package com.brarivio.pay.sdk.config;

/**
 * 配置类
 */
public class Config {


    static {

        // 加载 so 库
        System.loadLibrary("configsdk");
        // 协议地址
        // 帮助中心
        helpProtocolUrl = "file:///android_asset/protocol/protocol_help.html";
        // 注册协议
        registerProtocolUrl = "file:///android_asset/protocol/protocol_register.html";
        // 帮助中心
        helpProtocolUrlAlt = "file:///android_asset/protocol/protocol_help.html";
        // 快捷认证声明
        quickProtocolUrl = "file:///android_asset/protocol/protocol_quick.html";
        // 还款说明
        repayProtocolUrl = "file:///android_asset/protocol/protocol_repay.html";

        // 余额 业务管理
        balanceBusinessProtocolUrl = "file:///android_asset/protocol/protocol_balance_business.html";
        // 余额 帮助中心
        balanceHelpProtocolUrl = "file:///android_asset/protocol/protocol_balance_help.html";
        // 余额 用户协议
        balanceUserProtocolUrl = "file:///android_asset/protocol/protocol_balance_user.html";
        // 账户保险
        acctInsuranceProtocolUrl = "file:///android_asset/protocol/protocol_acct_insurance.html";

        // The field declarations at the end of the class have no initializers, so they keep these
        // values; adding an initializer there would overwrite what this block sets.
        packageName = "com.brarivio.pay";
        apkDownloadAction = "PAY_APK_DOWN_LOAD";
        transcodeConfigFile = "transcode.properties";
    }

    /**
     * 1000 * 60 and 60 * 1000 are both 60000 ms, one minute, and both fields are public, mutable
     * statics.
     */
    public static long sessionTimeoutMillis = 1000 * 60;
    // 超时时间
    public static long requestTimeoutMillis = 60 * 1000;

    /**
     * 访问支付收银台地址
     */
    public static String getCashierUrl() {
        // Appends the cashier path to the pay.server system property, or to the built-in default
        // when that property is unset.
        return System.getProperty("pay.server", "http://127.0.0.1:0") + "/cashier";
    }

    /**
     * 获取服务新地址
     *
     * @param type
     */
    public static native String getBaseUrlNew(int type);

    /**
     * 获取银行logo地址
     */
    public static native String getBnkLogo();

    /**
     * 获取广告url
     */
    public static native String getAd();

    /**
     * 获取手机广告url
     */
    public static native String getMobAd();

    /**
     * 获取软件更新url
     */
    public static native String getApkUpdate();

    /**
     * 获取卡充值地址
     *
     * @param type
     */
    public static native String getCardRechargeUrl(int type);

    /**
     * 推送地址
     *
     * @param type
     */
    public static native String getMobNotifyUrl(int type);

    /**
     * 免费保险地址
     *
     * @param type
     */
    public static native String getFreeInsuranceURL(int type);


    /**
     * 保险页面地址
     *
     * @param type
     */
    public static native String getInsuranceURL(int type);

    /**
     * 保险列表页面地址
     *
     * @param type
     */
    public static native String getInsuranceListURL(int type);

    /**
     * 保险详情页面地址
     *
     * @param type
     */
    public static native String getInsuranceDetailURL(int type);

    /**
     * 理财推荐页面地址
     *
     * @param type
     */
    public static native String getFinancialRecommendationURL(int type);

    /**
     * Implemented in the native library loaded by the static initializer; like the others, it
     * cannot run before that load.
     */
    public static native String getBaseUrl(int key);

    public static native String getProlHelp(int posID,int type);

    /**
     * An instance method, unlike the other natives, so it needs a Config object from the default
     * constructor.
     */
    public native String testURL();

    // 注册协议地址
    public static String registerProtocolUrl;
    // 帮助中心地址
    public static String helpProtocolUrl;
    // 帮助中心地址
    public static String helpProtocolUrlAlt;
    // 快捷认证声明
    public static String quickProtocolUrl;
    // 还款说明
    public static String repayProtocolUrl;
    // 余额 业务管理
    public static String balanceBusinessProtocolUrl;
    // 余额 帮助中心
    public static String balanceHelpProtocolUrl;
    // 余额 用户协议
    public static String balanceUserProtocolUrl;
    // 账户保险
    public static String acctInsuranceProtocolUrl;

    // Android 包名
    public static String packageName;
    // APK 下载 Action
    public static String apkDownloadAction;

    // 转码文件
    public static String transcodeConfigFile;
}
