/*
 * Runnable holding a MainActivity$24$1 and reaching the main activity through it; when run, it
 * builds a ProgressDialog, stores it in progressDialog, sets its message and shows it.
 */
package com.mellero.talkingchef;

import android.app.ProgressDialog;

class MainActivity$24$1$1 implements Runnable {
    final MainActivity$24$1 transaction;

    MainActivity$24$1$1(MainActivity$24$1 transaction) {
        this.transaction = transaction;
    }

    public void run() {
        this.transaction.listener.mainActivity.progressDialog = new ProgressDialog(this.transaction.listener.mainActivity);
        this.transaction.listener.mainActivity.progressDialog.setMessage(this.transaction.listener.mainActivity.getString(R.dimen.design_snackbar_elevation));
        this.transaction.listener.mainActivity.progressDialog.show();
    }
}
