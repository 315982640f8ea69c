/*
 * Interface that declares no members, so any class can implement it unchanged.
 */
package com.stripe.jvmcore.terminal.appinfo

interface ApplicationInformation
