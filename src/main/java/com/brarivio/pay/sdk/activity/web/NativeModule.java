package com.brarivio.pay.sdk.activity.web;

/**
 * H5和Native交互类
 */
public class NativeModule implements com.a.a.i {
    public static String jsonResult = "";

    /**
     * 调用宝付宝nativa的checkUser方法
     *
     * @param activity 实现Native方法的页面
     * @param params   调用本地Java代码传来的参数
     * @param callback 回调接口
     */
    public static void BFBSDKCheckUser(WebViewActivity activity, String params, com.a.a.c callback) {
        Runnable runnable = new EmptyRunnable();
        // 查询宝付宝用户，不回调结果
        activity.queryCustomerInfo(params);
    }

    /**
     * 调用宝付宝nativa的bfbPayment方法
     *
     * @param activity 实现Native方法的页面
     * @param json     调用本地Java代码传来的参数,json格式
     * @param callback 回调接口
     */
    public static void BFBSDKPayment(WebViewActivity activity, String json, com.a.a.c callback) {
        Runnable runnable = new JsonResultReporter(callback);
        activity.startPayment(json, runnable);
    }

    /**
     * 调用宝付宝nativa的bfbSDKVerifyPayPassword方法
     *
     * @param activity 实现Native方法的页面
     * @param params   调用本地Java代码传来的参数
     * @param callback 回调接口
     */
    public static void BFBSDKVerifyPayPassword(WebViewActivity activity, String params, com.a.a.c callback) {
        Runnable runnable = new JsonResultNotifier(callback);
        activity.showPasswordDialog(runnable);
    }

    /**
     * 调用宝付宝nativa的setNavMenu方法
     *
     * @param activity 实现Native方法的页面
     * @param params   调用本地Java代码传来的参数
     * @param callback 回调接口
     */
    public static void setNavMenu(WebViewActivity activity, String params, com.a.a.c callback) {
        // 顶部导航栏菜单
        WebViewActivity.runNow(new ResultMessageReporter(callback, params));
    }

    @Override
    public String getModuleName() {
        return "native";
    }

    public static String getJsonResult() {
        return jsonResult;
    }

    public static void setJsonResult(String jsonResult) {
        NativeModule.jsonResult = jsonResult;
    }

}
