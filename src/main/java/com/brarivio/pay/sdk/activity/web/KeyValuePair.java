/*
 * A mutable holder pairing one key string with one value string.
 */
package com.brarivio.pay.sdk.activity.web;

public final class KeyValuePair {

    public String key;
    public String value;

    public KeyValuePair(String k, String v) {
        key = k;
        value = v;
    }

}
