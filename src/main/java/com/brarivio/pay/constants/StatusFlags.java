package com.brarivio.pay.constants;

/**
 * Type flags the server sends and expects, as the SDK spells them out: "00" is the ID card as ID
 * type and the debit card as card type, "01" the credit card.
 */
public final class StatusFlags {
    /** ID type: ID card. */
    public static final String statusOk = "00";
    /** Card type: debit card. */
    public static final String statusOkAlt = "00";
    /** Bank-list card type of the banks that are open for binding. */
    public static final String StatusOK_STAT = "00";
    /** Card type: credit card. */
    public static final String statusPending = "01";
}
