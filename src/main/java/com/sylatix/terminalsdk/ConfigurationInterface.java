/*
 * Declares the setup API of a card-processing library. The with methods register callbacks and
 * return the same interface, so calls can be chained. Other methods choose an act profile, a
 * profile, an interface or contact behaviour, or push TLV data. initializeLibrary ends setup by
 * handing back the TransactionInterface through which payments then run.
 */
package com.sylatix.terminalsdk;

import com.sylatix.terminalsdk.exception.ConfigurationException;
import com.sylatix.terminalsdk.exception.LibraryCheckedException;
import com.sylatix.terminalsdk.exception.LibraryUncheckedException;
import com.sylatix.terminalsdk.exception.ReaderBusyException;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.listeners.CardCommunicationProvider;
import com.sylatix.terminalsdk.listeners.CardholderConfirmationProvider;
import com.sylatix.terminalsdk.listeners.DEKListener;
import com.sylatix.terminalsdk.listeners.DisplayProvider;
import com.sylatix.terminalsdk.listeners.ResourceProvider;
import com.sylatix.terminalsdk.listeners.ScriptProvider;
import com.sylatix.terminalsdk.listeners.TransactionOutcomeObserver;
import com.sylatix.terminalsdk.listeners.TransactionProcessLogger;
import com.sylatix.terminalsdk.listeners.VerificationMethodProvider;
import com.sylatix.terminalsdk.objects.ContactBehavior;

/**
 * The library's configuration: set the providers, then initializeLibrary().
 */
public interface ConfigurationInterface {

    /**
     * Besides ReaderBusyException, declares the unchecked LibraryUncheckedException, whose message
     * is an ExceptionCode name.
     */
    void selectActProfile(String name) throws ReaderBusyException, LibraryUncheckedException;

    void selectProfile(String name) throws ReaderBusyException;

    /**
     * Returns a boolean besides possibly throwing ConfigurationException.
     */
    boolean setInterface(String name) throws ConfigurationException;

    void updateContactBehaviour(ContactBehavior behaviour) throws ReaderBusyException, LibraryCheckedException;

    /**
     * Each BerTlv pairs a dictionary Tag with a value that may be null, in which case it encodes
     * with length 0.
     */
    void update(BerTlv... tlvs) throws ConfigurationException;

    /**
     * Takes several providers at once through varargs. Of the with methods, only this one,
     * withTransactionObserver and withResourceProvider declare ConfigurationException.
     */
    ConfigurationInterface withCardCommunication(CardCommunicationProvider... providers) throws ConfigurationException;

    ConfigurationInterface withCardholderApplicationConfirmation(CardholderConfirmationProvider provider);

    ConfigurationInterface withDekListner(DEKListener listener);

    ConfigurationInterface withLogger(TransactionProcessLogger logger);

    ConfigurationInterface withMessageDisplayProvider(DisplayProvider provider);

    ConfigurationInterface withScriptProvider(ScriptProvider provider);

    ConfigurationInterface withTransactionObserver(TransactionOutcomeObserver observer) throws ConfigurationException;

    ConfigurationInterface withVerificationMethodProvider(VerificationMethodProvider provider);

    ConfigurationInterface withResourceProvider(ResourceProvider provider) throws ConfigurationException;

    /**
     * Fails with ConfigurationException or with a LibraryCheckedException whose message is the
     * name of its ExceptionCode.
     */
    TransactionInterface initializeLibrary() throws ConfigurationException, LibraryCheckedException;
}
