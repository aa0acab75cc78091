/*
 * Serializable holder for an account's name and number plus a selected flag. The two-argument
 * constructor starts the flag at false, and the flag is the only field with a setter; the
 * no-argument constructor leaves name and number null.
 */
package com.brarivio.pay.sdk.entity;

import java.io.Serializable;

public class Account implements Serializable {
    private String name;
    private String number;
    private boolean selected;

    public Account() {
    }

    public Account(String bankName, String bankAccount) {
        this.name = bankName;
        this.number = bankAccount;
        this.selected = false;
    }

    public final String getName() {
        return name;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final String getNumber() {
        return number;
    }

    public final boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        // Labels the name and number as USR_NM and USR_NO in the output.
        return "Account{" +
                "USR_NM='" + name + '\'' +
                ", USR_NO='" + number + '\'' +
                ", isSelected=" + selected +
                '}';
    }


}
