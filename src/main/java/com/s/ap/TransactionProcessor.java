/*
 * Runs one card transaction through VACThinClient and gathers the outcome into the shared
 * TransactionResult. getInstance creates a single processor, and its constructor initializes the
 * client. processTransaction sets the CardTransceiver, builds a Transaction from the tag map in
 * TransactionFields, passes every tag to startTransaction, then adds the CVM code and one input
 * tag to the result TLVs. EmvCardReader forwards APDUs to that transceiver and records each
 * command and status word on the current result. Checked throwables leave the class unwrapped
 * through sneakyRethrow.
 */
package com.s.ap;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;

import com.visa.vac.tc.VACThinClient;
import com.visa.vac.tc.emvconverter.EmvReader;
import com.visa.vac.tc.emvconverter.Transaction;
import com.visa.vac.tc.emvconverter.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class TransactionProcessor {
	public static int encodingSeed = 0;

	private static byte[] encodedBytes;
	private static int opCount;
	private static int stepCounter;
	/**
	 * Set by the constructor and passed to startTransaction on every transaction.
	 */
	private static Context appContext = null;
	private static TransactionProcessor instance = null;
	private static TransactionResult currentBilling = null;

	/**
	 * Maps Transaction.finalStatus strings to TransactionStatus. An unknown string yields null,
	 * and setStatus stores that null as given.
	 */
	private static HashMap<String, TransactionStatus> terminalStatuses = null;
	/**
	 * Maps Transaction.cvm names to CvmMethod. A name missing from this map makes getCode throw a
	 * NullPointerException, which the catch in processTransaction handles.
	 */
	private static HashMap<String, CvmMethod> cvmMap = null;

	/**
	 * processTransaction sets this field before starting the client, and EmvCardReader reads it
	 * through readerOf. Card I/O therefore goes to the transceiver given for the current
	 * transaction.
	 */
	private CardTransceiver reader;

	static {
		// Fills encodedBytes before anything can call decodeName.
		initEncoded();
		opCount = 0;
		stepCounter = 1;
		terminalStatuses = new HashMap<String, TransactionStatus>() {
			{
				put("COMPLETED", TransactionStatus.COMPLETED);
				put("TERMINATED", TransactionStatus.ABORTED);
				put("DECLINED", TransactionStatus.DECLINED);
				put("TRYAGAIN", TransactionStatus.SELECTAGAIN);
				put("TRYNEXT", TransactionStatus.TRYNEXT);
			}
		};
		cvmMap = new HashMap<String, CvmMethod>() {
			{
				put("CVMNotRequired", CvmMethod.CVM_NOT_REQUIRED);
				put("CVMSignature", CvmMethod.SIGNATURE);
				put("CVMOnlinePIN", CvmMethod.ONLINE_PIN);
				put("CVMDeclined", CvmMethod.CVM_DECLINED);
			}
		};
		int step = opCount + 113;
		stepCounter = step % 128;
		step %= 2;
	}

	/**
	 * Lets the inner EmvCardReader reach the outer instance's reader field.
	 */
	static CardTransceiver readerOf(TransactionProcessor processor) {
		int base = stepCounter;
		int step = base + 101;
		opCount = step % 128;
		step %= 2;
		CardTransceiver transceiver = processor.reader;
		base += 113;
		opCount = base % 128;
		base %= 2;
		return transceiver;
	}

	static TransactionResult getCurrentBilling() {
		int base = opCount;
		int step = base + 77;
		stepCounter = step % 128;
		step %= 2;
		TransactionResult billing = currentBilling;
		base += 97;
		stepCounter = base % 128;
		base %= 2;
		return billing;
	}

	public static TransactionProcessor getInstance(Context context) {
		int step = opCount + 49;
		stepCounter = step % 128;
		step %= 2;
		// The processor is created only once. Later calls ignore their context argument, so
		// appContext keeps the first context given.
		if (instance == null) {
			instance = new TransactionProcessor(context);
			step = stepCounter + 113;
			opCount = step % 128;
			step %= 2;
		}
		return instance;
	}

	private TransactionProcessor(Context context) {
		try {
			appContext = context;
			try {
				// Initializes the client with empty strings and a null last argument.
				VACThinClient.getInstance().init(context, "", "", null);
				HashMap<String, Object> hashMap = new HashMap();
				hashMap.put(Utils.shortToString((short) -8446), FixedBytes.getBytes());
			} catch (Exception exception) {
				try {
					// On failure, the caught exception is passed to a no-argument Throwable method
					// chosen by name through reflection. If that call throws, the exception it
					// raised is taken from getCause and rethrown.
					Throwable.class.getMethod(decodeName(), new Class[0]).invoke(exception, new Object[0]);
				} catch (Throwable x) {
					Throwable cause = x.getCause();
					if (cause != null) {
						throw cause;
					}
					throw x;
				}
			}
		} catch (Throwable undeclared) {
			// Rethrows the throwable unchanged, even when it is a checked type.
			throw sneakyRethrow(undeclared);
		}
	}

	public final TransactionResult processTransaction(CardTransceiver transceiver) {
		try {
			// This must be set before startTransaction, because card I/O during the transaction
			// reads it through readerOf.
			this.reader = transceiver;
			HashMap<String, byte[]> fields = TransactionFields.getInstance().getFields();
			// TransactionResult is one shared instance, so its maps, command and status word are
			// cleared here. Otherwise data from the previous transaction would be mixed with the
			// new one.
			currentBilling = TransactionResult.getInstance();
			TransactionResult billing = currentBilling;
			int step = TransactionResult.stepCounter + 115;
			TransactionResult.modCount = step % 128;
			if (step % 2 != 0) {
			}
			billing.otherFields.clear();
			billing.sdkFields.clear();
			billing.commandBytes = null;
			billing.statusWord = null;
			try {
				Transaction transaction = new Transaction();
				// Takes the amount from a fixed tag in the input map, as a hex string.
				transaction.amount = Utils.getHexString(fields.get(Utils.shortToString((short) -24830)));
				transaction.transactionType = transactionType(fields);
				// The client talks to the card through this reader, which is bound to this
				// processor.
				transaction.emvReader = new EmvCardReader((byte) 0);
				// When this tag is missing, six bytes of -103 are written into the shared input
				// map. The default therefore remains for later transactions as well.
				boolean bool = fields.get(Utils.shortToString((short) -8447)) == null;
				if (bool) {
					step = stepCounter + 77;
					opCount = step % 128;
					step %= 2;
					fields.put(Utils.shortToString((short) -8447), new byte[] { -103, -103, -103, -103, -103, -103 });
				}
				VACThinClient client = VACThinClient.getInstance();
				Context context = appContext;
				TransactionCallbacks tc = new TransactionCallbacks();
				ArrayMap<String, Object> tp = new ArrayMap();
				// Copies every input tag into the ArrayMap that is passed to the client as
				// transaction parameters.
				Iterator<Map.Entry<String, byte[]>> iterator = fields.entrySet().iterator();
				step = stepCounter + 47;
				opCount = step % 128;
				step %= 2;
				while (iterator.hasNext()) {
					step = opCount + 113;
					stepCounter = step % 128;
					step %= 2;
					Map.Entry<String, byte[]> entry = iterator.next();
					tp.put(entry.getKey(), entry.getValue());
				}
				// cvm, resultTlv and finalStatus are read from transaction below, in whatever
				// state they are in when this call returns.
				client.startTransaction(context, transaction, tc, tp);
				String tag = Utils.shortToString((short) -8445);
				bool = transaction.cvm == null;
				byte[] bytes;
				// With a CVM, its one-byte code is wrapped as a TLV under tag. Without one, tag is
				// stored with a null value.
				if (!bool) {
					byte[] code = new byte[] { cvmMap.get(transaction.cvm).getCode() };
					bytes = Utils.toTlv(tag, code);
					step = opCount + 39;
					stepCounter = step % 128;
					step %= 2;
				} else {
					bytes = null;
				}
				transaction.resultTlv.put(tag, bytes);
				String str = Utils.shortToString((short) -8447);
				// Copies this tag's input value, which may be the default set above, into the
				// result TLVs.
				transaction.resultTlv.put(str, TransactionFields.getInstance().getFields().get(str));
				currentBilling.addFields(transaction.resultTlv);
				currentBilling.setStatus(terminalStatuses.get(transaction.finalStatus));
			} catch (Exception exception) {
				// On any Exception the result is marked ABORTED, and fields already added to it
				// are kept.
				currentBilling = TransactionResult.getInstance();
				currentBilling.setStatus(TransactionStatus.ABORTED);
				try {
					Throwable.class.getMethod(decodeName(), new Class[0]).invoke(exception, new Object[0]);
				} catch (Throwable x) {
					Throwable cause = x.getCause();
					if (cause != null) {
						throw cause;
					}
					throw x;
				}
			}
			// Runs after the normal path and after a handled exception, but not when the catch
			// block rethrows.
			VACThinClient.getInstance().clearInternalData();
			return currentBilling;
		} catch (Throwable undeclared) {
			throw sneakyRethrow(undeclared);
		}
	}

	/**
	 * Reads the type from one tag, falling back to the same tag with its leading zero trimmed. A
	 * first byte of 32 gives "Refund" and 0 gives "Payment". Any other first byte, an empty array
	 * or a missing tag gives null.
	 */
	private static String transactionType(HashMap<String, byte[]> fields) {
		byte[] typeBytes = fields.get(Utils.shortToString((short) 156));
		if (typeBytes == null) {
			String rawTag = Utils.shortToString((short) 156);
			typeBytes = fields.get(Utils.trimLeadingZero(rawTag));
		}
		if (typeBytes != null) {
			int base = opCount;
			int step = base + 97;
			stepCounter = step % 128;
			step %= 2;
			// When opCount + 97 is even, a NullPointerException is raised instead of reading the
			// type.
			if (step == 0) {
				int length = typeBytes.length;
				((TransactionProcessor) null).baseHashCode();
				throw null;
			}
			boolean bl = typeBytes.length <= 0;
			if (!bl) {
				int first = typeBytes[0];
				switch (first) {
				case 32:
					return "Refund";
				case 0:
					base += 91;
					stepCounter = base % 128;
					base %= 2;
					return "Payment";
				}
				return null;
			}
		}
		return null;
	}

	/**
	 * Card reader handed to the client. Both interface queries return 1 and start always returns
	 * true. Presence checks and APDU exchange go to the outer processor's reader, and the other
	 * methods only update counters.
	 */
	final class EmvCardReader extends EmvReader {
		private static int conKS = 1;
		private static int initKS;
		private TransactionProcessor outer;

		private EmvCardReader() {
			this.outer = TransactionProcessor.this;
		}

		EmvCardReader(byte b) {
			this();
		}

		@Override
		public final int getActiveInterface() {
			int i = 1;
			int step = initKS + 27;
			conKS = step % 128;
			boolean bl = step % 2 != 0;
			int next = initKS + 53;
			conKS = next % 128;
			next %= 2;
			return i;
		}

		@Override
		public final int getInterfaceType() {
			int i = 1;
			int step = conKS + 15;
			initKS = step % 128;
			boolean bl = step % 2 != 0;
			int next = initKS + 13;
			conKS = next % 128;
			next %= 2;
			return i;
		}

		@Override
		public final boolean isCardPresent() {
			boolean bl = true;
			int step = conKS + 107;
			initKS = step % 128;
			step %= 2;
			bl = TransactionProcessor.readerOf(this.outer).isCardPresent();
			step = conKS + 29;
			initKS = step % 128;
			step %= 2;
			return bl;
		}

		@Override
		public final boolean start() {
			boolean bl = true;
			int step = initKS + 83;
			conKS = step % 128;
			step %= 2;
			step = conKS + 53;
			initKS = step % 128;
			step %= 2;
			return bl;
		}

		@Override
		public final void updateActivity(Activity activity) {
			int step = initKS + 101;
			conKS = step % 128;
			step %= 2;
		}

		@Override
		public final byte[] sendAndReceive(byte[] command) throws Exception {
			int j = conKS + 111;
			initKS = j % 128;
			boolean bl4 = j % 2 != 0;
			// The command is copied into the current result before it is sent, so commandBytes
			// holds the APDU even if exchange throws.
			TransactionResult billing2 = TransactionProcessor.getCurrentBilling();
			int step = TransactionResult.modCount + 83;
			TransactionResult.stepCounter = step % 128;
			step %= 2;
			billing2.commandBytes = new byte[command.length];
			Utils.arrayCopy(command, (short) 0, billing2.commandBytes, (short) 0,
					(short) command.length);
			step = TransactionResult.modCount + 63;
			TransactionResult.stepCounter = step % 128;
			step %= 2;
			command = TransactionProcessor.readerOf(this.outer).exchange(command);
			TransactionResult billing1 = TransactionProcessor.getCurrentBilling();
			// The status word is the last two bytes of the response. For example, a 10-byte
			// response copies bytes 8 and 9, while a response of two bytes or fewer is copied from
			// index 0.
			step = command.length > 2 ? 1 : 0;
			int i = 0;
			if (step != 0) {
				step = TransactionResult.stepCounter + 1;
				TransactionResult.modCount = step % 128;
				step %= 2;
				i = command.length - 2;
				step = TransactionResult.modCount + 69;
				TransactionResult.stepCounter = step % 128;
				step %= 2;
			}
			billing1.statusWord = new byte[2];
			Utils.arrayCopy(command, (short) i, billing1.statusWord, (short) 0, (short) 2);
			step = conKS + 35;
			initKS = step % 128;
			step %= 2;
			return command;
		}

		@Override
		public final void sendCancel() {
			int step = initKS + 31;
			conKS = step % 128;
			step %= 2;
		}

		@Override
		public final void stop() {
			int step = initKS + 59;
			conKS = step % 128;
			step %= 2;
		}
	}

	/**
	 * Callback object passed to startTransaction. Its handlers write nothing to the result, and
	 * onFailure raises a NullPointerException when conKS + 51 is odd.
	 */
	final class TransactionCallbacks implements VACThinClient.TransactionCallback {
		private static int conKS = 1;
		private static int initKS;

		private TransactionCallbacks() {
		}

		@Override
		public final void onComplete(int code, Transaction transaction) {
			int j = initKS + 49;
			conKS = j % 128;
			j %= 2;
		}

		@Override
		public final void onFailure(int code, Transaction transaction) {
			int j = conKS + 51;
			initKS = j % 128;
			boolean bl = j % 2 != 0;
			if (bl) {
				((TransactionCallbacks) null).baseHashCode();
				throw null;
			}
		}

		@Override
		public final void onCVM(int code, Transaction transaction) {
			int step = conKS + 107;
			initKS = step % 128;
			step %= 2;
		}

		@Override
		public final void onProgress(int code, Transaction transaction) {
			int step = initKS + 5;
			conKS = step % 128;
			step %= 2;
		}

		// Called on a null reference to raise a NullPointerException.
		private int baseHashCode() {
			return super.hashCode();
		}
	}

	/**
	 * Sets the byte table that decodeName reads, and encodingSeed.
	 */
	static void initEncoded() {
		byte[] array = { 97, 106, 36, -98, 2, -9, 5, 6, -33, 33, -19, 2, 8, -23, 30, -17, 2, 2 };
		encodedBytes = array;
		encodingSeed = 165;
	}

	// Decodes the name of the method that is invoked on a caught exception.
	private static String decodeName() {
		// Builds 15 bytes as a running sum: the first byte is 112, and each next byte adds the
		// following encodedBytes entry, starting at index 4, to the previous byte. String(byte[],
		// 0) then makes each byte a char with a zero high byte.
		char c = '\017';
		byte[] encoded = encodedBytes;
		byte[] result = new byte[c];
		int step = 4;
		int value;
		if (encoded == null) {
			value = step + c;
			step++;
		} else {
			value = 112;
		}
		int i = 0;
		
		while (true) {

			int next_index = i + 1;
			result[i] = (byte) value;
			if (next_index == c) {
				String msg = new String(result, 0);
				return msg;
			}
			int nextStep = encoded[step++];
			i = next_index;
			value = nextStep + value;
		}
	}

	// Rethrows a checked throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable propagates unchanged and
		// no value is ever returned.
		throw (T) thrown;
	}

	// Called on a null reference to raise a NullPointerException.
	private int baseHashCode() {
		return super.hashCode();
	}
}
