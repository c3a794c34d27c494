/*
 * Remembers the open or closed state of swipeable rows by string key, so a row rebound under the
 * same key shows the same state. register binds a layout to a key, restores its saved state and
 * listens for drag changes. reset closes one key. setOpenOnlyOne makes any drag change close every
 * other row once more than one key is open or opening.
 */
package com.auth0.guardian.swipe_layout;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SwipeStateManager {

    /**
     * Last drag state per key; STATE_OPEN and STATE_OPENING count as open, so register reopens
     * them and closes the others.
     */
    private Map<String, Integer> states;
    private Set<String> lockedKeys;
    private Map<String, SwipeRevealLayout> layouts;
    /**
     * Read in drag callbacks and written by setOpenOnlyOne; volatile so each read sees the latest
     * write.
     */
    private volatile boolean openOnlyOne;
    /**
     * Guards closeOthers and reset so a bulk close and a single reset do not interleave.
     */
    private final Object lock;

    public SwipeStateManager() {
        this.states = Collections.synchronizedMap(new HashMap<String, Integer>());
        this.layouts = Collections.synchronizedMap(new HashMap<String, SwipeRevealLayout>());
        this.lockedKeys = Collections.synchronizedSet(new HashSet<String>());
        this.openOnlyOne = false;
        this.lock = new Object();
    }

    private void closeOthers(String key, SwipeRevealLayout layout) {
        synchronized (lock) {
            // Nothing happens while at most one key is open or opening. Example: A is open and B
            // turns opening, so the count is 2; A is set to STATE_CLOSE and A's layout closes with
            // animation.
            if (countOpenStates() > 1) {
                for (Map.Entry<String, Integer> entry : states.entrySet()) {
                    if (!entry.getKey().equals(key)) {
                        entry.setValue(SwipeRevealLayout.STATE_CLOSE);
                    }
                }

                // Every other registered layout is closed with animation, including ones that were
                // already closed.
                for (SwipeRevealLayout other : layouts.values()) {
                    if (other != layout) {
                        other.close(true);
                    }
                }
            }
        }
    }

    // Counts the entries in STATE_OPEN or STATE_OPENING
    private int countOpenStates() {
        int count = 0;
        for (Integer state : states.values()) {
            if (state == SwipeRevealLayout.STATE_OPEN || state == SwipeRevealLayout.STATE_OPENING) {
                count++;
            }
        }
        return count;
    }

    public void register(final SwipeRevealLayout layout, final String key) {
        if (layout.needsLayout()) {
            layout.requestLayout();
        }

        // Drops this layout from whatever key it was registered under before, so a reused layout
        // is tracked only under its new key.
        layouts.values().remove(layout);
        layouts.put(key, layout);

        layout.resetDragState();
        // The listener stores each new state under this key, so the map holds the latest drag
        // state for every registered key.
        layout.setDragStateChangeListener(new SwipeRevealLayout.DragStateChangeListener() {
            @Override
            public void onDragStateChanged(int state) {
                states.put(key, state);
                if (openOnlyOne) {
                    closeOthers(key, layout);
                }
            }
        });

        // Unknown keys start at STATE_CLOSE and are closed without animation.
        if (!states.containsKey(key)) {
            states.put(key, SwipeRevealLayout.STATE_CLOSE);
            layout.close(false);
        } else {
            int state = states.get(key);
            if (state == SwipeRevealLayout.STATE_CLOSE || state == SwipeRevealLayout.STATE_CLOSING
                    || state == SwipeRevealLayout.STATE_DRAGGING) {
                layout.close(false);
            } else {
                // STATE_OPEN and STATE_OPENING are reopened, so the view matches the saved state.
                layout.open();
            }
        }

        // Dragging is locked only for keys present in lockedKeys.
        layout.setLockDrag(lockedKeys.contains(key));
    }

    /**
     * Marks the key closed even when no layout is registered for it; a registered layout also
     * closes with animation.
     */
    public void reset(String key) {
        synchronized (lock) {
            states.put(key, SwipeRevealLayout.STATE_CLOSE);
            if (layouts.containsKey(key)) {
                layouts.get(key).close(true);
            }
        }
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }
}
