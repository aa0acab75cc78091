package com.brarivio.pay.entity;

import java.util.Map;

/**
 * One pending order as the list answer gives it: ORDNO, MERC_ID, CREDT, MERC_NM, TXNAMT.
 */
public final class PendOrder {
    private final Map<String, Object> fields;

    public PendOrder(Map<String, Object> fields) {
        this.fields = fields;
    }

    /**
     * The value as text, or "" when the key is absent.
     */
    public String get(String key) {
        Object value = fields.get(key);
        return value == null ? "" : value.toString();
    }
}
