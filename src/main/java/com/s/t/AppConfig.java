/*
 * Configuration whose constructors accept a name, bundle id, flags and excluded steps, yet keep
 * only the flags, which go to FlagBase.
 */
package com.s.t;

import java.util.ArrayList;
import java.util.List;

public final class AppConfig extends FlagBase {

    public AppConfig(int appName, int bundleId, int flags) {
        this(appName, bundleId, flags, new ArrayList<String>(0));
    }

    public AppConfig(int appName, int bundleId, int flags,
                 List<String> excludeSteps) {
        super(flags);

    }

}
