/*
 * Declares an empty class with no fields or members.
 */
package com.stripe.core.hardware.tipping

class TipConfigValidationResult
