/*
 * Callback with a single method that receives an event of any type.
 */
package com.s.z;

public interface Listener {
    void onEvent(Object event);
}
