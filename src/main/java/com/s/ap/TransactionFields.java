/*
 * Lazily creates one TransactionFields instance that holds a map from tag strings to byte values.
 * TransactionProcessor reads its transaction inputs from this map and stores a default value in it
 * when one tag is absent.
 */
package com.s.ap;

import java.util.HashMap;

public final class TransactionFields {
	private static int conKS = 1;
	private static TransactionFields ins;
	private static int initKS;
	/**
	 * getFields returns this map itself, so changes callers make to it remain for later
	 * transactions.
	 */
	private HashMap<String, byte[]> fields = new HashMap();

	static {
		int step = 1 + 73;
		initKS = step % 128;
		step %= 2;
	}

	private TransactionFields() {
	}

	public static TransactionFields getInstance() {
		int step = conKS + 101;
		initKS = step % 128;
		step %= 2;
		if (ins == null)
			ins = new TransactionFields();
		TransactionFields current = ins;
		step = initKS + 59;
		conKS = step % 128;
		step %= 2;
		return current;
	}

	public final HashMap<String, byte[]> getFields() {
		HashMap<String, byte[]> current = fields;
		int step = conKS + 67;
		initKS = step % 128;
		step %= 2;
		step = conKS + 15;
		initKS = step % 128;
		step %= 2;
		return current;
	}
}
