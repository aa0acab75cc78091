/*
 * Groups attribute ids for AutoRatioImageView; each index constant gives an attribute's position
 * in that array.
 */
package com.megvii.demo;

public final class R$styleable {
    public static final int[] AutoRatioImageView = { 2130771980, 2130771981 };

    /**
     * obtainStyledAttributes(attrs, AutoRatioImageView) returns values in array order, so index 1
     * reads R$attr.prefer (2130771981) and index 0 reads R$attr.ratio (2130771980).
     */
    public static final int AutoRatioImageView_prefer =  1;

    public static final int AutoRatioImageView_ratio =  0;
}
