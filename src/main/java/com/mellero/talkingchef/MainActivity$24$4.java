/*
 * Realm success callback that, after commit, makes tempRecipe the current recipe, sets
 * currentPseudoActivity to 6, and reloads both the pseudo-activity and the recipe view.
 */
package com.mellero.talkingchef;

import io.realm.Realm;

class MainActivity$24$4 implements Realm.Transaction.OnSuccess {
    final MainActivity$24 listener;
    final Recipe tempRecipe;

    MainActivity$24$4(MainActivity$24 listener, Recipe recipe) {
        this.listener = listener;
        this.tempRecipe = recipe;
    }

    public void onSuccess() {
        this.listener.mainActivity.currentRecipe = this.tempRecipe;
        this.listener.mainActivity.currentPseudoActivity = 6;
        this.listener.mainActivity.loadPseudoActivity();
        // currentRecipe was just set to tempRecipe, so this call loads the recipe the transaction
        // wrote.
        this.listener.mainActivity.loadRecipe(this.listener.mainActivity.currentRecipe);
        this.listener.mainActivity.progressDialog.dismiss();
    }
}
