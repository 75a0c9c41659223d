package com.mellero.talkingchef;

import io.realm.Realm;

class MainActivity$21$4 implements Realm.Transaction.OnSuccess {
    final MainActivity$21 listener;
    final Recipe tempRecipe;

    MainActivity$21$4(MainActivity$21 listener, Recipe recipe) {
        this.listener = listener;
        this.tempRecipe = recipe;
    }

    /**
     * Same completion as a plain save: the renamed recipe becomes current and pseudo-activity 6
     * reloads before the dialog closes.
     */
    public void onSuccess() {
        this.listener.mainActivity.currentRecipe = this.tempRecipe;
        this.listener.mainActivity.currentPseudoActivity = 6;
        this.listener.mainActivity.loadPseudoActivity();
        this.listener.mainActivity.loadRecipe(this.listener.mainActivity.currentRecipe);
        this.listener.mainActivity.progressDialog.dismiss();
    }
}
