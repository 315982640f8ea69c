package com.elvevo.data;

import com.elvevo.billing.ValueKey;
import com.stripe.jvmcore.currency.Amount;

import java.util.EnumMap;
import java.util.Map;

/** What a kernel transaction is for: its amount, its details and its extra amounts. */
public final class TransactionData {
    public final Amount amount;
    public final Details details;
    private final Map<ValueKey, Long> values;

    public TransactionData(Amount amount, Details details, Map<ValueKey, Long> values) {
        this.amount = amount;
        this.details = details;
        this.values = values == null ? new EnumMap<>(ValueKey.class) : values;
    }

    /** The extra amount under key, 0 when there is none. */
    public long valueFor(ValueKey key) {
        Long value = values.get(key);
        return value == null ? 0 : value;
    }

    /** The transaction's type code, as decimal digits (e.g. "00" for a purchase). */
    public static final class Details {
        public final String code;

        public Details(String code) {
            this.code = code;
        }
    }
}
