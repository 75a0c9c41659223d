/*
 * Realm success callback: after the transaction commits, it stores tempRecipe as currentRecipe,
 * sets currentPseudoActivity to 6, and reloads the pseudo-activity and the recipe.
 */
package com.mellero.talkingchef;

import io.realm.Realm;

class MainActivity$26$2 implements Realm.Transaction.OnSuccess {
    final MainActivity$26 listener;
    final Recipe tempRecipe;

    MainActivity$26$2(MainActivity$26 listener, Recipe recipe) {
        this.listener = listener;
        this.tempRecipe = recipe;
    }

    public void onSuccess() {
        this.listener.mainActivity.currentRecipe = this.tempRecipe;
        this.listener.mainActivity.currentPseudoActivity = 6;
        this.listener.mainActivity.loadPseudoActivity();
        this.listener.mainActivity.loadRecipe(this.listener.mainActivity.currentRecipe);
        // Dismissal comes last and needs progressDialog to be non-null; whatever dialog the field
        // then holds is closed.
        this.listener.mainActivity.progressDialog.dismiss();
    }
}
