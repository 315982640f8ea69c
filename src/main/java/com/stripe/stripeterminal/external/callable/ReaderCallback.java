package com.stripe.stripeterminal.external.callable;

import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.TerminalException;

/** Receives the reader that a connection reached, or why it failed. */
public interface ReaderCallback {

    void onSuccess(Reader reader);

    void onFailure(TerminalException e);
}
