/*
 * Defines one asynchronous call that turns an IntegrityTokenRequest into a Task of
 * IntegrityTokenResponse.
 */
package com.s.m;

import com.google.android.gms.tasks.Task;
import com.s.l.IntegrityTokenRequest;
import com.s.l.IntegrityTokenResponse;

public interface TokenRequester {
    Task<IntegrityTokenResponse> request(IntegrityTokenRequest integrityTokenRequest);
}
