package com.elvevo.kernel

/** One kernel run over one card link. */
class KernelSession(val channel: CardChannel)
