// Stand-in for com.chauthai.swipereveallayout.ViewBinderHelper (not served by Maven Central): keeps
// each row's open/closed state by item id across RecyclerView recycling, and can keep one row open.
package com.chauthai.swipereveallayout;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {

    private static final String OPEN_IDS = "ViewBinderHelper.openIds";

    private final Set<String> openIds = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    /** Ties a (possibly recycled) layout to an item id and shows that item's state at once. */
    public void bind(final SwipeRevealLayout layout, final String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.setStateListener(null);
        if (openIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setStateListener((changed, open) -> {
            if (open) {
                if (openOnlyOne) {
                    for (String other : new ArrayList<>(openIds)) {
                        closeLayout(other);
                    }
                }
                openIds.add(id);
            } else {
                openIds.remove(id);
            }
        });
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void closeLayout(String id) {
        openIds.remove(id);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    public void saveStates(Bundle outState) {
        if (outState != null) {
            outState.putStringArrayList(OPEN_IDS, new ArrayList<>(openIds));
        }
    }

    public void restoreStates(Bundle inState) {
        if (inState != null && inState.containsKey(OPEN_IDS)) {
            openIds.clear();
            openIds.addAll(inState.getStringArrayList(OPEN_IDS));
        }
    }
}
