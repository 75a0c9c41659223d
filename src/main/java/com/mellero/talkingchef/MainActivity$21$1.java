package com.mellero.talkingchef;

import io.realm.Realm;

class MainActivity$21$1 implements Realm.Transaction {
    final MainActivity$21 listener;
    final Recipe tempRecipe;

    MainActivity$21$1(MainActivity$21 listener, Recipe recipe) {
        this.listener = listener;
        this.tempRecipe = recipe;
    }

    /**
     * Upserts the recipe, replacing a stored object with the same primary key.
     */
    public void execute(Realm realm) {
        this.listener.mainActivity.runOnUiThread(new MainActivity$21$1$1(this));
        realm.copyToRealmOrUpdate(this.tempRecipe);
    }
}
