/*
 * Runnable posted by MainActivity$26$3 through runOnUiThread; it builds a new ProgressDialog for
 * the main activity, keeps it in progressDialog, sets its message and shows it.
 */
package com.mellero.talkingchef;

import android.app.ProgressDialog;

class MainActivity$26$3$1 implements Runnable {
    final MainActivity$26$3 transaction;

    MainActivity$26$3$1(MainActivity$26$3 transaction) {
        this.transaction = transaction;
    }

    public void run() {
        this.transaction.listener.mainActivity.progressDialog = new ProgressDialog(this.transaction.listener.mainActivity);
        this.transaction.listener.mainActivity.progressDialog.setMessage(this.transaction.listener.mainActivity.getString(R.dimen.disabled_alpha_material_dark));
        this.transaction.listener.mainActivity.progressDialog.show();
    }
}
