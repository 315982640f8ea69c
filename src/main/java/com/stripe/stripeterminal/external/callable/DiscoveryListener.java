package com.stripe.stripeterminal.external.callable;

import com.stripe.stripeterminal.external.models.Reader;

import java.util.List;

/** Receives the readers that a discovery found. */
public interface DiscoveryListener {

    void onUpdateDiscoveredReaders(List<Reader> readers);
}
