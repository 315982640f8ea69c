package com.stripe.jvmcore.currency

class Amount
