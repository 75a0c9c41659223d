package com.mellero.talkingchef;

import android.util.Log;

import io.realm.Realm;

class MainActivity$21$3 implements Realm.Transaction {
    final MainActivity$21 listener;
    final String previousRecipe;
    final Recipe tempRecipe;

    MainActivity$21$3(MainActivity$21 listener, String previousRecipe, Recipe recipe) {
        this.listener = listener;
        this.previousRecipe = previousRecipe;
        this.tempRecipe = recipe;
    }

    /**
     * Rename: every recipe titled previousRecipe is removed before the new one is upserted. Both
     * happen in one transaction, so a failure keeps the old entry.
     */
    public void execute(Realm realm) {
        this.listener.mainActivity.runOnUiThread(new MainActivity$21$3$1(this));
        Log.d("TALKINGLOG", "Deletion of object to be renamed");
        realm.where(Recipe.class).equalTo("title", this.previousRecipe).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(this.tempRecipe);
    }
}
