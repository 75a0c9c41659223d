/*
 * Realm write transaction for a rename: after asking the UI thread for a progress dialog, it
 * deletes every recipe titled previousTitle, whether none or several, and then upserts tempRecipe.
 */
package com.mellero.talkingchef;

import android.util.Log;

import io.realm.Realm;

class MainActivity$23$3 implements Realm.Transaction {
    final MainActivity$23 listener;
    final String previousTitle;
    final Recipe tempRecipe;

    MainActivity$23$3(MainActivity$23 listener, String previousTitle, Recipe recipe) {
        this.listener = listener;
        this.previousTitle = previousTitle;
        this.tempRecipe = recipe;
    }

    public void execute(Realm realm) {
        this.listener.mainActivity.runOnUiThread(new MainActivity$23$3$1(this));
        Log.d("TALKINGLOG", "Deletion of object to be renamed");
        // Deletion must come first: if the title is unchanged, say both "Soup", the reverse order
        // would remove the recipe just saved.
        realm.where(Recipe.class).equalTo("title", this.previousTitle).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(this.tempRecipe);
    }
}
