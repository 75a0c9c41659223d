/*
 * Runnable that MainActivity$26$1 posts to the UI thread; it creates a ProgressDialog on the main
 * activity, stores it in progressDialog, sets its message from a resource and shows it.
 */
package com.mellero.talkingchef;

import android.app.ProgressDialog;

class MainActivity$26$1$1 implements Runnable {
    final MainActivity$26$1 transaction;

    MainActivity$26$1$1(MainActivity$26$1 transaction) {
        this.transaction = transaction;
    }

    public void run() {
        this.transaction.listener.mainActivity.progressDialog = new ProgressDialog(this.transaction.listener.mainActivity);
        this.transaction.listener.mainActivity.progressDialog.setMessage(this.transaction.listener.mainActivity.getString(R.dimen.disabled_alpha_material_dark));
        this.transaction.listener.mainActivity.progressDialog.show();
    }
}
