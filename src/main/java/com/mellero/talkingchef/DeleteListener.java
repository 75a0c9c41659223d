package com.mellero.talkingchef;

import android.content.DialogInterface;

/**
 * Positive button of the delete confirmation: deletes recipe, then lists home's titles anew.
 */
class DeleteListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;
    final Recipe recipe;

    DeleteListener(MainActivity mainActivity, Recipe recipe) {
        this.mainActivity = mainActivity;
        this.recipe = recipe;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.mainActivity.realm.executeTransaction(new DeleteTransaction(this));
        this.mainActivity.loadPseudoActivity();
    }
}
