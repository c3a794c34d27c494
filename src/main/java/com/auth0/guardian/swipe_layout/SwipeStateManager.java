package com.auth0.guardian.swipe_layout;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SwipeStateManager {

    /**
     * Last drag state per key; states 2 and 3 count as open, so register reopens them and closes
     * 0, 1 and 4.
     */
    private Map<String, Integer> states;
    private Set<String> lockedKeys;
    private Map<String, SwipeRevealLayout> layouts;
    /**
     * Read inside drag callbacks; while false, opening one layout leaves the others open.
     */
    private volatile boolean enabled;
    private final Object lock;

    public SwipeStateManager() {
        this.states = Collections.synchronizedMap(new HashMap<String, Integer>());
        this.layouts = Collections.synchronizedMap(new HashMap<String, SwipeRevealLayout>());
        this.lockedKeys = Collections.synchronizedSet(new HashSet<String>());
        this.enabled = false;
        this.lock = new Object();
    }

    private void closeOthers(String key, SwipeRevealLayout layout) {
        synchronized (lock) {
            // Acts only when two or more keys are open; all other keys are zeroed and their
            // layouts closed with animation.
            if (countOpenStates() > 1) {
                for (Map.Entry<String, Integer> entry : states.entrySet()) {
                    if (!entry.getKey().equals(key)) {
                        entry.setValue(0);
                    }
                }

                for (SwipeRevealLayout l : layouts.values()) {
                    if (l != layout) {
                        l.close(true);
                    }
                }
            }
        }
    }

    // Counts the entries in state 2 or 3
    private int countOpenStates() {
        int count = 0;
        for (Integer i : states.values()) {
            if (i == 2 || i == 3) {
                count++;
            }
        }
        return count;
    }

    public void register(final SwipeRevealLayout layout, final String key) {
        if (layout.needsLayout()) {
            layout.requestLayout();
        }

        // A recycled layout drops its old key first, so each layout maps to at most one key.
        layouts.values().remove(layout);
        layouts.put(key, layout);

        layout.resetDragState();
        layout.setDragStateChangeListener(new SwipeRevealLayout.DragStateChangeListener() {
            @Override
            public void onDragStateChanged(int state) {
                states.put(key, state);
                if (enabled) {
                    closeOthers(key, layout);
                }
            }
        });

        // Unknown keys start at state 0 and are closed without animation.
        if (!states.containsKey(key)) {
            states.put(key, 0);
            layout.close(false);
        } else {
            int state = states.get(key);
            if (state == 0 || state == 1 || state == 4) {
                layout.close(false);
            } else {
                // States 2 and 3 are reopened, so the view matches the saved state.
                layout.open();
            }
        }

        layout.setLockDrag(lockedKeys.contains(key));
    }

    public void reset(String key) {
        synchronized (lock) {
            states.put(key, 0);
            if (layouts.containsKey(key)) {
                layouts.get(key).close(true);
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
