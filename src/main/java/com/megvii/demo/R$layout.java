/*
 * Layout resource identifiers passed to Activity.setContentView or LayoutInflater.inflate to build
 * a screen's view tree, whose children are then found through R$id.
 */
package com.megvii.demo;

public final class R$layout {
    public static final int activity_resutl =  2130903115;
    public static final int bankcardscan_layout =  2130903134;
    public static final int idcardscan_layout =  2130903195;
    public static final int liveness_detection_step =  2130903236;
    public static final int liveness_layout =  2130903237;
    public static final int title_layout =  2130903255;
}
