/*
 * Realm write transaction that renames a recipe: it requests a progress dialog on the UI thread,
 * removes all recipes whose title equals previousTitle, and then upserts tempRecipe.
 */
package com.mellero.talkingchef;

import android.util.Log;

import io.realm.Realm;

class MainActivity$24$3 implements Realm.Transaction {
    final MainActivity$24 listener;
    final String previousTitle;
    final Recipe tempRecipe;

    MainActivity$24$3(MainActivity$24 listener, String previousTitle, Recipe recipe) {
        this.listener = listener;
        this.previousTitle = previousTitle;
        this.tempRecipe = recipe;
    }

    public void execute(Realm realm) {
        this.listener.mainActivity.runOnUiThread(new MainActivity$24$3$1(this));
        Log.d("TALKINGLOG", "Deletion of object to be renamed");
        // Order matters: with an unchanged title such as "Soup" on both sides, deleting after the
        // upsert would erase the recipe just written.
        realm.where(Recipe.class).equalTo("title", this.previousTitle).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(this.tempRecipe);
    }
}
