package com.s.x;

/** The screen that a simulated tap goes to. */
public interface ScreenHost {
    void simulateTap();

    static void access$3700(ScreenHost host) {
        host.simulateTap();
    }
}
