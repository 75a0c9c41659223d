/*
 * Realm success callback run once the transaction commits: tempRecipe becomes currentRecipe,
 * currentPseudoActivity becomes 6, and the pseudo-activity and recipe are reloaded.
 */
package com.mellero.talkingchef;

import io.realm.Realm;

class MainActivity$23$4 implements Realm.Transaction.OnSuccess {
    final MainActivity$23 listener;
    final Recipe tempRecipe;

    MainActivity$23$4(MainActivity$23 listener, Recipe recipe) {
        this.listener = listener;
        this.tempRecipe = recipe;
    }

    public void onSuccess() {
        this.listener.mainActivity.currentRecipe = this.tempRecipe;
        this.listener.mainActivity.currentPseudoActivity = 6;
        this.listener.mainActivity.loadPseudoActivity();
        this.listener.mainActivity.loadRecipe(this.listener.mainActivity.currentRecipe);
        // progressDialog must be non-null here; whichever dialog the field holds at this moment is
        // the one dismissed.
        this.listener.mainActivity.progressDialog.dismiss();
    }
}
