package com.sylatix.terminalsdk.internal;

import com.google.gson.annotations.SerializedName;
import com.sylatix.terminalsdk.objects.TransactionType;

/**
 * One element of a reader profile's "transactionData": the AIDs supported for some transaction
 * types. Filled from JSON only.
 */
final class CombinationConfig {

    @SerializedName("supportedCombinations")
    private AidEntry[] mSupportedCombinations = new AidEntry[]{};

    @SerializedName("transactionTypes")
    private TransactionType[] mTransactionTypes = new TransactionType[]{};

    AidEntry[] getSupportedCombinations() {
        return mSupportedCombinations;
    }

    TransactionType[] getTransactionTypes() {
        return mTransactionTypes;
    }
}
