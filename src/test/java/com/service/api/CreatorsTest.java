/*
 * Round-trips Parcelable classes through a Parcel and their CREATOR, checking that each class
 * writes its fields in the same order it reads them. The roundTrip helper writes the value,
 * rewinds the parcel to position 0 and reads it back, so any mismatch shows up as a wrong or
 * shifted field.
 */
package com.service.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreatorsTest {
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void eachObjectComesBackFromItsCreator() {
        assertEquals("jws", roundTrip(new Note("jws"), Note.CREATOR).getValue());
        // A null string comes back as null.
        assertNull(roundTrip(new Note(null), Note.CREATOR).getValue());
        NumberFlag flag = roundTrip(new NumberFlag(7, true), NumberFlag.CREATOR);
        assertEquals(7, flag.number);
        assertTrue(flag.flag);
        // The batch nests an array of BillingResults, so the order used for those entries is
        // checked as well.
        BillingBatch batch = roundTrip(new BillingBatch(5L, new BillingResults[]{new BillingResults("app", new byte[]{1, 2}, 3)}, 9, true), BillingBatch.CREATOR);
        assertEquals(5L, batch.longValue);
        assertEquals(9, batch.intValue);
        assertEquals("app", batch.items[0].name);
        assertArrayEquals(new byte[]{1, 2}, batch.items[0].data);
        assertEquals(3, batch.items[0].number);
        // With nulls in the middle arguments, getDataHolder comes back null while the name, the
        // long and the bytes survive.
        DataBundle bundle = roundTrip(new DataBundle("meta", null, null, 12L, new byte[]{4}), DataBundle.CREATOR);
        assertEquals("meta", bundle.getName());
        assertEquals(12L, bundle.getLongValue());
        assertArrayEquals(new byte[]{4}, bundle.getBytes());
        assertNull(bundle.getDataHolder());
        // For Account only the type the creator returns is checked.
        assertTrue(roundTrip(new Account("a"), Account.CREATOR) instanceof Account);
    }

    @Test
    public void aDisabledBatchCarriesMinusOne() {
        // With the last flag false the int reads back as -1 instead of 9, and the null items stay
        // null.
        BillingBatch batch = roundTrip(new BillingBatch(1L, null, 9, false), BillingBatch.CREATOR);
        assertEquals(-1, batch.intValue);
        assertNull(batch.items);
    }
}
