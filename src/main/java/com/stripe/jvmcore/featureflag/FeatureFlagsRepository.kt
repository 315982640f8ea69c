/*
 * Interface with no members, so implementing it requires no methods.
 */
package com.stripe.jvmcore.featureflag

interface FeatureFlagsRepository
