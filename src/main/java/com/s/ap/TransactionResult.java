/*
 * Holds the outcome of the latest transaction as one instance shared through getInstance. It keeps
 * the status, the last command APDU and status word, and the result TLVs, split into fields under
 * four SDK tags and all others. TransactionProcessor clears and refills it for each transaction,
 * and EmvCardReader writes the command and status word into it. Both public counters are also
 * changed by those classes and kept in 0..127 by modulo 128.
 */
package com.s.ap;

import com.visa.vac.tc.emvconverter.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TransactionResult {
  public static int modCount = 1;
  
  private static TransactionResult ins;
  
  public static int stepCounter = 0;
  
  /**
   * Starts as ABORTED. setStatus can later store null when the final status string is unmapped.
   */
  public TransactionStatus status = TransactionStatus.ABORTED;
  
  HashMap<String, byte[]> otherFields = null;
  
  HashMap<String, byte[]> sdkFields = null;
  
  byte[] commandBytes;
  
  /**
   * Keys that addFields routes to sdkFields. The first key is used with its leading zero trimmed.
   */
  private ArrayList<String> sdkTags = new ArrayList<String>() {
      {
        add(Utils.trimLeadingZero(Utils.shortToString((short) 170)));
        add(Utils.shortToString((short) -8447));
        add(Utils.shortToString((short) -8446));
        add(Utils.shortToString((short) -8445));
      }
    };
  
  byte[] statusWord;
  
  static {
    int step = 0 + 69;
    modCount = step % 128;
    step %= 2;
  }
  
  TransactionResult() {
    this.otherFields = new HashMap<String, byte[]>();
    this.sdkFields = new HashMap<String, byte[]>();
  }
  
  public static TransactionResult getInstance() {
    int j = stepCounter + 59;
    modCount = j % 128;
    j %= 2;
    if (ins == null)
      ins = new TransactionResult(); 
    TransactionResult result = ins;
    j = stepCounter + 15;
    modCount = j % 128;
    j %= 2;
    return result;
  }
  
  public final void setStatus(TransactionStatus status) {
    int j = modCount + 81;
    stepCounter = j % 128;
    boolean bool1 = j % 2 != 0;
    this.status = status;
    // The status is stored before the parity check, so it is kept even on the path that throws.
    if (!bool1)
      return;
    ((TransactionResult) null).baseHashCode();
    throw null;
  }
  
  public final HashMap<String, byte[]> getOtherFields() {
    int j = modCount + 57;
    int k = j % 128;
    stepCounter = k;
    HashMap<String, byte[]> hashMap = this.otherFields;
    k += 23;
    modCount = k % 128;
    k %= 2;
    return hashMap;
  }
  
  /**
   * Keys listed in sdkTags go to sdkFields and all other keys go to otherFields. Existing keys are
   * overwritten and nothing is removed, which is why processTransaction clears both maps first.
   */
  public final void addFields(HashMap<String, byte[]> fields) {
    int j = modCount + 77;
    stepCounter = j % 128;
    j %= 2;
    for (Map.Entry<String, byte[]> entry : fields.entrySet()) {
      if (this.sdkTags.contains(entry.getKey())) {
        int k = stepCounter + 125;
        modCount = k % 128;
        if (k % 2 != 0) {
          this.sdkFields.put(entry.getKey(), entry.getValue());
          continue;
        }
        this.sdkFields.put(entry.getKey(), entry.getValue());
        ((TransactionResult) null).baseHashCode();
        throw null;
      } 
      this.otherFields.put(entry.getKey(), entry.getValue());
    } 
    j = stepCounter + 101;
    modCount = j % 128;
    j %= 2;
  }
  
  // Called on a null reference to raise a NullPointerException.
  private int baseHashCode() {
    return super.hashCode();
  }
}
