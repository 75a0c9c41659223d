package com.mellero.talkingchef;

import android.util.Log;

import io.realm.Realm;

class RenameTransaction implements Realm.Transaction {
    final EditorSwipeListener listener;
    final String previousTitle;
    final Recipe tempRecipe;

    RenameTransaction(EditorSwipeListener listener, String previousTitle, Recipe recipe) {
        this.listener = listener;
        this.previousTitle = previousTitle;
        this.tempRecipe = recipe;
    }

    /**
     * Rename: every recipe titled previousTitle is removed before the new one is upserted. Both
     * happen in one transaction, so a failure keeps the old entry.
     */
    public void execute(Realm realm) {
        this.listener.mainActivity.runOnUiThread(new RenameProgress(this));
        Log.d("TALKINGLOG", "Deletion of object to be renamed");
        realm.where(Recipe.class).equalTo("title", this.previousTitle).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(this.tempRecipe);
    }
}
