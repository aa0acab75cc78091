/*
 * Holds the string identifiers the SDK sends to name server operations, as public static fields
 * with no behavior. Two kinds appear. Path values are each the prefix OAPPMCA1/ followed by an
 * upper-case APP code and .dom. Request keys are mostly a lower-case app code followed by In.
 * HttpRequests passes request keys such as app4080005RequestKey to the BaseRequest constructor, so
 * the exact text of each field is what goes into that request.
 */
package com.brarivio.pay.sdk.constants;

/**
 * All fields are static but not final, so an assignment anywhere in the program changes the value
 * that every later reader, such as HttpRequests, sees.
 */
public final class ApiConstants {
    /**
     * The path fields are not in numeric order; for example pathApp4080500 and pathApp4080501 come
     * after the 409 group, so look them up by name rather than by position.
     */
    public static String pathApp4080030 = "OAPPMCA1/APP4080030.dom";
    public static String pathApp4080610 = "OAPPMCA1/APP4080610.dom";
    public static String pathApp4080720 = "OAPPMCA1/APP4080720.dom";
    public static String pathApp4080520 = "OAPPMCA1/APP4080520.dom";
    public static String pathApp4080420 = "OAPPMCA1/APP4080420.dom";
    public static String pathApp4080330 = "OAPPMCA1/APP4080330.dom";
    public static String pathApp4080710 = "OAPPMCA1/APP4080710.dom";
    public static String pathApp4080240 = "OAPPMCA1/APP4080240.dom";
    public static String pathApp4080510 = "OAPPMCA1/APP4080510.dom";
    public static String pathApp4080620 = "OAPPMCA1/APP4080620.dom";
    public static String pathApp4080090 = "OAPPMCA1/APP4080090.dom";
    public static String pathApp4080050 = "OAPPMCA1/APP4080050.dom";
    public static String pathApp4080310 = "OAPPMCA1/APP4080310.dom";
    public static String pathApp4080410 = "OAPPMCA1/APP4080410.dom";
    public static String pathApp4080230 = "OAPPMCA1/APP4080230.dom";
    public static String pathApp4080320 = "OAPPMCA1/APP4080320.dom";
    public static String pathApp4080700 = "OAPPMCA1/APP4080700.dom";
    public static String pathApp4080015 = "OAPPMCA1/APP4080015.dom";
    public static String pathApp4080580 = "OAPPMCA1/APP4080580.dom";
    public static String pathApp4080590 = "OAPPMCA1/APP4080590.dom";
    /**
     * The 409 series paths run in steps of ten from 4090010 to 4090070 with no gaps.
     */
    public static String pathApp4090010 = "OAPPMCA1/APP4090010.dom";
    public static String pathApp4090020 = "OAPPMCA1/APP4090020.dom";
    public static String pathApp4090030 = "OAPPMCA1/APP4090030.dom";
    public static String pathApp4090040 = "OAPPMCA1/APP4090040.dom";
    public static String pathApp4090050 = "OAPPMCA1/APP4090050.dom";
    public static String pathApp4090060 = "OAPPMCA1/APP4090060.dom";
    public static String pathApp4090070 = "OAPPMCA1/APP4090070.dom";
    public static String pathApp4080500 = "OAPPMCA1/APP4080500.dom";
    public static String pathApp4080501 = "OAPPMCA1/APP4080501.dom";
    /**
     * Request keys start here; the field name drops the value's In suffix and adds RequestKey,
     * e.g. app4080202RequestKey holds app4080202In.
     */
    public static String app4080202RequestKey = "app4080202In";
    /**
     * These three keys carry a word-based value instead of an app code, but their values still end
     * in In, e.g. saveOrdAndUpdateWdIn.
     */
    public static String urmtSalwdByUserNoRequestKey = "getUrmtSalwdByUserNoIn";
    public static String saveOrdAndUpdateWdRequestKey = "saveOrdAndUpdateWdIn";
    public static String saveOrdAndUpdateBonwdRequestKey = "saveOrdAndUpdateBonwdIn";
    public static String app4080001RequestKey = "app4080001In";
    public static String app4080620RequestKey = "app4080620In";
    public static String app4080010RequestKey = "app4080010In";
    public static String app4080050RequestKey = "app4080050In";
    public static String app4080090RequestKey = "app4080090In";
    public static String app4080075RequestKey = "app4080075In";
    public static String app4080070RequestKey = "app4080070In";
    public static String app4080080RequestKey = "app4080080In";
    public static String app4080051RequestKey = "app4080051In";
    public static String app4080091RequestKey = "app4080091In";
    public static String app4080630RequestKey = "app4080630In";
    public static String app4080120RequestKey = "app4080120In";
    public static String app4080006RequestKey = "app4080006In";
    public static String app4080005RequestKey = "app4080005In";
    /**
     * Holds the same text as app4080630RequestKey, so requests built from either field carry an
     * identical key; HttpRequests.requestApp4080630 reads this one.
     */
    public static String app4080630AltRequestKey = "app4080630In";
    public static String app4080002RequestKey = "app4080002In";
    public static String app4080040RequestKey = "app4080040In";
    public static String app4070010RequestKey = "app4070010In";
    public static String app4070020RequestKey = "app4070020In";
    public static String app4070030RequestKey = "app4070030In";
    public static String app4070040RequestKey = "app4070040In";
    public static String app4070050RequestKey = "app4070050In";
    public static String app4080016RequestKey = "app4080016In";
    public static String app4080012RequestKey = "app4080012In";
    public static String app4080013RequestKey = "app4080013In";
    /**
     * Unlike its neighbours this holds the upper-case code itself with no In suffix; the matching
     * request key is app4120093RequestKey below.
     */
    public static String app4120093Code = "APP4120093";
    public static String app4090261RequestKey = "app4090261In";
    public static String app4080030RequestKey = "app4080030In";
    public static String app4080020RequestKey = "app4080020In";
    public static String app4080212RequestKey = "app4080212In";
    public static String app4080201RequestKey = "app4080201In";
    public static String app4080250RequestKey = "app4080250In";
    public static String app4090010RequestKey = "app4090010In";
    public static String app4120093RequestKey = "app4120093In";
    public static String app4080213RequestKey = "app4080213In";
    public static String app4080214RequestKey = "app4080214In";
    public static String app4080631RequestKey = "app4080631In";
    public static String app4080680RequestKey = "app4080680In";
    public static String app4080681RequestKey = "app4080681In";
    public static String app4080660RequestKey = "app4080660In";
    public static String app4080671RequestKey = "app4080671In";
    public static String app4080670RequestKey = "app4080670In";
    /**
     * Holds the same text as app4080012RequestKey, so changing one field without the other makes
     * the two disagree.
     */
    public static String app4080012AltRequestKey = "app4080012In";
    public static String app4080301RequestKey = "app4080301In";
    public static String app4080300RequestKey = "app4080300In";
    public static String app4080690RequestKey = "app4080690In";
    public static String app4080960RequestKey = "app4080960In";
    public static String app4080310RequestKey = "app4080310In";
    public static String app4080220RequestKey = "app4080220In";
    public static String app4080501RequestKey = "app4080501In";
    public static String app4080500RequestKey = "app4080500In";
    public static String app4090020RequestKey = "app4090020In";
    public static String app4090030RequestKey = "app4090030In";
    public static String app4090040RequestKey = "app4090040In";
    public static String app4090050RequestKey = "app4090050In";
    public static String app4090070RequestKey = "app4090070In";
    public static String app4090260RequestKey = "app4090260In";
    public static String app4080015RequestKey = "app4080015In";
    /**
     * These two keys use an sdk prefix instead of app, and the value carries that prefix too.
     */
    public static String sdk4090280RequestKey = "sdk4090280In";
    public static String sdk4090320RequestKey = "sdk4090320In";
    public static String app4120010RequestKey = "app4120010In";
    public static String app4080092RequestKey = "app4080092In";
    public static String app4080017RequestKey = "app4080017In";
}
