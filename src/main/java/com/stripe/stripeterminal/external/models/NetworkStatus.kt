/*
 * An empty class with no members, state or behaviour.
 */
package com.stripe.stripeterminal.external.models

class NetworkStatus
