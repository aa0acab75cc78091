/*
 * Attribute identifiers; both values reappear in R$styleable.AutoRatioImageView, ratio first and
 * prefer second.
 */
package com.megvii.demo;

public final class R$attr {
    public static final int prefer = 2130771981;
    public static final int ratio = 2130771980;
}
