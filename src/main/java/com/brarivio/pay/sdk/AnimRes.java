/*
 * Holds integer identifiers for the animation resources used by the payment screens, as fixed
 * compile-time constants.
 */
package com.brarivio.pay.sdk;

public final class AnimRes {
    public static final int bfbpay_anim_loading = 2130968577;
    public static final int bfbpay_custom_item_anim = 2130968578;
    public static final int bfbpay_decelerate_quint = 2130968579;
    public static final int bfbpay_delete_card_dialog_in_anim = 2130968580;
    public static final int bfbpay_delete_card_dialog_out_anim = 2130968581;
    public static final int bfbpay_gif_success = 2130968582;
}
