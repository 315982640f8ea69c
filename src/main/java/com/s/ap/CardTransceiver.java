/*
 * Card reader abstraction: reports whether a card is present and exchanges APDU bytes.
 */
package com.s.ap;

public abstract interface CardTransceiver {
	public abstract boolean isCardPresent();

	public abstract byte[] exchange(byte[] apdu);
}
