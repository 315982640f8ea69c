package com.s.x;

/** The screen that a simulated tap goes to. */
public interface ScreenHost {
    void simulateTap();

    static void simulateTapOn(ScreenHost host) {
        host.simulateTap();
    }
}
