/*
 * Lists drawable resource identifiers that code hands to Resources.getDrawable,
 * ImageView.setImageResource or View.setBackgroundResource. The twenty liveness_ entries run
 * consecutively from 2130837876 to 2130837895, yet each is still a separate image and should be
 * named directly rather than reached by offset.
 */
package com.megvii.demo;

public final class R$drawable {
    public static final int bg_gradual_change =  2130837596;
    public static final int bg_nothing =  2130837599;
    public static final int bg_return_p =  2130837602;
    public static final int bg_return_select =  2130837603;
    public static final int btn_backselect =  2130837610;
    public static final int btn_n =  2130837662;
    public static final int btn_p =  2130837664;
    /**
     * Same name as R$color.dialog_background but a different resource type; passing this id to
     * getColor, or the color id to getDrawable, looks up the wrong kind of resource.
     */
    public static final int dialog_background =  2130838118;
    public static final int edit_back =  2130837718;
    /**
     * gray and red are drawables here; R$color has no fields with these exact names, only variants
     * such as gray33 or red00.
     */
    public static final int gray =  2130838117;
    public static final int ic_launcher =  2130837754;
    public static final int liveness_eye =  2130837876;
    public static final int liveness_eye_open_closed =  2130837877;
    public static final int liveness_faceppinside =  2130837878;
    public static final int liveness_head =  2130837879;
    public static final int liveness_head_down =  2130837880;
    public static final int liveness_head_left =  2130837881;
    public static final int liveness_head_pitch =  2130837882;
    public static final int liveness_head_right =  2130837883;
    public static final int liveness_head_up =  2130837884;
    public static final int liveness_head_yaw =  2130837885;
    public static final int liveness_layout_bottom_tips =  2130837886;
    public static final int liveness_layout_camera_mask =  2130837887;
    public static final int liveness_layout_gradient_back =  2130837888;
    public static final int liveness_layout_head_mask =  2130837889;
    public static final int liveness_left =  2130837890;
    public static final int liveness_mouth =  2130837891;
    public static final int liveness_mouth_open_closed =  2130837892;
    public static final int liveness_phoneimage =  2130837893;
    public static final int liveness_right =  2130837894;
    public static final int liveness_surfacemask =  2130837895;
    public static final int loading_background =  2130837897;
    public static final int red =  2130838119;
    public static final int retunimage =  2130837925;
    public static final int selector_btn_long_green_card =  2130837932;
    public static final int shape_btn_long_normal =  2130837942;
}
