/*
 * Holds the integer identifiers for named drawable entries as public static final int fields, with
 * no methods or instance state. Most values are set in their declarations. Six blank finals get
 * theirs in the static block, which fills the gaps in an otherwise unbroken run of numbers.
 * Callers read a field by name. Values span 2130837521 (bfbpay_back_btn_n) to 2130838118
 * (dialog_background).
 */
package com.brarivio.pay.sdk;

public final class DrawableRes {
    /**
     * Counting the static-block assignments, the bfbpay_ and bfpay_ fields form an unbroken run
     * from 2130837521 to 2130837578, one number per field in listing order.
     */
    public final static int bfbpay_back_btn_n = 2130837521;
    public final static int bfbpay_back_btn_s = 2130837522;
    public final static int bfbpay_ban_nor2x = 2130837523;
    public final static int bfbpay_ban_sel2x = 2130837524;
    /**
     * bfbpay_bank2_ic is a blank final set to 2130837525 in the static block, which fills the slot
     * between bfbpay_ban_sel2x (…524) and bfbpay_bar_dht (…526). Because it is not a constant
     * variable, it cannot be used as a case label.
     */
    public final static int bfbpay_bank2_ic;
    public final static int bfbpay_bar_dht = 2130837526;
    public final static int bfbpay_bg_button_cancel = 2130837527;
    public final static int bfbpay_bg_button_sure = 2130837528;
    public final static int bfbpay_bg_delete = 2130837529;
    public final static int bfbpay_bg_item_question_popup_window = 2130837530;
    public final static int bfbpay_bg_layout_white = 2130837531;
    public final static int bfbpay_bg_next_step = 2130837532;
    public final static int bfbpay_bg_payment_info = 2130837533;
    public final static int bfbpay_btn_back = 2130837534;
    public final static int bfbpay_btn_bof_way;
    public final static int bfbpay_btn_normal = 2130837536;
    public final static int bfbpay_btn_quxiao_nor = 2130837537;
    public final static int bfbpay_btn_sure = 2130837538;
    public final static int bfbpay_button_cfan_220px = 2130837539;
    public final static int bfbpay_button_cfan_dd220px = 2130837540;
    public final static int bfbpay_button_jt = 2130837541;
    public final static int bfbpay_button_qrk = 2130837542;
    public final static int bfbpay_button_sc_line_s = 2130837543;
    public final static int bfbpay_button_srk410px = 2130837544;
    public final static int bfbpay_button_srk660px = 2130837545;
    public final static int bfbpay_button_srkll660px = 2130837546;
    public final static int bfbpay_button_srzfmm_qr = 2130837547;
    public final static int bfbpay_button_srzfmm_qx = 2130837548;
    public final static int bfbpay_button_tjyhk = 2130837549;
    public final static int bfbpay_button_tjyhk_ = 2130837550;
    public final static int bfbpay_button_yhk_line = 2130837551;
    public final static int bfbpay_corners_bg_psw = 2130837552;
    public final static int bfbpay_del_icon_normal = 2130837553;
    public final static int bfbpay_ic_launcher = 2130837554;
    public final static int bfbpay_icon_right_hook = 2130837555;
    public final static int bfbpay_img_code_fail;
    public final static int bfbpay_img_findpwd_card = 2130837557;
    public final static int bfbpay_img_findpwd_code = 2130837558;
    public final static int bfbpay_img_findpwd_id = 2130837559;
    public final static int bfbpay_img_findpwd_nm = 2130837560;
    public final static int bfbpay_img_findpwd_q = 2130837561;
    public final static int bfbpay_img_findpwd_question = 2130837562;
    public final static int bfbpay_layer_srzfmm660px = 2130837563;
    public final static int bfbpay_layer_xgmmcg660px = 2130837564;
    public final static int bfbpay_layer_yhklx660px = 2130837565;
    public final static int bfbpay_load_ic = 2130837566;
    public final static int bfbpay_rb_radio_checked = 2130837567;
    public final static int bfbpay_rb_radio_normal = 2130837568;
    public final static int bfbpay_selector_radio_button = 2130837569;
    /**
     * bfbpay_shape_btn_click and bfbpay_shape_btn_unclick are blank finals that receive 2130837570
     * and 2130837571 in the static block.
     */
    public final static int bfbpay_shape_btn_click;
    public final static int bfbpay_shape_btn_unclick;
    public final static int bfbpay_shape_dialog = 2130837572;
    public final static int bfbpay_shape_white;
    public final static int bfbpay_shape_white_select = 2130837574;
    public final static int bfbpay_shape_white_withstatus = 2130837575;
    public final static int bfbpay_to_bottom2 = 2130837576;
    /**
     * The bfpay_ spelling continues the same sequence at 2130837577 and 2130837578, right after
     * bfbpay_to_bottom2.
     */
    public final static int bfpay_selector_btn_long_green = 2130837577;
    public final static int bfpay_shape_btn_long_normal = 2130837578;
    public final static int bg_gradual_change = 2130837596;
    public final static int dialog_background = 2130838118;
    /**
     * gif00 to gif13 are consecutive, 2130837721 to 2130837734, so frame i equals gif00 plus i for
     * i from 0 to 13. For example, gif07 is 2130837721 + 7 = 2130837728. An index of 14 gives
     * 2130837735, which no field here holds.
     */
    public final static int gif00 = 2130837721;
    public final static int gif01 = 2130837722;
    public final static int gif02 = 2130837723;
    public final static int gif03 = 2130837724;
    public final static int gif04 = 2130837725;
    public final static int gif05 = 2130837726;
    public final static int gif06 = 2130837727;
    public final static int gif07 = 2130837728;
    public final static int gif08 = 2130837729;
    public final static int gif09 = 2130837730;
    public final static int gif10 = 2130837731;
    public final static int gif11 = 2130837732;
    public final static int gif12 = 2130837733;
    public final static int gif13 = 2130837734;
    /**
     * gray (2130838117) and dialog_background (2130838118) are the two highest values. ColorRes
     * has fields with both names but different numbers, so qualify them by class.
     */
    public final static int gray = 2130838117;
    public final static int ic_launcher = 2130837754;
    public final static int selector_btn_normal_main = 2130837933;
    public final static int selector_btn_normal_secondary = 2130837934;

    static {
        // The static block runs once, when the class is initialised. That is triggered by the
        // first read of one of these six blank finals, not by reading an inlined constant. Each
        // blank final must be assigned exactly once here.
        bfbpay_bank2_ic = 2130837525;
        bfbpay_btn_bof_way = 2130837535;
        bfbpay_img_code_fail = 2130837556;
        bfbpay_shape_btn_click = 2130837570;
        bfbpay_shape_btn_unclick = 2130837571;
        bfbpay_shape_white = 2130837573;
    }
}
