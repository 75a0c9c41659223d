package com.mellero.talkingchef;

import io.realm.Realm;

class MainActivity$22$1 implements Realm.Transaction {
    final MainActivity$22 listener;

    MainActivity$22$1(MainActivity$22 listener) {
        this.listener = listener;
    }

    /**
     * Deletes the enclosing listener's recipe within this transaction.
     */
    public void execute(Realm realm) {
        Recipe.deleteFromRealm(this.listener.recipe);
    }
}
