/*
 * Holds server result codes as public static, non-final strings, some letter-prefixed (PWM, MCA or
 * URM plus five digits) and some purely six digits.
 */
package com.brarivio.pay.sdk.constants;

/**
 * 服务端返回码
 */
public final class ResultCodes {
    public static String codePwm26002 = "PWM26002";

    public static String codeMca00000 = "MCA00000";

    public static String codeMca00013 = "MCA00013";

    public static String codeUrm20050 = "URM20050";

    public static String codeUrm20051 = "URM20051";

    public static String codeUrm20052 = "URM20052";

    public static String codeUrm21115 = "URM21115";

    public static String codeUrm20047 = "URM20047";

    public static String codeUrm00001 = "URM00001";

    public static String code900008 = "900008";


    /**
     * Kept as a String so the leading zeros survive; as an int it would collapse to 0.
     */
    public static String code000000 = "000000";

    public static String code900002 = "900002";

    public static String code900012 = "900012";

    public static String codeUrm20056 = "URM20056";

    public static String codeUrm20535 = "URM20535";

    public static String codeUrm20534 = "URM20534";
}
