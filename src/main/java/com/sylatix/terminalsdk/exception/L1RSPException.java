package com.sylatix.terminalsdk.exception;

/**
 * Thrown by a card communication provider when the card does not answer at level 1.
 */
public class L1RSPException extends Exception {
}
