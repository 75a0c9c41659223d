/*
 * Realm write transaction that deletes the recipe read from its MainActivity$25 listener at the
 * moment execute runs.
 */
package com.mellero.talkingchef;

import io.realm.Realm;

class MainActivity$25$1 implements Realm.Transaction {
    final MainActivity$25 listener;

    MainActivity$25$1(MainActivity$25 listener) {
        this.listener = listener;
    }

    public void execute(Realm realm) {
        Recipe.deleteFromRealm(this.listener.recipe);
    }
}
