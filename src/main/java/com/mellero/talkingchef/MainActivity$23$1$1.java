/*
 * Runnable that MainActivity$23$1 posts to the UI thread: it builds a ProgressDialog on the main
 * activity, stores it in progressDialog, sets its message from a resource and shows it.
 */
package com.mellero.talkingchef;

import android.app.ProgressDialog;

class MainActivity$23$1$1 implements Runnable {
    final MainActivity$23$1 transaction;

    MainActivity$23$1$1(MainActivity$23$1 transaction) {
        this.transaction = transaction;
    }

    public void run() {
        this.transaction.listener.mainActivity.progressDialog = new ProgressDialog(this.transaction.listener.mainActivity);
        this.transaction.listener.mainActivity.progressDialog.setMessage(this.transaction.listener.mainActivity.getString(R.dimen.design_tab_max_width));
        this.transaction.listener.mainActivity.progressDialog.show();
    }
}
