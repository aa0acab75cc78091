/*
 * String resource identifiers resolved with Context.getString or Resources.getString, which picks
 * the text for the device's current locale when translations exist. Each value is only an id, so
 * concatenating a field into text prints its digits, for example 2131166122, rather than the
 * message.
 */
package com.megvii.demo;

public final class R$string {
    /**
     * Shares its name with R$id.action_settings but not its value; this one resolves to text,
     * while the R$id one identifies a view.
     */
    public static final int action_settings =  2131165190;
    /**
     * app_name sits far below the rest, 2131165184 against 2131166107 and up, so the list cannot
     * be walked as one numeric range.
     */
    public static final int app_name =  2131165184;
    public static final int aufail =  2131166114;
    public static final int authok =  2131166113;
    public static final int blink_detection =  2131166118;
    public static final int facelost =  2131166111;
    public static final int hello_world =  2131166107;
    public static final int liveness_detection_failed =  2131166125;
    public static final int liveness_detection_failed_action_blend =  2131166127;
    public static final int liveness_detection_failed_not_video =  2131166128;
    public static final int liveness_detection_failed_timeout =  2131166126;
    public static final int loading_confirm =  2131166120;
    public static final int loading_text =  2131166119;
    public static final int mouth_detection =  2131166117;
    public static final int netowrk_parse_failed =  2131166121;
    public static final int network_error =  2131166122;
    public static final int novalidframe =  2131166129;
    public static final int pos_detection =  2131166116;
    public static final int steps =  2131166115;
    public static final int timeout =  2131166112;
    public static final int tipblink =  2131166109;
    public static final int tippose =  2131166110;
    public static final int tipsmouth =  2131166108;
    public static final int verify_error =  2131166123;
    public static final int verify_success =  2131166124;
}
