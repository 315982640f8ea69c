/*
 * Hands out one shared two-byte array. getBytes returns that same array on every call, so a change
 * made by any caller is seen by all callers.
 */
package com.s.ap;

public final class FixedBytes {

	private static int conKS = 1;
	private static final byte[] zeroBuffer = { 2, 0 };
	private static int initKS;

	static {
		int step = 1 + 25;
		initKS = step % 128;
		step %= 2;
	}

	public static byte[] getBytes() {
		int step = conKS + 89;
		int next = initKS = step % 128;
		step %= 2;
		byte[] bytes = zeroBuffer;
		next += 117;
		conKS = next % 128;
		next %= 2;
		return bytes;
	}
}
