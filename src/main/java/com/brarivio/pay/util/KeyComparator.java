/*
 * Orders contacts by sortKey, with "@" before every other key and "#" after every other key.
 */
package com.brarivio.pay.util;

import com.brarivio.pay.entity.ContactEntity;

import java.util.Comparator;

/**
 * Raw comparator. Both arguments must be ContactEntity objects with a non-null sortKey.
 */
public final class KeyComparator implements Comparator {
    /**
     * 重写Compare方法
     */
    @Override
    public final int compare(Object obj1, Object obj2) {
        ContactEntity contact1 = (ContactEntity) obj1;
        ContactEntity contact2 = (ContactEntity) obj2;
        if (contact1.sortKey.equals(contact2.sortKey)) {
            return 0;
        } else if (contact1.sortKey.equals("@") || contact2.sortKey.equals("#")) {
            return -1;
        } else if (contact1.sortKey.equals("#") || contact2.sortKey.equals("@")) {
            return 1;
        } else {
            // Other keys compare as plain strings, so "A" precedes "B"; "@" against "#" gives -1
            // in the second branch, and "#" against "@" gives 1 in the third.
            return contact1.sortKey.compareTo(contact2.sortKey);
        }
    }
}
