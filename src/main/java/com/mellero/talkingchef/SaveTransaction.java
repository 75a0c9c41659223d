/*
 * Realm write transaction that posts SaveProgress to the UI thread, then inserts tempRecipe or
 * updates the stored recipe that has the same primary key.
 */
package com.mellero.talkingchef;

import io.realm.Realm;

class SaveTransaction implements Realm.Transaction {
    final EditorSwipeListener listener;
    final Recipe tempRecipe;

    SaveTransaction(EditorSwipeListener listener, Recipe recipe) {
        this.listener = listener;
        this.tempRecipe = recipe;
    }

    public void execute(Realm realm) {
        this.listener.mainActivity.runOnUiThread(new SaveProgress(this));
        realm.copyToRealmOrUpdate(this.tempRecipe);
    }
}
