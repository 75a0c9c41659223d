/*
 * Runnable that MainActivity$24$3 hands to runOnUiThread; it makes a new ProgressDialog for the
 * main activity, saves it in progressDialog, sets the message and shows it.
 */
package com.mellero.talkingchef;

import android.app.ProgressDialog;

class MainActivity$24$3$1 implements Runnable {
    final MainActivity$24$3 transaction;

    MainActivity$24$3$1(MainActivity$24$3 transaction) {
        this.transaction = transaction;
    }

    public void run() {
        this.transaction.listener.mainActivity.progressDialog = new ProgressDialog(this.transaction.listener.mainActivity);
        this.transaction.listener.mainActivity.progressDialog.setMessage(this.transaction.listener.mainActivity.getString(R.dimen.design_snackbar_elevation));
        this.transaction.listener.mainActivity.progressDialog.show();
    }
}
