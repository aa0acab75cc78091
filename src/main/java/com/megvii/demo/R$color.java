/*
 * Maps each color resource name to an int identifier that code passes to Resources.getColor or
 * ContextCompat.getColor to get the actual ARGB value; the identifier itself is not a color. Every
 * field is a static final int set from a constant, so Java copies the value into each class that
 * reads it, and a changed value only takes effect once those classes are rebuilt. Being constants,
 * the fields also work as switch case labels.
 */
package com.megvii.demo;

public final class R$color {
    /**
     * Each brarivio_ entry is a separate resource and must be referenced by its own name rather
     * than derived from a neighbour.
     */
    public static final int brarivio_bg =  2131099669;
    public static final int brarivio_bof_font_safe =  2131099700;
    public static final int brarivio_bof_read1 =  2131099701;
    public static final int brarivio_bof_read2 =  2131099702;
    public static final int brarivio_bog_font_safe =  2131099689;
    public static final int brarivio_fenge =  2131099677;
    /**
     * Font numbers do not follow identifier order: brarivio_font_1 plus 7 gives 2131099677, which
     * is brarivio_fenge, not brarivio_font_8 (2131099679), so offsets from one entry cannot reach
     * another.
     */
    public static final int brarivio_font_1 =  2131099670;
    public static final int brarivio_font_10 =  2131099681;
    public static final int brarivio_font_11 =  2131099682;
    public static final int brarivio_font_12 =  2131099683;
    public static final int brarivio_font_13 =  2131099684;
    public static final int brarivio_font_14 =  2131099685;
    public static final int brarivio_font_15 =  2131099686;
    public static final int brarivio_font_2 =  2131099671;
    public static final int brarivio_font_3 =  2131099672;
    public static final int brarivio_font_4 =  2131099673;
    public static final int brarivio_font_5 =  2131099674;
    public static final int brarivio_font_6 =  2131099675;
    public static final int brarivio_font_7 =  2131099676;
    public static final int brarivio_font_8 =  2131099679;
    public static final int brarivio_font_9 =  2131099680;
    /**
     * Passing one of these ids straight to a method that expects a color, such as
     * TextView.setTextColor(int), uses the id's bits as the color instead of the resource's value;
     * resolve it with getColor first.
     */
    public static final int bg_cancel =  2131099666;
    public static final int bg_fail =  2131099665;
    public static final int bg_fif_black =  2131099668;
    public static final int bg_item =  2131099667;
    public static final int bg_light =  2131099656;
    public static final int bg_succeed =  2131099664;
    public static final int btn_text_normal =  2131099707;
    public static final int btn_unable_background =  2131099696;
    public static final int btn_unable_text =  2131099697;
    public static final int btn_unclick =  2131099708;
    /**
     * Names that look like hex codes are only labels; the color actually returned comes from the
     * resource, so reading it through getColor is how to learn the value.
     */
    public static final int color_03b6ba =  2131099733;
    public static final int color_1dc5c8 =  2131099728;
    public static final int color_26f9f2 =  2131099726;
    public static final int color_28BDCD =  2131099738;
    public static final int color_464451 =  2131099722;
    public static final int color_494949 =  2131099723;
    public static final int color_666472 =  2131099742;
    public static final int color_92deef =  2131099737;
    public static final int color_C8EAFC =  2131099740;
    public static final int color_FBB0B1 =  2131099739;
    public static final int color_a1a1a1 =  2131099741;
    public static final int color_a7a6af =  2131099721;
    public static final int color_bbbac3 =  2131099725;
    public static final int color_bfbec8 =  2131099724;
    public static final int color_c5eefe =  2131099736;
    public static final int color_c9c3ec =  2131099735;
    public static final int color_cdf0f1 =  2131099760;
    public static final int color_d1e7ea =  2131099730;
    public static final int color_e5e5e5 =  2131099727;
    public static final int color_f4f4f4 =  2131099732;
    public static final int color_fcfcfc =  2131099731;
    public static final int color_fed4fe =  2131099734;
    public static final int color_ff5859 =  2131099729;
    public static final int color_ffd8d6 =  2131099761;
    public static final int cyan_green =  2131099755;
    /**
     * Shares its name with R$drawable.dialog_background but holds a different identifier,
     * 2131099691 against 2130838118; the class referenced decides which resource type is looked
     * up.
     */
    public static final int dialog_background =  2131099691;
    public static final int dialog_background_new =  2131099692;
    public static final int dialog_content =  2131099678;
    /**
     * font_1 to font_6 are separate from brarivio_font_1 to brarivio_font_6 and carry different
     * identifiers, for example 2131099658 against 2131099670.
     */
    public static final int font_1 =  2131099658;
    public static final int font_2 =  2131099659;
    public static final int font_3 =  2131099660;
    public static final int font_4 =  2131099661;
    public static final int font_5 =  2131099662;
    public static final int font_6 =  2131099663;
    public static final int font_press =  2131099650;
    public static final int gradual_end =  2131099720;
    public static final int gray33 =  2131099703;
    public static final int gray4E =  2131099706;
    public static final int gray99 =  2131099704;
    public static final int gray9F =  2131099705;
    public static final int grayC2 =  2131099713;
    public static final int gray_9593a3 =  2131099754;
    public static final int gray_dddddd =  2131099751;
    public static final int gray_e8eaeb =  2131099753;
    public static final int gray_eeeeee =  2131099752;
    public static final int gray_light =  2131099652;
    public static final int gray_line =  2131099690;
    public static final int green_03868e =  2131099758;
    public static final int green_22d0ad =  2131099756;
    public static final int green_34B2AA =  2131099749;
    /**
     * Each _trans entry is its own resource: green_34B2AA_trans is 2131099746 while green_34B2AA
     * is 2131099749, so a plain entry and its _trans partner sit three apart, not side by side,
     * and cannot be swapped by arithmetic.
     */
    public static final int green_34B2AA_trans =  2131099746;
    public static final int green_4AD6A4 =  2131099750;
    public static final int green_4AD6A4_trans =  2131099747;
    public static final int green_9be2e4 =  2131099757;
    public static final int light_blue =  2131099709;
    public static final int main_style =  2131099719;
    public static final int mobile_bg =  2131099648;
    public static final int mobile_bg2 =  2131099653;
    public static final int mobile_font =  2131099655;
    public static final int mobile_gray =  2131099651;
    public static final int mobile_gray_deep =  2131099649;
    public static final int mobile_select_bg =  2131099654;
    public static final int orange0A =  2131099714;
    public static final int orange0B =  2131099717;
    public static final int orange0E =  2131099712;
    public static final int orange0f =  2131099711;
    public static final int pink =  2131099743;
    public static final int pink_trans =  2131099744;
    public static final int procotol_background =  2131099693;
    /**
     * In this pair the press entry has the lower identifier, 2131099687 against 2131099688, so
     * field order here does not match numeric order.
     */
    public static final int ratio_text_normal =  2131099688;
    public static final int ratio_text_press =  2131099687;
    public static final int red00 =  2131099710;
    public static final int red_fe5858 =  2131099759;
    public static final int text_procotol_blue =  2131099695;
    public static final int text_procotol_gray =  2131099694;
    public static final int text_ps =  2131099698;
    public static final int text_ps_red =  2131099699;
    public static final int thtf_black =  2131099715;
    public static final int thtf_gray =  2131099657;
    public static final int thtf_orange =  2131099716;
    public static final int title_img_select =  2131099718;
    public static final int yellow_F4C13C =  2131099748;
    public static final int yellow_F4C13C_trans =  2131099745;
}
