/*
 * Holds one AID record deserialised by Gson and turns its list of data-profile references into two
 * TLV lists. buildTlvLists must run before copy, because copy clones both lists without a null
 * check. It resolves each reference through ProfileRegistry. References that carry an inline value
 * yield one TLV in the AID list. Plain references spread the profile's TLVs over the AID list and
 * the optional list, depending on each tag's format. The getters replace a missing kernel ID or
 * missing list with an empty value.
 */
package com.sylatix.terminalsdk.internal;

import com.google.gson.annotations.SerializedName;
import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.iso8825.TlvList;
import com.sylatix.terminalsdk.utility.ByteArrayWrapper;

import java.util.ArrayList;

/**
 * Representing a simple value record for AID related information held within the AID registry.
 */
public final class AidEntry implements Cloneable {
	public static byte[] stringTable = null;
	public static int stringSeed = 0;
	static {
		initStringTable();
		stateA = 0;
		stateB = 1;
		charOffset = 892999773;
		byteTable = new byte[]{0};
		indexBase = -2064668330;
		offsetBase = 65;
	}
	/**
	 * Gson fills these fields from the JSON keys named in the annotations; mData holds
	 * data-profile names, each optionally followed by a separator and an inline value.
	 */
	@SerializedName("product")
	private String mProduct;
	@SerializedName("aid")
	private String mAid;
	@SerializedName("data")
	private String[] mData;
	@SerializedName("minlen")
	private int mMinimumlength;
	@SerializedName("kernelID")
	private String mKernelID;
	@SerializedName("asi")
	private boolean mApplicationSelectionIndicator;

	/**
	 * Both stay null until buildTlvLists runs; copy relies on them being set.
	 */
	private TlvList aidTlvs;
	private TlvList optionalTlvs;

	private static short[] shortTable;
	// scrambling state, advanced on nearly every call
	private static int stateA;
	private static int stateB;
	private static int charOffset;
	private static byte[] byteTable;
	private static int offsetBase;
	private static int indexBase;

	/**
	 * T is inferred as RuntimeException at call sites, so any Throwable, checked or not, escapes
	 * unchanged without a throws clause; the return type only lets callers write "throw
	 * rethrow(e)".
	 */
	private static <T extends Throwable> RuntimeException rethrow(final Throwable e) throws T {
		throw (T) e;
	}

	/**
	 * Length is lengthBase + offsetBase, or read from the tables when that sum is -1; the first
	 * char is charBase + charOffset, and each later char adds (table entry + deltaRaw) XOR
	 * deltaInitial while walking the table backwards; a length of zero or less yields an empty
	 * string.
	 */
	private static String decodeText(short deltaRaw, int deltaXor, byte deltaInitial, int charBase, int lengthBase) {
		StringBuilder spelled = new StringBuilder();
		int base = offsetBase;
		int decInt = lengthBase + base;
		final boolean witVal = decInt == -1;
		if (witVal) {
			stateA = (stateB + 97) % 128;
			// the length is taken from the lookup tables
			final byte[] bytes = byteTable;
			if (bytes == null) {
				decInt = (short) (shortTable[indexBase + deltaXor] + base);
			} else {
				decInt = (byte) (bytes[indexBase + deltaXor] + base);
			}
		}

		if (decInt > 0) {
			int expansionIx = deltaXor + decInt - 2 + indexBase + (witVal ? 1 : 0);
			char candied = (char) (charBase + charOffset);
			spelled.append(candied);

			for (int i = 1; i < decInt; i++) {
				final int step = stateA + 87;
				stateB = step % 128;
				if (step % 2 == 0) {
					throw null;
				}
				final byte[] bytes = byteTable;
				final short delta = bytes != null
						? (byte) (bytes[expansionIx] + deltaRaw)
						: (short) (shortTable[expansionIx] + deltaRaw);
				expansionIx--;
				candied += delta ^ deltaInitial;
				spelled.append(candied);
			}
		}

		return spelled.toString();
	}

	static void initStringTable() {
		stringTable = new byte[]{
		};
		stringSeed = 25;
	}

	/**
	 * Produces deltaRaw + 5 bytes: the first is 115 - deltaInitial, each next adds the following
	 * table byte minus 2, starting just after index 92 - deltaXor; new String(bytes, 0) makes each
	 * byte a char with a zero high byte.
	 */
	private static String decodeString(short deltaRaw, short deltaXor, int deltaInitial) {
		byte[] distortion = stringTable;
		int current = 115 - deltaInitial;
		int tableIndex = 92 - deltaXor;
		byte[] personalC = new byte[(deltaRaw + 5)];
		int deltaLen = personalC.length - 1;
		int constrictionIndex = 0;
		if (distortion == null) {
			current = deltaLen + current - 2;
		}
		while (true) {
			personalC[constrictionIndex] = (byte) current;
			if (constrictionIndex == deltaLen) {
				return new String(personalC, 0);
			}
			tableIndex++;
			constrictionIndex += 1;
			current = current + distortion[tableIndex] - 2;
		}
	}

	/**
	 * The AID list is built in a local and published only at the end, while optionalTlvs is
	 * replaced up front, so a failure midway leaves the old AID list but a new, partial optional
	 * list.
	 */
	protected final void buildTlvLists() {
		try {
			ProfileRegistry profiles = ProfileRegistry.getInstance();
			final TlvList entryTlvs = new TlvList(("" + mAid), new ArrayList<BerTlv>());
			optionalTlvs = new TlvList((""), new ArrayList<BerTlv>());
			for (String datum : mData) {
				stateA = (stateB + 13) % 128;
				// The same decoded separator is used for the test and the split, so array[0] is
				// the profile name and array[1] the inline value.
				if (datum.contains(decodeText((short) 0, 2064668330, (byte) 0, -892999715, -64).intern())) {
					String[] array = datum.split(decodeText((short) 0, 2064668330, (byte) 0, -892999715, -64).intern());

					// Only the first TLV of the named profile is used; an unknown name or an empty
					// profile fails here.
					final Object dObj = profiles.getDataProfile(array[0]).getListOfBerTlv().get(0);
					BerTlv prepTlv;
					try {
						final Class<?> tlvClass = Class.forName(
								decodeString((byte) (stringTable[128] - 1), stringTable[18], stringTable[13]));
						prepTlv = (BerTlv) tlvClass.getMethod(
								decodeString(stringTable[18], (byte) -stringTable[1], stringTable[13]), null
						).invoke(dObj, null);
					} catch (Throwable th) {
						// Reflective calls wrap the callee's exception in
						// InvocationTargetException, so the cause is unwrapped to surface the real
						// failure; errors without a cause, such as a missing class, propagate as
						// they are.
						final Throwable cause = th.getCause();
						if (cause != null) {
							throw cause;
						}
						throw th;
					}

					byte[] valueBytes;
					try {
						final Class<?> targetClass = Class.forName(decodeString(
								(byte) 41, (byte) (41 + 4), stringTable[13]
						));

						final java.lang.reflect.Method targetMethod = targetClass.getMethod(
								decodeString(stringTable[36], (byte) (stringTable[36] | 0x40), stringTable[44]),
								String.class);
						// A static String-taking method turns the inline value text into the bytes
						// set on the TLV.
						valueBytes = (byte[]) targetMethod.invoke(null, new Object[] { array[1] });
					} catch (Throwable t) {
						final Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						} else {
							throw t;
						}
					}

					final ByteArrayWrapper wrappedValue = new ByteArrayWrapper(valueBytes);
					try {
						final Class<?> tlvClass = Class.forName(
								decodeString((byte) (stringTable[128] - 1), stringTable[18], stringTable[13]));
						final java.lang.reflect.Method wrapperMethod = tlvClass.getMethod(
								decodeString((byte) (stringSeed >>> 2), (byte) (stringSeed | 0x40), stringTable[18]),
								new Class<?>[] { ByteArrayWrapper.class });
						// The wrapped bytes are set on prepTlv before it is added, so the AID list
						// holds the TLV with its inline value.
						wrapperMethod.invoke(prepTlv, new Object[] { wrappedValue });
					} catch (Throwable error) {
						final Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
					entryTlvs.addTLVtoList(prepTlv);

				} else {
					stateA = (stateB + 49) % 128;
					// Here the profile is cloned first, so TLVs are spread between the two lists
					// without sharing the profile's own list.
					for (final BerTlv tlv : profiles.getDataProfile(datum).clone().getListOfBerTlv()) {
						Tag elementTag;
						try {
							final Class<?> tlvClass = Class.forName(
									decodeString((byte) (stringTable[128] - 1), stringTable[18], stringTable[13]));
							elementTag = (Tag) tlvClass.getMethod(
									decodeString(stringTable[20], (byte) (stringTable[119] - 1), stringTable[120]), null
							).invoke(tlv, null);
						} catch (Throwable error0) {
							final Throwable cause = error0.getCause();
							if (cause != null) {
								throw cause;
							}
							throw error0;
						}

						// elements without a format go to the optional list
						if (elementTag.getFormat() == null) {
							stateB = (stateA + 1) % 128;
							optionalTlvs.addTLVtoList(tlv);
						} else {
							entryTlvs.addTLVtoList(tlv);
						}
					}
				}
			}
			// Published only after every datum succeeded.
			aidTlvs = entryTlvs;
		} catch (final Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public final String getKernelID() {
		stateA = (stateB + 65) % 128;
		// A missing kernel ID in the JSON is reported as an empty string rather than null.
		if (mKernelID != null) {
			return mKernelID;
		} else {
			stateB = (stateA + 71) % 128;
			return "";
		}
	}

	public final String getAid() {
		stateB = (stateA + 19) % 128;
		return mAid;
	}

	public final boolean isApplicationSelectionIndicator() {
		stateA = (stateB + 29) % 128;
		final boolean indicator = mApplicationSelectionIndicator;
		final int step = stateA + 125;
		stateB = step % 128;
		if (step % 2 != 0) {
			return indicator;
		}
		throw null;
	}

	/**
	 * super.clone copies field references, so mData and the strings are shared, while both TLV
	 * lists are cloned so the copy can be changed on its own.
	 */
	protected final AidEntry copy() {
		stateB = (stateA + 69) % 128;
		AidEntry clone;
		try {
			clone = (AidEntry) super.clone();
			clone.aidTlvs = this.aidTlvs.clone();
			clone.optionalTlvs = this.optionalTlvs.clone();

		} catch (final CloneNotSupportedException fail) {
			// Cannot occur while the class implements Cloneable; if it did, the same instance is
			// returned, not a copy.
			return this;
		}
		stateA = (stateB + 101) % 128;
		return clone;
	}

	@Override
	protected final Object clone() throws CloneNotSupportedException {
		stateA = (stateB + 9) % 128;
		return copy();
	}

	/**
	 * The empty list returned for a missing value is not stored, so additions to it are lost.
	 */
	public final TlvList getAidTlvs() {
		if (aidTlvs == null) {
			stateB = (stateA + 103) % 128;
			return new TlvList((""), new ArrayList<BerTlv>());
		} else {
			stateB = (stateA + 97) % 128;
			return aidTlvs;
		}
	}

	public final TlvList getOptionalTlvs() {
		stateA = (stateB + 39) % 128;
		if (optionalTlvs == null) {
			return new TlvList((""), new ArrayList<BerTlv>());
		} else {
			final TlvList tmp = optionalTlvs;
			stateB = (stateA + 19) % 128;
			return tmp;
		}
	}

	@Override
	public final String toString() {
		stateA = (stateB + 39) % 128;
		final String text = super.toString();
		stateB = (stateA + 91) % 128;
		return text;
	}

}
