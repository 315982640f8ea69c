/*
 * Class with no members and only its implicit no-argument constructor.
 */
package com.stripe.proto.model.config

class ReaderFeatureFlags
