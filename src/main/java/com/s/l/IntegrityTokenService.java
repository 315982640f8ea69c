/*
 * Factory contract whose single no-argument method returns a new component instance.
 */
package com.s.l;

public interface IntegrityTokenService {
    com.elvevo.billing.ComponentHolder.Component create();
}
