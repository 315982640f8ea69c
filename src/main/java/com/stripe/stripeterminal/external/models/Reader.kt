package com.stripe.stripeterminal.external.models

class Reader
