/*
 * An empty class whose only member is an empty nested Builder.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity

class BluetoothScope {
    class Builder
}
