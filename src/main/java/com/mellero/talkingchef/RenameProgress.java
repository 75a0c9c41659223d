/*
 * Runnable that RenameTransaction posts to the UI thread; it creates a ProgressDialog for the main
 * activity, stores it in progressDialog, sets the message and shows it.
 */
package com.mellero.talkingchef;

import android.app.ProgressDialog;

class RenameProgress implements Runnable {
    final RenameTransaction transaction;

    RenameProgress(RenameTransaction transaction) {
        this.transaction = transaction;
    }

    public void run() {
        this.transaction.listener.mainActivity.progressDialog = new ProgressDialog(this.transaction.listener.mainActivity);
        this.transaction.listener.mainActivity.progressDialog.setMessage(this.transaction.listener.mainActivity.getString(R.dimen.design_snackbar_elevation));
        this.transaction.listener.mainActivity.progressDialog.show();
    }
}
