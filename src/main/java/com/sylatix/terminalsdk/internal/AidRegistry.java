/*
 * Indexes AID entries by AID string in insertion order, building each entry's TLV lists on add. A
 * later entry with the same AID replaces the earlier one. Lookups hand out copies, so callers
 * cannot change the stored entries.
 */
package com.sylatix.terminalsdk.internal;

import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.LibraryCheckedException;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.iso8825.TlvList;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Representing a collection of AID entries, indexed by their AID.
 */
public final class AidRegistry {

	final LinkedHashMap<String, AidEntry> entries = new LinkedHashMap<String, AidEntry>();

	/**
	 * An absent AID throws X0102 instead of returning null.
	 */
	public final AidEntry getEntry(final String aid) throws LibraryCheckedException {
		AidEntry entry = null;
		if (entries.containsKey(aid)) {
			entry = entries.get(aid);
		} else {
			throw new LibraryCheckedException(ExceptionCode.X0102);
		}

		return entry;
	}

	public final Collection<AidEntry> getEntries() {
		return entries.values();
	}

	public final void addEntry(final AidEntry toAdd) {
		toAdd.buildTlvLists();
		entries.put(toAdd.getAid(), toAdd);
	}

	/**
	 * With keys "A0" and "A000", a request for "A0001" falls back to "A000"; if no key prefixes
	 * it, getEntry("") throws X0102.
	 */
	public final AidEntry findEntry(final String subtarget) throws LibraryCheckedException {
		try {

			return getEntry(subtarget).copy();

		} catch (final LibraryCheckedException lce) {
			// fall back to the longest registered AID that prefixes the requested one
			String match = "";

			for (final String k : entries.keySet()) {
				if (subtarget.startsWith(k) && match.length() < k.length()) {
					match = k;
				}
			}
			return getEntry(match).copy();

		}
	}

	/**
	 * Entries only present in other are skipped. For shared AIDs a copy replaces the stored entry
	 * and receives other's TLVs. Other's optional TLVs are added to the optional list and removed
	 * from the AID list.
	 */
	public final void mergeFrom(final AidRegistry other) {
		for (final AidEntry entry : other.getEntries()) {
			try {
				final AidEntry dest = this.getEntry(entry.getAid()).copy();
				entries.put(dest.getAid(), dest);
				final TlvList targAid = dest.getAidTlvs();
				for (final BerTlv v : entry.getAidTlvs().getListOfBerTlv()) {
					targAid.addTLVtoList(v);
				}
				final TlvList targOpt = dest.getOptionalTlvs();
				for (final BerTlv v : entry.getOptionalTlvs().getListOfBerTlv()) {
					targOpt.addTLVtoList(v);
					targAid.removeTlvFromList(v);
				}

			} catch (final LibraryCheckedException lce) {
				// entries unknown to this registry are skipped
			}
		}

	}

	@Override
	public final String toString() {
		return super.toString();
	}
}
