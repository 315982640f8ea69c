/*
 * Tags an injected binding so it is told apart from others of its type.
 */
package com.stripe.core.featureflag.dagger

import javax.inject.Qualifier

@Qualifier
annotation class DebugLogsShouldBeSentToSplunk
