/*
 * Dimension resource identifiers, resolved to pixels through Resources.getDimensionPixelSize or
 * getDimension.
 */
package com.megvii.demo;

public final class R$dimen {
    public static final int activity_horizontal_margin =  2131427328;
    public static final int activity_vertical_margin =  2131427329;
    public static final int title_hight =  2131427343;
}
