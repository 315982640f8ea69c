package com.elvevo.billing

/** Holds the SDK's dependency component. */
class ComponentHolder {
    /** A built dependency component. */
    interface Component
}
