/*
 * Realm write transaction that asks the UI thread to show a progress dialog, then inserts
 * tempRecipe or overwrites the stored recipe with the same primary key.
 */
package com.mellero.talkingchef;

import io.realm.Realm;

class MainActivity$26$1 implements Realm.Transaction {
    final MainActivity$26 listener;
    final Recipe tempRecipe;

    MainActivity$26$1(MainActivity$26 listener, Recipe recipe) {
        this.listener = listener;
        this.tempRecipe = recipe;
    }

    public void execute(Realm realm) {
        this.listener.mainActivity.runOnUiThread(new MainActivity$26$1$1(this));
        realm.copyToRealmOrUpdate(this.tempRecipe);
    }
}
