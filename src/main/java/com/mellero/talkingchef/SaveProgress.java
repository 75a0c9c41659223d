/*
 * Runnable that SaveTransaction hands to runOnUiThread, so the progress dialog is built on the UI
 * thread; the dialog is stored in progressDialog, given its message and shown.
 */
package com.mellero.talkingchef;

import android.app.ProgressDialog;

class SaveProgress implements Runnable {
    final SaveTransaction transaction;

    SaveProgress(SaveTransaction transaction) {
        this.transaction = transaction;
    }

    public void run() {
        this.transaction.listener.mainActivity.progressDialog = new ProgressDialog(this.transaction.listener.mainActivity);
        this.transaction.listener.mainActivity.progressDialog.setMessage(this.transaction.listener.mainActivity.getString(R.dimen.design_snackbar_elevation));
        this.transaction.listener.mainActivity.progressDialog.show();
    }
}
