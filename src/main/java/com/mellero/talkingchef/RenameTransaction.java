package com.mellero.talkingchef;

import android.util.Log;

import io.realm.Realm;

class RenameTransaction implements Realm.Transaction {
    final EditorSwipeListener listener;
    final String previousRecipe;
    final Recipe tempRecipe;

    RenameTransaction(EditorSwipeListener listener, String previousRecipe, Recipe recipe) {
        this.listener = listener;
        this.previousRecipe = previousRecipe;
        this.tempRecipe = recipe;
    }

    /**
     * Rename: every recipe titled previousRecipe is removed before the new one is upserted. Both
     * happen in one transaction, so a failure keeps the old entry.
     */
    public void execute(Realm realm) {
        this.listener.mainActivity.runOnUiThread(new RenameProgress(this));
        Log.d("TALKINGLOG", "Deletion of object to be renamed");
        realm.where(Recipe.class).equalTo("title", this.previousRecipe).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(this.tempRecipe);
    }
}
