package com.sylatix.terminalsdk.internal;

import com.google.gson.annotations.SerializedName;

/**
 * This class is a POJO used by the GSON framework to parse JSON
 * resource data.
 */

final class ProfileTag {
    /** Name of the Tag */
    @SerializedName("name")
    String mName = "";
    
    /** Tag identifier */
    @SerializedName("tag")
    String mTag;
    
    /** List of implementation groups */
    @SerializedName("implementations")
    String[] mImplementations = {};
    
    /** Colon-separated list of update source signals */
    @SerializedName("update")
    String mUpdate = "";
    
    /** Value of the tag if not empty */
    @SerializedName("value")
    String mValue = null;
    
    /** Default value of the tag */
    @SerializedName("defaultValue")
    String mDefaultValue = null;
    
    /** Tag is to be removed */
    @SerializedName("remove")
    boolean mRemove = false;
    
    public final String describe(int nestDepth) {
        return super.toString();
    }
    
    @Override 
    public final String toString() { 
        return describe(0); 
    }    

}
