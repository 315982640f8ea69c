/*
 * Dagger qualifier, kept at run time, that marks a binding with the name ReportTraces.
 */
package com.stripe.jvmcore.dagger

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ReportTraces
