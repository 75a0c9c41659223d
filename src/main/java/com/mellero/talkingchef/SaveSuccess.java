/*
 * Realm success callback run once the save commits: tempRecipe becomes currentRecipe,
 * currentPseudoActivity becomes 6, and the pseudo-activity and recipe are reloaded.
 */
package com.mellero.talkingchef;

import io.realm.Realm;

class SaveSuccess implements Realm.Transaction.OnSuccess {
    final EditorSwipeListener listener;
    final Recipe tempRecipe;

    SaveSuccess(EditorSwipeListener listener, Recipe recipe) {
        this.listener = listener;
        this.tempRecipe = recipe;
    }

    public void onSuccess() {
        this.listener.mainActivity.currentRecipe = this.tempRecipe;
        this.listener.mainActivity.currentPseudoActivity = 6;
        this.listener.mainActivity.loadPseudoActivity();
        this.listener.mainActivity.loadRecipe(this.listener.mainActivity.currentRecipe);
        // A non-null progressDialog is required here; the dialog the field currently holds is
        // dismissed.
        this.listener.mainActivity.progressDialog.dismiss();
    }
}
