/*
 * Realm write transaction that first asks the UI thread for a progress dialog, then inserts
 * tempRecipe or updates the stored recipe that shares its primary key.
 */
package com.mellero.talkingchef;

import io.realm.Realm;

class MainActivity$23$1 implements Realm.Transaction {
    final MainActivity$23 listener;
    final Recipe tempRecipe;

    MainActivity$23$1(MainActivity$23 listener, Recipe recipe) {
        this.listener = listener;
        this.tempRecipe = recipe;
    }

    public void execute(Realm realm) {
        this.listener.mainActivity.runOnUiThread(new MainActivity$23$1$1(this));
        realm.copyToRealmOrUpdate(this.tempRecipe);
    }
}
