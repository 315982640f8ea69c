package com.sylatix.terminalsdk.internal;

import com.google.gson.annotations.SerializedName;

/**
 * A class that represents a PAN on the exception
 * list in the PAN exception resource file.
 */

final class PanEntry {
    
    @SerializedName("pan")
    private String mPan;
    
    @SerializedName("psn")
    private String mPanSeqNumber; 
    
    /**
     * @return the PAN string (with a suffix appended if it is odd length)
     */
    final public String getPan() {
        if (mPan.length() % 2 != 0) {
            return mPan + "";
        }
        return mPan;
    }

    /**
     * @return the PAN sequence number
     */
    final public String getPanSeqNumber() {
        if (mPanSeqNumber.length() != 0 && mPanSeqNumber.length() != 2) {
          if (mPanSeqNumber.length() < 2) {
            return "0" + mPanSeqNumber;
          }
          return mPanSeqNumber.substring(0, 2);
        }
        return mPanSeqNumber;
    }
    
    @Override
    final public String toString() {
        return super.toString();
    }
    
}
