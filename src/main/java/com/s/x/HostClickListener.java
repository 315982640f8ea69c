package com.s.x;

import android.view.View;

final class HostClickListener implements View.OnClickListener {

    private final ScreenHost owner;

    public HostClickListener(ScreenHost build) {

        this.owner = build;
    }


    @Override
    public final void onClick(View view) {

        ScreenHost.access$3700(owner);

    }
}
