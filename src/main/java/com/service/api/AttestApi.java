package com.service.api;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** The attestation API. */
public interface AttestApi {
    /** An attestation's answer: its status and, on success, the signed body. */
    interface Response extends Result {
        String getBody();

        @Override
        Status getStatus();
    }
}
