package com.sylatix.terminalsdk.internal;

import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.LibraryCheckedException;
import com.sylatix.terminalsdk.listeners.ResourceProvider;
import com.sylatix.terminalsdk.utility.ByteArrayWrapper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.DigestInputStream;
import java.security.NoSuchAlgorithmException;

public abstract class HashedResourceReader {

	public static int LIMIT;
	// scrambling state, advanced on nearly every call
	private static int writeCursor = 1;
	private static int readCursor = 0;
	static {
		initState();
		readCursor = 0;
		writeCursor = 1;
		alphabet = new char[]{};
		padChar = '\u0003';
	}
	private ResourceProvider resourceProvider;
	private DigestInputStream digestStream;
	static void initState() {
		encodedBytes = new byte[]{
		};
		LIMIT = 122;
	}
	protected HashedResourceReader(final ResourceProvider sp) {
		resourceProvider = sp;
	}

	protected final BufferedReader openReader(final ResourceKeys res) throws LibraryCheckedException {
		try {
			try {
				final InputStream raw = resourceProvider.getResource(res.getFileName());
				final String lookupArgument = unscramblePairs("", (byte) 63, 5).intern();
				Object created;
				try {
					final Class<?> targetClass = Class.forName(
							decodeString(encodedBytes[27], encodedBytes[18], (byte) (encodedBytes[18] | 0x39)));
					created = targetClass.getMethod(
							decodeString(encodedBytes[4], (byte) (encodedBytes[26] - 1), encodedBytes[27]), String.class
					).invoke(null, new Object[] { lookupArgument });
				} catch (final Throwable reflectiveFailure) {
					final Throwable cause = reflectiveFailure.getCause();
					if (cause != null) {
						throw cause;
					}
					throw reflectiveFailure;
				}

				DigestInputStream stream;
				try {
					final Class<?> streamClass = Class.forName(
							decodeString(encodedBytes[27], encodedBytes[27], (byte) (encodedBytes[27] | 0x23)));
					final Class<?> argumentClass = Class.forName(
							decodeString(encodedBytes[27], encodedBytes[18], (byte) (encodedBytes[18] | 0x39)));
					stream = (DigestInputStream) streamClass.getDeclaredConstructor(
							new Class<?>[] { InputStream.class, argumentClass }
					).newInstance(new Object[] { raw, created });
				} catch (final Throwable streamCreationFailure) {
					final Throwable cause2 = streamCreationFailure.getCause();
					if (cause2 != null) {
						throw cause2;
					}
					throw streamCreationFailure;
				}
				digestStream = stream;

			} catch (NoSuchAlgorithmException e) {
				throw new LibraryCheckedException(ExceptionCode.XCE14);
			}
			BufferedReader br = new BufferedReader(new InputStreamReader(digestStream));
			readCursor = (writeCursor + 91) % 128;
			return br;
		} catch (final Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	protected final void verifyChecksum(final ResourceKeys res) throws LibraryCheckedException {
		try {
			final ByteArrayWrapper expected = LibraryConfiguration.manifest.getHash(res);

			final DigestInputStream sinAgain = digestStream;
			Object streamResult;
			try {
				final Class<?> streamClass = Class.forName(
						decodeString(encodedBytes[27], encodedBytes[27], (byte) (encodedBytes[27] | 0x23)));
				streamResult = streamClass.getMethod(
						decodeString(encodedBytes[4], encodedBytes[74], (short) 76), null
				).invoke(sinAgain, null);
			} catch (final Throwable c) {
				final Throwable c00 = c.getCause();
				if (c00 != null) {
					throw c00;
				}
				throw c;
			}

			byte[] calculatedBytes;
			try {
				final Class<?> resultClass = Class.forName(
						decodeString(encodedBytes[27], encodedBytes[18], (byte) (encodedBytes[18] | 0x39)));
				calculatedBytes = (byte[]) resultClass.getMethod(
						decodeString(encodedBytes[68], encodedBytes[58], encodedBytes[66]), null
				).invoke(streamResult, null);
			} catch (Throwable dd) {
				final Throwable cls = dd.getCause();
				if (cls == null) {
					throw dd;
				}
				throw cls;
			}

			final ByteArrayWrapper calculated = new ByteArrayWrapper(calculatedBytes);
			if (!expected.toHexString().equalsIgnoreCase(calculated.toHexString())) {
				throw new LibraryCheckedException(ExceptionCode.XCE24);
			}
			writeCursor = (readCursor + 65) % 128;
		} catch (final Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(final Throwable e) throws T {
		throw (T) e;
	}

	private static String unscramblePairs(final String subject, final byte mask, int len) {
		char[] subjunct = null;
		if (subject != null) {
			subjunct = subject.toCharArray();
			writeCursor = (readCursor + 5) % 128;
		}
		char[] codeSeg = alphabet;
		char splitNdx = padChar;
		char[] cureChars = new char[len];
		// an odd trailing character is shifted on its own
		if (len % 2 != 0) {
			len--;
			cureChars[len] = (char) (subjunct[len] - mask);
			readCursor = (writeCursor + 45) % 128;
		}
		if (len > 1) {
			writeCursor = (readCursor + 101) % 128;
			for (int i = 0; i < len; i += 2) {
				final int step = readCursor + 51;
				writeCursor = step % 128;
				char first;
				char second;
				if (step % 2 != 0) {
					first = subjunct[i];
					second = subjunct[i + 1];
					if (first != second) {
						int xIdx = GridMath.quotient(first, splitNdx);
						int rIdx = GridMath.remainder(first, splitNdx);
						int xIdxJcn = GridMath.quotient(second, splitNdx);
						int rIdxJcn = GridMath.remainder(second, splitNdx);
						if (rIdx == rIdxJcn) {
							writeCursor = (readCursor + 77) % 128;
							xIdx = GridMath.previousIndex(xIdx, splitNdx);
							xIdxJcn = GridMath.previousIndex(xIdxJcn, splitNdx);
							final int pos1 = GridMath.linearIndex(xIdx, rIdx, splitNdx);
							final int pos2 = GridMath.linearIndex(xIdxJcn, rIdxJcn, splitNdx);
							cureChars[i] = codeSeg[pos1];
							cureChars[i + 1] = codeSeg[pos2];
						} else if (xIdx != xIdxJcn) {
							cureChars[i] = codeSeg[GridMath.linearIndex(xIdx, rIdxJcn, splitNdx)];
							cureChars[i + 1] = codeSeg[GridMath.linearIndex(xIdxJcn, rIdx, splitNdx)];
						} else {
							writeCursor = (readCursor + 91) % 128;
							rIdx = GridMath.previousIndex(rIdx, splitNdx);
							rIdxJcn = GridMath.previousIndex(rIdxJcn, splitNdx);
							final int pos1 = GridMath.linearIndex(xIdx, rIdx, splitNdx);
							final int pos2 = GridMath.linearIndex(xIdxJcn, rIdxJcn, splitNdx);
							cureChars[i] = codeSeg[pos1];
							cureChars[i + 1] = codeSeg[pos2];
						}
						continue;
					}
				} else {
					first = subjunct[i];
					second = first;
				}
				cureChars[i] = (char) (first - mask);
				cureChars[i + 1] = (char) (second - mask);
			}
		}
		final String result = new String(cureChars);
		return result;
	}

	protected final boolean isValidHash(final ResourceKeys res) {
		final boolean valid = LibraryConfiguration.manifest.getHash(res).length() == 20;
		readCursor = (writeCursor + 87) % 128;
		return valid;
	}

	@Override
	public final String toString() {
		readCursor = (writeCursor + 55) % 128;
		final String text = super.toString();
		writeCursor = (readCursor + 67) % 128;
		return text;
	}

	private static String decodeString(final int start, final int lengthDelta, final short offset) {
		byte[] distortion = encodedBytes;
		int tableIndex = 79 - offset;
		int current = 106 - start * 3;
		byte[] personalC = new byte[31 - lengthDelta];
		int deltaLen = personalC.length - 1;
		int constrictionIndex = 0;
		if (distortion == null) {
			current = tableIndex + current - 3;
		}
		while (true) {
			personalC[constrictionIndex] = (byte) current;
			tableIndex++;
			if (constrictionIndex == deltaLen) {
				return new String(personalC, 0);
			}
			constrictionIndex = constrictionIndex + 1;
			current = current + distortion[tableIndex] - 3;
		}
	}
	private static char padChar;
	private static char[] alphabet;
	private static byte[] encodedBytes;

}
