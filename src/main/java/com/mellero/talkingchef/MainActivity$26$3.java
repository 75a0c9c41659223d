/*
 * Realm write transaction that renames a recipe: it posts a progress dialog to the UI thread,
 * deletes every recipe titled previousTitle, and then upserts tempRecipe.
 */
package com.mellero.talkingchef;

import android.util.Log;

import io.realm.Realm;

class MainActivity$26$3 implements Realm.Transaction {
    final MainActivity$26 listener;
    final String previousTitle;
    final Recipe tempRecipe;

    MainActivity$26$3(MainActivity$26 listener, String previousTitle, Recipe recipe) {
        this.listener = listener;
        this.previousTitle = previousTitle;
        this.tempRecipe = recipe;
    }

    public void execute(Realm realm) {
        this.listener.mainActivity.runOnUiThread(new MainActivity$26$3$1(this));
        Log.d("TALKINGLOG", "Deletion of object to be renamed");
        // Deleting first keeps a recipe whose title did not change: with "Soup" as both old and
        // new title, the upsert restores it after the delete.
        realm.where(Recipe.class).equalTo("title", this.previousTitle).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(this.tempRecipe);
    }
}
