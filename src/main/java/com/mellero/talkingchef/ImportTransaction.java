/*
 * Realm write transaction that posts ImportProgress to the UI thread, parses a recipe from tempUrl
 * and copies it into the database only when parsing returned one.
 */
package com.mellero.talkingchef;

import io.realm.Realm;

class ImportTransaction implements Realm.Transaction {
    final InventoryListener listener;
    final String tempUrl;

    ImportTransaction(InventoryListener listener, String tempUrl) {
        this.listener = listener;
        this.tempUrl = tempUrl;
    }

    public void execute(Realm realm) {
        this.listener.mainActivity.runOnUiThread(new ImportProgress(this));
        Recipe temp = RecipeParser.parse(this.tempUrl);
        // The assignment comes before the null check, so a null parse result also clears
        // currentRecipe; the managed copy that copyToRealm returns is not kept.
        this.listener.mainActivity.currentRecipe = temp;
        if (temp != null) {
            realm.copyToRealm(temp);
        }
    }
}
