package savedstate;

import com.auth0.guardian.R;

public abstract class TagIds {
    /**
     * Tag key under which ViewTreeSavedStateRegistryOwner.set stores a view's saved state owner.
     */
    public static final int viewTagId = R.id.view_tree_saved_state_registry_owner;
}
