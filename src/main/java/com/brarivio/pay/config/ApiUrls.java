package com.brarivio.pay.config;

/**
 * Addresses of the older form-post calls used by the pending-order screens, under the app's base
 * address.
 */
public final class ApiUrls {
    /** 待处理订单列表 */
    public static final String pendOrderList = Config.getBaseUrl(1) + "/pendOrderList";
    /** 待处理订单详情 */
    public static final String PEND_ORDER_QUERY = Config.getBaseUrl(1) + "/pendOrderQuery";
}
