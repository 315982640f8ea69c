package com.stripe.stripeterminal.external.callable

interface ConnectionTokenProvider
