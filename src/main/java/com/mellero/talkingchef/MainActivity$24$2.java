/*
 * Realm success callback: once the transaction commits, it sets currentRecipe to tempRecipe and
 * currentPseudoActivity to 6, then reloads the pseudo-activity and the recipe.
 */
package com.mellero.talkingchef;

import io.realm.Realm;

class MainActivity$24$2 implements Realm.Transaction.OnSuccess {
    final MainActivity$24 listener;
    final Recipe tempRecipe;

    MainActivity$24$2(MainActivity$24 listener, Recipe recipe) {
        this.listener = listener;
        this.tempRecipe = recipe;
    }

    public void onSuccess() {
        this.listener.mainActivity.currentRecipe = this.tempRecipe;
        this.listener.mainActivity.currentPseudoActivity = 6;
        this.listener.mainActivity.loadPseudoActivity();
        this.listener.mainActivity.loadRecipe(this.listener.mainActivity.currentRecipe);
        // This needs a non-null progressDialog, and it dismisses whatever dialog that field holds
        // when the callback runs.
        this.listener.mainActivity.progressDialog.dismiss();
    }
}
