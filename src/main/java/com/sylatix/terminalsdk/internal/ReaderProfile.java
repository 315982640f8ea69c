/*
 * Holds one reader profile parsed from JSON and builds its derived state when asked.
 * buildTransactionConfigs maps each transaction type to an AidRegistry built from the combination
 * configs. loadTerminalTags converts "name:value" entries into values through a static method
 * found by reflection, and setInitTlvs attaches reader initialisation data supplied by the caller.
 * copy() returns a profile whose transaction configs are rebuilt from scratch, so merging into it
 * leaves the original's registries unchanged.
 */
package com.sylatix.terminalsdk.internal;

import com.google.gson.annotations.SerializedName;
import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.LibraryUncheckedException;
import com.sylatix.terminalsdk.iso8825.TlvList;
import com.sylatix.terminalsdk.objects.TransactionType;

import java.util.AbstractMap;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Set;

/**
 * POJO holding Reader Profile data as it is loaded in from 
 * the file.
 */

public final class ReaderProfile implements Cloneable {
    
    /**
     * Read at positions 8 and 50 to get the keys for decodeString.
     */
    public static final byte[] stringTable = {};
    public static final int stringSeed = 146;

    /**
     * Each entry pairs transaction types with the AID combinations they support.
     */
    @SerializedName("transactionData")
    private CombinationConfig[] mTransactionData;
    
    /**
     * Entries of the form "name:value", converted by loadTerminalTags.
     */
    @SerializedName("terminalTags")
    private String[] mTerminalTags;
    
    /**
     * Map of transaction types to their configuration.
     * Used to pick the appropriate AID list to be used in
     * this transaction
     */
    private EnumMap<TransactionType, AidRegistry> transactionConfigs;
    
    @SerializedName("name") 
    private String mName;
    
    @SerializedName("type")
    private String mType;
    
    @SerializedName("contactProfile")
    private String mContactProfile = "";
    
    @SerializedName("contactlessMCProfile")
    private String mContactlessMCProfile = "";
    
    @SerializedName("contactlessMSProfile")
    private String mContactlessMSProfile = "";
    
    /**
     * Empty for a standalone profile; otherwise names the profile this one is merged onto.
     */
    @SerializedName("basedOn")
    private String mBasedOn = "";
    
    @SerializedName("initReaderData")
    private String mInitReaderData = "";
    
    /**
     * Null until loadTerminalTags runs, then keyed by the name part of each terminal tag entry.
     */
    private HashMap<String, byte[]> terminalTagValues;
    
    private TlvList initTlvs;

    /**
     * Decodes an entry of the string table.
     */
    private static String decodeString(int lengthKey, byte valueKey, short indexKey) {
        // Produces lengthKey * 26 + 20 bytes, which is 20 for 0 and 46 for 1. The first byte is
        // valueKey * 5 + 99 and each next one adds table[index] - 2. Reading starts at 23 -
        // indexKey * 19, which is 23 for key 0 and 4 for key 1.
        int index = 23 - indexKey * 19;
        int value = valueKey * 5 + 99;
        byte[] table = stringTable;
        int length = lengthKey * 26 + 20;
        byte[] out = new byte[length];
        int pos = -1;
        int last = length - 1;
        if (table == null) {
            value = value + index - 2;
            index++;
            pos = -1;
        }
        while (true) {
            pos++;
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            value = value + table[index] - 2;
            index++;
        }
    }
    
    final public Set<TransactionType> getTransactionTypes() {
        // transactionConfigs stays null until buildTransactionConfigs runs, so calling this
        // earlier throws NullPointerException.
        return this.transactionConfigs.keySet();
    }
    
    final public AidRegistry getTransactionConfig(TransactionType type) {
        return this.transactionConfigs.get(type);
    }
    
    final String getInitReaderData() {
        return this.mInitReaderData;
    }
    
    final void setInitTlvs(TlvList initTlvs) {
        this.initTlvs = initTlvs;
    }
       
    final public String getName() {
        return mName;
    }
     
    final public String getType() {
        return mType;
    }
    
    @Override
    final public Object clone() throws CloneNotSupportedException {
        // Delegates to copy(), so clones also get freshly built transaction configs.
        return copy();
    }
    
    final public String getBasedOn() {
        return mBasedOn;
    }
    
    final public void setName(String name) {
        mName = name;
    }
    
    
    final public HashMap<String, byte[]> getTerminalTagValues() {
        return this.terminalTagValues;
    }

    final public String getContactProfile() {
        return mContactProfile;
    }

    final public String getContactlessMsProfile() {
        return mContactlessMSProfile;
    }
    
    final public String getContactlessMcProfile() {
        return mContactlessMCProfile;
    }
    
    final void buildTransactionConfigs() {
        // A Single profile must list at least one combination config, while other types may have
        // none. A null mTransactionData throws NullPointerException here.
        if (mTransactionData.length == 0 && "Single".equalsIgnoreCase(mType)) {
            throw new LibraryUncheckedException(ExceptionCode.X012E);
        }
        
        // The map is reused across calls, so a rebuild overwrites entries but never removes types
        // that are no longer listed.
        if (this.transactionConfigs == null) {
            this.transactionConfigs = new EnumMap<TransactionType, AidRegistry>(TransactionType.class);
        }
        
        for (CombinationConfig cfg: this.mTransactionData) {
            // One AidRegistry is built per combination config and shared by all its transaction
            // types. When two configs list the same type, the later one wins: configs A [T1, T2]
            // and B [T2] leave T2 mapped to B's registry.
            AidRegistry aidList = new AidRegistry();
            for (AidEntry entry: cfg.getSupportedCombinations()) {
                aidList.addEntry(entry);
            }
            for (TransactionType type: cfg.getTransactionTypes()) {
                if (transactionConfigs.containsKey(type)) {
                }
                transactionConfigs.put(type, aidList);
            }
        }
    }
    
    final void loadTerminalTags() {
        try {
            // A new map is created on every call, so a profile without terminal tags ends with an
            // empty map rather than stale values.
            this.terminalTagValues = new HashMap<String, byte[]>();
            
            if (this.mTerminalTags == null) {
                return;
            }
            
            for (String tag: this.mTerminalTags) {
                // Only the first two ':'-separated parts are used, and an entry without ':' throws
                // ArrayIndexOutOfBoundsException. For "Transaction Type", the value must name a
                // TransactionType constant exactly, or valueOf throws IllegalArgumentException. It
                // is then replaced by that type's code.
                String[] split = tag.split(":");
                if (split[0].equalsIgnoreCase("Transaction Type")) {
                    //get Transaction Type
                   TransactionType type = TransactionType.valueOf(split[1]);
                   if (type != null) {
                       split[1] = type.getCode();
                   } else {
                       throw new LibraryUncheckedException(ExceptionCode.X012F);
                   }
                }
                Object val;
                try {
                    // The class and its static String-argument method are found by names that
                    // decodeString builds from stringTable; the same table byte is passed as both
                    // second and third key.
                    Object[] args = {split[1]};
                    byte[] table = stringTable;
                    byte classKey = table[50];
                    byte classSeed = table[8];
                    Class<?> cls = Class.forName(decodeString(classKey, classSeed, classSeed));
                    byte methodKey = table[8];
                    byte methodSeed = table[50];
                    val = cls.getMethod(decodeString(methodKey, methodSeed, methodSeed), String.class).invoke(null, args);
                } catch (Throwable throwable2) {
                    // Unwraps the InvocationTargetException from invoke so that the called
                    // method's own exception propagates.
                    Throwable throwable = throwable2.getCause();
                    if (throwable != null) {
                        throw throwable;
                    }
                    throw throwable2; 
                }
                ((AbstractMap) this.terminalTagValues).put(split[0], val);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    final public ReaderProfile copy() {
        ReaderProfile copy = null;
        try {
            // super.clone is shallow, so the copy shares terminalTagValues, initTlvs and the
            // parsed arrays with the original. Only transactionConfigs gets a new map, filled with
            // new AidRegistry objects.
            copy = (ReaderProfile)super.clone();
            copy.transactionConfigs = 
                    new EnumMap<TransactionType, AidRegistry>(TransactionType.class);
            copy.buildTransactionConfigs();
            
        } catch (CloneNotSupportedException e) {
            // Does not apply
        }
        // The catch cannot fire because the class implements Cloneable.
        return copy;
    }
    
    final public TlvList getInitTlvs() {
        return this.initTlvs;
    }
    
    @Override
    final public String toString() {
        return super.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
