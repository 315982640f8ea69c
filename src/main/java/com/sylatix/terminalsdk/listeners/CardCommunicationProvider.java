package com.sylatix.terminalsdk.listeners;

/**
 * Handed in by the library's caller: the link to a card reader interface. The library reaches its
 * members through names that this tree hides, so only the interface types are declared here.
 */
public interface CardCommunicationProvider {

    enum InterfaceType {
        CONTACT, CONTACTLESS, MAGSTRIPE, CONTACTLESS_MC, CONTACTLESS_MS
    }
}
