/*
 * Realm success callback for the editor swipe listener: after commit, it sets currentRecipe to
 * tempRecipe and currentPseudoActivity to 6, then reloads the pseudo-activity and the recipe.
 */
package com.mellero.talkingchef;

import io.realm.Realm;

class RenameSuccess implements Realm.Transaction.OnSuccess {
    final EditorSwipeListener listener;
    final Recipe tempRecipe;

    RenameSuccess(EditorSwipeListener listener, Recipe recipe) {
        this.listener = listener;
        this.tempRecipe = recipe;
    }

    public void onSuccess() {
        this.listener.mainActivity.currentRecipe = this.tempRecipe;
        this.listener.mainActivity.currentPseudoActivity = 6;
        this.listener.mainActivity.loadPseudoActivity();
        this.listener.mainActivity.loadRecipe(this.listener.mainActivity.currentRecipe);
        // This relies on progressDialog being non-null and closes whichever dialog the field holds
        // at that point.
        this.listener.mainActivity.progressDialog.dismiss();
    }
}
