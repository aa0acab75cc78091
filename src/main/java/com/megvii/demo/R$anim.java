/*
 * Holds Android resource identifiers for two animations, loaded by id with
 * AnimationUtils.loadAnimation.
 */
package com.megvii.demo;

public final class R$anim {
    public static final int liveness_leftout = 2130968597;
    public static final int liveness_rightin = 2130968598;
}
