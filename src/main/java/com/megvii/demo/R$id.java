/*
 * Holds view identifiers that activities pass to findViewById after inflating a layout; the call
 * returns null when the current view tree has no view with that id, so an id from another screen's
 * group fails silently until the result is used. Prefixes group the ids by screen:
 * bankcardscan_layout_, idcardscan_layout_, liveness_layout_, detection_step_ and result_ or
 * resutl_.
 */
package com.megvii.demo;

public final class R$id {
    /**
     * Differs from R$string.action_settings (2131165190); this one names a view or menu item, the
     * string one names text.
     */
    public static final int action_settings =  2131362783;
    /**
     * Written with a double underscore, unlike idcardscan_layout_indicator; lookups must use the
     * name exactly as declared.
     */
    public static final int bankcardscan_layout__indicator =  2131362361;
    public static final int bankcardscan_layout_debuge =  2131362364;
    public static final int bankcardscan_layout_fps =  2131362363;
    public static final int bankcardscan_layout_image =  2131362365;
    public static final int bankcardscan_layout_image2 =  2131362366;
    public static final int bankcardscan_layout_numText =  2131362367;
    public static final int bankcardscan_layout_pointText =  2131362368;
    public static final int bankcardscan_layout_surface =  2131362360;
    public static final int bankcardscan_layout_titleRel =  2131362362;
    public static final int detection_step_image =  2131362554;
    public static final int detection_step_linear =  2131362552;
    public static final int detection_step_name =  2131362553;
    public static final int detection_step_timeout =  2131362564;
    public static final int detection_step_timeoutLinear =  2131362563;
    public static final int idcardscan_layout_error_type =  2131362479;
    public static final int idcardscan_layout_fps =  2131362478;
    public static final int idcardscan_layout_indicator =  2131362477;
    public static final int idcardscan_layout_surface =  2131362476;
    public static final int idcardscan_layout_topTitle =  2131362480;
    public static final int liveness_layout_bottom_tips_head =  2131362561;
    public static final int liveness_layout_facemask =  2131362557;
    public static final int liveness_layout_first_layout =  2131362559;
    public static final int liveness_layout_head_mask =  2131362558;
    public static final int liveness_layout_progressbar =  2131362565;
    public static final int liveness_layout_promptText =  2131362562;
    public static final int liveness_layout_rootRel =  2131362555;
    public static final int liveness_layout_second_layout =  2131362560;
    public static final int liveness_layout_textureview =  2131362556;
    public static final int main_pos_layout =  2131362551;
    public static final int result_bankcard_confidencetext =  2131362280;
    public static final int result_bankcard_editText =  2131362278;
    public static final int result_bankcard_image =  2131362277;
    public static final int result_bankcard_text_one =  2131362279;
    public static final int result_bankcard_titleText =  2131362276;
    public static final int result_layout_sureBtn =  2131362281;
    /**
     * resutl_ and result_ ids exist side by side, and each must be referenced with its own
     * spelling.
     */
    public static final int resutl_layout_rootRel =  2131362274;
    public static final int resutl_layout_title =  2131362627;
    public static final int resutl_layout_titleRel =  2131362275;
    public static final int title_layout_returnRel =  2131362626;
}
