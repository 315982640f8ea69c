package com.stripe.jvmcore.environment

/** The backend environment the SDK talks to. */
interface EnvironmentProvider {
    fun getEnvironment(): Environment

    /** One environment's service URLs. */
    class Environment(val armadaApiUrl: String)
}
