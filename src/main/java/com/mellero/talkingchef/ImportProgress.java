/*
 * Runnable that ImportTransaction hands to runOnUiThread, so that the progress dialog is created
 * and shown on the UI thread wherever the transaction itself runs.
 */
package com.mellero.talkingchef;

import android.app.ProgressDialog;

class ImportProgress implements Runnable {
    final ImportTransaction transaction;

    ImportProgress(ImportTransaction transaction) {
        this.transaction = transaction;
    }

    public void run() {
        // The new dialog replaces whatever progressDialog held, and the success callbacks later
        // dismiss this field.
        this.transaction.listener.mainActivity.progressDialog = new ProgressDialog(this.transaction.listener.mainActivity);
        this.transaction.listener.mainActivity.progressDialog.setMessage(this.transaction.listener.mainActivity.getString(R.dimen.design_snackbar_padding_horizontal));
        this.transaction.listener.mainActivity.progressDialog.show();
    }
}
