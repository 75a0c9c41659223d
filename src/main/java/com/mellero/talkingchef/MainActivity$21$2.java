package com.mellero.talkingchef;

import io.realm.Realm;

class MainActivity$21$2 implements Realm.Transaction.OnSuccess {
    final MainActivity$21 listener;
    final Recipe tempRecipe;

    MainActivity$21$2(MainActivity$21 listener, Recipe recipe) {
        this.listener = listener;
        this.tempRecipe = recipe;
    }

    /**
     * After commit, makes the saved recipe current and shows pseudo-activity 6. The dialog is
     * dismissed only after the view is loaded.
     */
    public void onSuccess() {
        this.listener.mainActivity.currentRecipe = this.tempRecipe;
        this.listener.mainActivity.currentPseudoActivity = 6;
        this.listener.mainActivity.loadPseudoActivity();
        this.listener.mainActivity.loadRecipe(this.listener.mainActivity.currentRecipe);
        this.listener.mainActivity.progressDialog.dismiss();
    }
}
