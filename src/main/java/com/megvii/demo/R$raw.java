/*
 * Identifiers of raw resources, read as unprocessed bytes through Resources.openRawResource, which
 * returns an InputStream the caller must close after reading.
 */
package com.megvii.demo;

public final class R$raw {
    public static final int bankcardmodel =  2131034112;
    public static final int meglive_eye_blink =  2131034114;
    public static final int meglive_failed =  2131034115;
    public static final int meglive_mouth_open =  2131034116;
    public static final int meglive_pitch_down =  2131034117;
    public static final int meglive_success =  2131034118;
    public static final int meglive_well_done =  2131034119;
    public static final int meglive_yaw =  2131034120;
    public static final int model =  2131034121;
    public static final int model_idcard =  2131034122;
}
