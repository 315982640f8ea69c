/*
 * Public result type exposing the integrity token string.
 */
package com.s.l;

public abstract class IntegrityTokenResponse {

    public abstract String getToken();

}
