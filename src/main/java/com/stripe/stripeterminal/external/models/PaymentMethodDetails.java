package com.stripe.stripeterminal.external.models;

/** The details of a payment method. */
public class PaymentMethodDetails {
}
