package com.s.ap;

/** How a contactless transaction ended. */
public enum TransactionStatus {
    COMPLETED,
    ABORTED,
    DECLINED,
    SELECTAGAIN,
    TRYNEXT
}
