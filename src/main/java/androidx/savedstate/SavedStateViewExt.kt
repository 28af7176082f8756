/*
 * Stores the saved-state owner as a view tag. Passing null clears the tag.
 */
package androidx.savedstate

import android.view.View

fun View.setSavedStateOwner(owner: SavedStateRegistryOwner?) {
  setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
