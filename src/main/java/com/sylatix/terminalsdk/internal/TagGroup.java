/*
 * A named group of ProfileTag entries parsed by Gson, later turned into one TlvList.
 */
package com.sylatix.terminalsdk.internal;

import com.google.gson.annotations.SerializedName;

final class TagGroup {
    
    @SerializedName("name")
    String mName;
    
    @SerializedName("data")
    ProfileTag[] mData;

    @Override
    final public String toString() {
        return super.toString();
    }
    
}
