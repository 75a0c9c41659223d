/*
 * Realm write transaction that deletes its DeleteListener's recipe when execute runs; that recipe
 * must be a managed Realm object.
 */
package com.mellero.talkingchef;

import io.realm.Realm;

class DeleteTransaction implements Realm.Transaction {
    final DeleteListener listener;

    DeleteTransaction(DeleteListener listener) {
        this.listener = listener;
    }

    public void execute(Realm realm) {
        Recipe.deleteFromRealm(this.listener.recipe);
    }
}
