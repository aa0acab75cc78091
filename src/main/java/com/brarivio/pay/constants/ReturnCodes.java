package com.brarivio.pay.constants;

/**
 * Server result codes (RSP_CD), compared as strings. The values are those of
 * sdk/constants/ResultCodes, which spells the URM and MCA names codeUrm.../codeMca....
 */
public final class ReturnCodes {
    public static final String code000000 = "000000";
    public static final String code900002 = "900002";
    public static final String code900008 = "900008";
    public static final String code900012 = "900012";
    public static final String codeMCA00000 = "MCA00000";
    public static final String codeURM00001 = "URM00001";
    /** The password check has locked the account: the user must log in again. */
    public static final String codeNeedRelogin = codeURM00001;
    public static final String codeURM20047 = "URM20047";
    public static final String codeURM20050 = "URM20050";
    public static final String codeURM20051 = "URM20051";
    public static final String codeURM20052 = "URM20052";
    public static final String codeURM20056 = "URM20056";
    public static final String codeURM20534 = "URM20534";
    public static final String codeURM20535 = "URM20535";
}
