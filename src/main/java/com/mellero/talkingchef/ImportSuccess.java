/*
 * Realm success callback: after its transaction commits, it sets currentPseudoActivity to 7,
 * reloads the pseudo-activity, loads currentRecipe and then dismisses the progress dialog.
 */
package com.mellero.talkingchef;

import io.realm.Realm;

class ImportSuccess implements Realm.Transaction.OnSuccess {
    final InventoryListener listener;

    ImportSuccess(InventoryListener listener) {
        this.listener = listener;
    }

    public void onSuccess() {
        this.listener.mainActivity.currentPseudoActivity = 7;
        this.listener.mainActivity.loadPseudoActivity();
        // When ImportTransaction ran first, currentRecipe holds its parse result, which can be
        // null.
        this.listener.mainActivity.loadRecipe(this.listener.mainActivity.currentRecipe);
        this.listener.mainActivity.progressDialog.dismiss();
    }
}
