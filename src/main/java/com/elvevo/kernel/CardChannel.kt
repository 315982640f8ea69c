package com.elvevo.kernel

import com.sylatix.terminalsdk.listeners.CardCommunicationProvider

/** The card link a kernel session talks through. */
interface CardChannel : CardCommunicationProvider
