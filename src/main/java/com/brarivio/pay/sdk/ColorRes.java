/*
 * Holds the integer identifiers for named colour entries, one public static final int per name,
 * and nothing else: no methods, no instance state. Callers read a field by name and pass the
 * number on. Most fields are set in their declaration. Five are assigned in the static block at
 * the end, so those five behave differently at compile time and at class initialisation. The
 * numbers only identify entries, so code should compare them for equality and look them up by
 * field name, never compute them.
 */
package com.brarivio.pay.sdk;

/**
 * Each field with a constant initializer is a compile-time constant, so javac copies its number
 * into every class that reads it. If one of these values changes, callers that were already
 * compiled keep the old number until they are recompiled too.
 */
public final class ColorRes {
    /**
     * Every value in this class lies between 2131099648 (mobile_bg) and 2131099928
     * (brarivio_new_style). The fields are ordered by name, not by number, so fields next to each
     * other in the file rarely hold neighbouring values.
     */
    public final static int aliceblue = 2131099808;
    /**
     * The brarivio_ fields sit between aliceblue and antiquewhite, so the listing is not strictly
     * alphabetical across the whole class. Search by name instead of relying on position.
     * brarivio_bg is 2131099669, one below brarivio_font_1.
     */
    public final static int brarivio_bg = 2131099669;
    /**
     * brarivio_bof_font_safe, brarivio_bof_read1 and brarivio_bof_read2 run 2131099700 to
     * 2131099702. The similarly named brarivio_bog_font_safe is 2131099689, eleven lower, so the
     * two spellings are unrelated numbers.
     */
    public final static int brarivio_bof_font_safe = 2131099700;
    public final static int brarivio_bof_read1 = 2131099701;
    public final static int brarivio_bof_read2 = 2131099702;
    public final static int brarivio_bog_font_safe = 2131099689;
    public final static int brarivio_fenge = 2131099677;
    /**
     * brarivio_font_1 to brarivio_font_7 step by one, from 2131099670 to 2131099676.
     */
    public final static int brarivio_font_1 = 2131099670;
    /**
     * brarivio_font_10 to brarivio_font_15 are 2131099681 to 2131099686, continuing one by one
     * from brarivio_font_9 (2131099680). They come before brarivio_font_2 only because the names
     * sort as text. Because of the skip at 8, brarivio_font_15 equals brarivio_font_1 plus 16, not
     * plus 14.
     */
    public final static int brarivio_font_10 = 2131099681;
    public final static int brarivio_font_11 = 2131099682;
    public final static int brarivio_font_12 = 2131099683;
    public final static int brarivio_font_13 = 2131099684;
    public final static int brarivio_font_14 = 2131099685;
    public final static int brarivio_font_15 = 2131099686;
    public final static int brarivio_font_2 = 2131099671;
    public final static int brarivio_font_3 = 2131099672;
    public final static int brarivio_font_4 = 2131099673;
    public final static int brarivio_font_5 = 2131099674;
    public final static int brarivio_font_6 = 2131099675;
    public final static int brarivio_font_7 = 2131099676;
    /**
     * Values in a family are not always consecutive. brarivio_font_7 is 2131099676, brarivio_fenge
     * takes 2131099677 and dialog_content takes 2131099678, so brarivio_font_8 is 2131099679.
     * Looking up a font by adding an offset to brarivio_font_1 would go wrong from 8 onward.
     */
    public final static int brarivio_font_8 = 2131099679;
    public final static int brarivio_font_9 = 2131099680;
    /**
     * brarivio_new_style is the upper bound of the class at 2131099928, far above the other
     * brarivio_ values, which stop at 2131099702.
     */
    public final static int brarivio_new_style = 2131099928;
    public final static int antiquewhite = 2131099798;
    public final static int aqua = 2131099894;
    public final static int aquamarine = 2131099863;
    public final static int azure = 2131099806;
    public final static int beige = 2131099803;
    public final static int bg_cancel = 2131099666;
    public final static int bg_fail = 2131099665;
    public final static int bg_fif_black = 2131099668;
    public final static int bg_item = 2131099667;
    public final static int bg_light = 2131099656;
    public final static int bg_succeed = 2131099664;
    public final static int bisque = 2131099778;
    public final static int black = 2131099909;
    public final static int black_sheer_cc = 2131099923;
    public final static int blanchedalmond = 2131099776;
    public final static int blue = 2131099905;
    public final static int blueviolet = 2131099855;
    public final static int brown = 2131099844;
    public final static int btn_orange = 2131099927;
    /**
     * btn_text_normal has no initializer, so it is a blank final that the static block sets to
     * 2131099707. It is not a constant variable: it cannot serve as a switch case label or an
     * annotation value, and each read fetches the field at run time.
     */
    public final static int btn_text_normal;
    public final static int btn_unable_background = 2131099696;
    /**
     * btn_unable_text is a blank final like btn_text_normal and gets 2131099697 in the static
     * block. btn_unable_background, two lines up, is 2131099696.
     */
    public final static int btn_unable_text;
    public final static int btn_unclick = 2131099708;
    public final static int burlywood = 2131099816;
    public final static int cadetblue = 2131099877;
    public final static int chartreuse = 2131099864;
    public final static int chocolate = 2131099827;
    public final static int color_464451 = 2131099722;
    public final static int color_a7a6af = 2131099721;
    public final static int color_cdf0f1 = 2131099760;
    public final static int color_ffd8d6 = 2131099761;
    /**
     * color_white is a blank final set to 2131099763 in the static block. It is a different number
     * from white (2131099764).
     */
    public final static int color_white;
    public final static int coral = 2131099787;
    public final static int cornflowerblue = 2131099876;
    public final static int cornsilk = 2131099771;
    public final static int crimson = 2131099819;
    public final static int cyan = 2131099895;
    public final static int cyan_green = 2131099755;
    public final static int darkblue = 2131099907;
    public final static int darkcyan = 2131099901;
    public final static int darkgoldenrod = 2131099835;
    public final static int darkgray = 2131099842;
    public final static int darkgreen = 2131099904;
    /**
     * darkgray and darkgrey hold neighbouring but distinct numbers, 2131099842 and 2131099843.
     * Code that compares identifiers therefore treats the two spellings as different entries. The
     * same holds for darkslategray/darkslategrey, dimgray/dimgrey, lightgray/lightgrey,
     * lightslategray/lightslategrey and slategray/slategrey.
     */
    public final static int darkgrey = 2131099843;
    public final static int darkkhaki = 2131099832;
    public final static int darkmagenta = 2131099853;
    public final static int darkolivegreen = 2131099878;
    public final static int darkorange = 2131099786;
    public final static int darkorchid = 2131099846;
    public final static int darkred = 2131099854;
    public final static int darksalmon = 2131099813;
    public final static int darkseagreen = 2131099851;
    public final static int darkslateblue = 2131099881;
    public final static int darkslategray = 2131099887;
    public final static int darkslategrey = 2131099888;
    public final static int darkturquoise = 2131099899;
    public final static int darkviolet = 2131099848;
    public final static int deeppink = 2131099791;
    public final static int deepskyblue = 2131099900;
    /**
     * dialog_background here is 2131099691. DrawableRes declares a field with the same name
     * holding 2130838118, so qualify it with the class name wherever both classes are in scope.
     */
    public final static int dialog_background = 2131099691;
    public final static int dialog_content = 2131099678;
    public final static int dimgray = 2131099873;
    public final static int dimgrey = 2131099874;
    public final static int dodgerblue = 2131099892;
    public final static int faile_red = 2131099914;
    public final static int firebrick = 2131099836;
    public final static int floralwhite = 2131099769;
    /**
     * font_1 to font_6 are contiguous, 2131099658 to 2131099663, so font_n equals font_1 plus n
     * minus 1 for n from 1 to 6. For example, font_4 is 2131099658 + 3 = 2131099661. This family
     * is separate from brarivio_font_1 (2131099670).
     */
    public final static int font_1 = 2131099658;
    public final static int font_2 = 2131099659;
    public final static int font_3 = 2131099660;
    public final static int font_4 = 2131099661;
    public final static int font_5 = 2131099662;
    public final static int font_6 = 2131099663;
    public final static int font_bg = 2131099912;
    /**
     * font_press (2131099650) and font_press2 (2131099925) share a stem but lie near opposite ends
     * of the range.
     */
    public final static int font_press = 2131099650;
    public final static int font_press2 = 2131099925;
    public final static int forestgreen = 2131099890;
    public final static int fuchsia = 2131099792;
    public final static int gainsboro = 2131099818;
    public final static int ghostwhite = 2131099800;
    public final static int gold = 2131099782;
    public final static int goldenrod = 2131099821;
    /**
     * gray is a blank final set to 2131099858 in the static block, one below grey (2131099859).
     * DrawableRes also has a gray field with an unrelated value.
     */
    public final static int gray;
    /**
     * The gray33, gray99, gray9F, gray4E group runs 2131099703 to 2131099706 in that order, which
     * differs from the order the names appear here.
     */
    public final static int gray33 = 2131099703;
    public final static int gray4E = 2131099706;
    public final static int gray99 = 2131099704;
    public final static int gray9F = 2131099705;
    public final static int grayC2 = 2131099713;
    public final static int gray_e8eaeb = 2131099753;
    public final static int gray_light = 2131099652;
    public final static int gray_line = 2131099690;
    public final static int green = 2131099903;
    public final static int green_03868e = 2131099758;
    public final static int green_9be2e4 = 2131099757;
    public final static int greenyellow = 2131099840;
    public final static int grey = 2131099859;
    public final static int header_black = 2131099910;
    public final static int honeydew = 2131099807;
    public final static int hotpink = 2131099788;
    public final static int indianred = 2131099829;
    public final static int indigo = 2131099879;
    public final static int ivory = 2131099765;
    public final static int khaki = 2131099809;
    public final static int lavender = 2131099814;
    public final static int lavenderblush = 2131099774;
    public final static int lawngreen = 2131099865;
    public final static int lemonchiffon = 2131099770;
    /**
     * light_blue is a blank final set to 2131099709 in the static block. It is unrelated to
     * lightblue (2131099841), which is a separate field and a compile-time constant.
     */
    public final static int light_blue;
    public final static int lightblue = 2131099841;
    public final static int lightcoral = 2131099810;
    public final static int lightcyan = 2131099815;
    public final static int lightgoldenrodyellow = 2131099796;
    public final static int lightgray = 2131099824;
    public final static int lightgreen = 2131099850;
    public final static int lightgrey = 2131099825;
    public final static int lightpink = 2131099783;
    public final static int lightsalmon = 2131099785;
    public final static int lightseagreen = 2131099891;
    public final static int lightskyblue = 2131099856;
    public final static int lightslategray = 2131099867;
    public final static int lightslategrey = 2131099868;
    public final static int lightsteelblue = 2131099838;
    public final static int lightyellow = 2131099766;
    public final static int lime = 2131099897;
    public final static int limegreen = 2131099886;
    public final static int linen = 2131099797;
    public final static int list_bg = 2131099918;
    public final static int list_detail_bg = 2131099916;
    public final static int list_font_bg = 2131099917;
    public final static int list_title_bg = 2131099915;
    public final static int magenta = 2131099793;
    public final static int maroon = 2131099862;
    public final static int mediumaquamarine = 2131099875;
    public final static int mediumblue = 2131099906;
    public final static int mediumorchid = 2131099834;
    public final static int mediumpurple = 2131099849;
    public final static int mediumseagreen = 2131099885;
    public final static int mediumslateblue = 2131099866;
    public final static int mediumspringgreen = 2131099898;
    public final static int mediumturquoise = 2131099880;
    public final static int mediumvioletred = 2131099830;
    public final static int midnightblue = 2131099893;
    public final static int mintcream = 2131099801;
    public final static int mise = 2131099772;
    public final static int mistyrose = 2131099777;
    /**
     * mobile_bg is the lowest value in the class. The mobile_ family spans 2131099648 to
     * 2131099655, with font_press (2131099650) and gray_light (2131099652) placed between its
     * members.
     */
    public final static int mobile_bg = 2131099648;
    public final static int mobile_bg2 = 2131099653;
    public final static int mobile_font = 2131099655;
    public final static int mobile_gray = 2131099651;
    public final static int mobile_gray_deep = 2131099649;
    public final static int mobile_select_bg = 2131099654;
    public final static int moccasin = 2131099779;
    public final static int navajowhite = 2131099780;
    public final static int navy = 2131099908;
    public final static int oldlace = 2131099795;
    public final static int olive = 2131099860;
    public final static int olivedrab = 2131099871;
    public final static int orange = 2131099784;
    /**
     * The orange0 suffixes do not follow number order. orange0f is 2131099711, orange0E is
     * 2131099712, orange0A is 2131099714 and orange0B is 2131099717. The lowercase f is part of
     * the identifier and must be written as it stands.
     */
    public final static int orange0A = 2131099714;
    public final static int orange0B = 2131099717;
    public final static int orange0E = 2131099712;
    public final static int orange0f = 2131099711;
    public final static int orangered = 2131099790;
    public final static int orchid = 2131099822;
    public final static int palegoldenrod = 2131099811;
    public final static int palegreen = 2131099847;
    public final static int paleturquoise = 2131099839;
    public final static int palevioletred = 2131099820;
    public final static int papayawhip = 2131099775;
    public final static int peachpuff = 2131099781;
    public final static int peru = 2131099828;
    public final static int pink = 2131099743;
    public final static int plum = 2131099817;
    public final static int possible_result_points = 2131099922;
    public final static int powderblue = 2131099837;
    public final static int procotol_background = 2131099693;
    public final static int purple = 2131099861;
    public final static int ratio_bg_press = 2131099926;
    public final static int ratio_text_normal = 2131099688;
    public final static int ratio_text_press = 2131099687;
    public final static int read_only_color = 2131099762;
    public final static int red = 2131099794;
    public final static int red00 = 2131099710;
    public final static int red_fe5858 = 2131099759;
    public final static int result_view = 2131099920;
    public final static int rosybrown = 2131099833;
    public final static int royalblue = 2131099883;
    public final static int saddlebrown = 2131099852;
    public final static int salmon = 2131099799;
    public final static int sandybrown = 2131099805;
    public final static int seagreen = 2131099889;
    public final static int seashell = 2131099773;
    public final static int sienna = 2131099845;
    public final static int silver = 2131099831;
    public final static int skyblue = 2131099857;
    public final static int slateblue = 2131099872;
    public final static int slategray = 2131099869;
    public final static int slategrey = 2131099870;
    public final static int snow = 2131099768;
    public final static int springgreen = 2131099896;
    public final static int steelblue = 2131099882;
    public final static int success_green = 2131099913;
    public final static int tan = 2131099826;
    public final static int teal = 2131099902;
    public final static int text_procotol_blue = 2131099695;
    public final static int text_procotol_gray = 2131099694;
    public final static int text_ps = 2131099698;
    public final static int text_ps_red = 2131099699;
    public final static int thistle = 2131099823;
    public final static int thtf_black = 2131099715;
    public final static int thtf_blue = 2131099911;
    public final static int thtf_gray = 2131099657;
    public final static int thtf_orange = 2131099716;
    public final static int tomato = 2131099789;
    public final static int transparent = 2131099919;
    public final static int transparent_black = 2131099924;
    public final static int turquoise = 2131099884;
    public final static int viewfinder_mask = 2131099921;
    public final static int violet = 2131099812;
    public final static int wheat = 2131099804;
    /**
     * white (2131099764) and color_white (2131099763) are separate entries one apart.
     */
    public final static int white = 2131099764;
    public final static int whitesmoke = 2131099802;
    public final static int yellow = 2131099767;

    static {
        // The static block runs once, when the class is initialised. That happens the first time
        // one of these five blank finals is read, because reading an inlined constant field does
        // not initialise the class. Each blank final must be assigned exactly once here, or the
        // class does not compile.
        btn_text_normal = 2131099707;
        btn_unable_text = 2131099697;
        color_white = 2131099763;
        gray = 2131099858;
        light_blue = 2131099709;
    }
}
