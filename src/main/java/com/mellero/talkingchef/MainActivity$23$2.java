/*
 * Realm success callback that, after the transaction commits, makes tempRecipe the current recipe,
 * sets currentPseudoActivity to 6, reloads the pseudo-activity and shows the recipe.
 */
package com.mellero.talkingchef;

import io.realm.Realm;

class MainActivity$23$2 implements Realm.Transaction.OnSuccess {
    final MainActivity$23 listener;
    final Recipe tempRecipe;

    MainActivity$23$2(MainActivity$23 listener, Recipe recipe) {
        this.listener = listener;
        this.tempRecipe = recipe;
    }

    public void onSuccess() {
        this.listener.mainActivity.currentRecipe = this.tempRecipe;
        this.listener.mainActivity.currentPseudoActivity = 6;
        this.listener.mainActivity.loadPseudoActivity();
        // loadRecipe receives the currentRecipe field, which is why tempRecipe is stored there
        // first.
        this.listener.mainActivity.loadRecipe(this.listener.mainActivity.currentRecipe);
        this.listener.mainActivity.progressDialog.dismiss();
    }
}
