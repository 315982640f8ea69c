/*
 * Click listener that ignores the clicked view and passes each click to ScreenHost.simulateTapOn
 * with its stored host.
 */
package com.s.x;

import android.view.View;

final class HostClickListener implements View.OnClickListener {

    private final ScreenHost owner;

    public HostClickListener(ScreenHost host) {

        this.owner = host;
    }


    @Override
    public final void onClick(View view) {

        ScreenHost.simulateTapOn(owner);

    }
}
