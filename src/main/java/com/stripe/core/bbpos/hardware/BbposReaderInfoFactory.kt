/*
 * Declares no members; BbposControllerListener takes one as a constructor argument.
 */
package com.stripe.core.bbpos.hardware

interface BbposReaderInfoFactory
