/*
 * Realm write transaction that deletes the recipe held in its MainActivity$24 listener's recipe
 * field.
 */
package com.mellero.talkingchef;

import io.realm.Realm;

class MainActivity$24$1 implements Realm.Transaction {
    final MainActivity$24 listener;

    MainActivity$24$1(MainActivity$24 listener) {
        this.listener = listener;
    }

    public void execute(Realm realm) {
        Recipe.deleteFromRealm(this.listener.recipe);
    }
}
