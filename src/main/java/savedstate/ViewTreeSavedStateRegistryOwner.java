/*
 * Attaches a saved state registry owner to a view by storing it as that view's tag under
 * TagIds.viewTagId.
 */
package savedstate;

import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewTreeSavedStateRegistryOwner {
    public static final void set(View view, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(TagIds.viewTagId, owner);
    }
}
