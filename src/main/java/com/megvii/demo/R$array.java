/*
 * Identifiers of two array resources, read through Resources by id.
 */
package com.megvii.demo;

public final class R$array {
    public static final int detect_result = 2131296261;
    public static final int detect_type = 2131296260;
}
