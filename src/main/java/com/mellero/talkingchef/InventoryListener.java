/*
 * Handles the result of an in-app billing inventory query for the main activity. It has three
 * outcomes: a null iabHelper, a failed query, or a successful one. Each ends by setting
 * isIabLoaded and then dismisses the progress dialog only if the Realm and speech flags are also
 * set and the dialog is showing. On success it first derives isNoAds from the "ads_removal"
 * purchase and reloads the pseudo-activity.
 */
package com.mellero.talkingchef;

import android.util.Log;

import com.mellero.talkingchef.util.IabHelper;
import com.mellero.talkingchef.util.IabResult;
import com.mellero.talkingchef.util.Inventory;
import com.mellero.talkingchef.util.Purchase;

class InventoryListener implements IabHelper.QueryInventoryFinishedListener {
    final MainActivity mainActivity;

    InventoryListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void onQueryInventoryFinished(IabResult result, Inventory inv) {
        Log.d("TALKINGLOG", "Queried inventory");
        // With no iabHelper, neither result nor inv is read; the query simply counts as finished.
        if (this.mainActivity.iabHelper == null) {
            this.mainActivity.isIabLoaded = true;
            if (this.mainActivity.isIabLoaded && this.mainActivity.isRealmLoaded && this.mainActivity.isSpeechLoaded && this.mainActivity.progressDialog != null && this.mainActivity.progressDialog.isShowing()) {
                this.mainActivity.progressDialog.dismiss();
            }
        } else if (result.isFailure()) {
            this.mainActivity.complain("Failed to query inventory: " + result);
            this.mainActivity.isIabLoaded = true;
            if (this.mainActivity.isIabLoaded && this.mainActivity.isRealmLoaded && this.mainActivity.isSpeechLoaded && this.mainActivity.progressDialog != null && this.mainActivity.progressDialog.isShowing()) {
                this.mainActivity.progressDialog.dismiss();
            }
        } else {
            boolean noAds;
            Log.d("TALKINGLOG", "Success for query of inventory");
            Purchase removeAdsPurchase = inv.getPurchase("ads_removal");
            MainActivity mainActivity = this.mainActivity;
            // noAds is true only when the purchase exists and verifyDeveloperPayload accepts it; a
            // missing purchase or a rejected payload both give false.
            if (removeAdsPurchase == null || !this.mainActivity.verifyDeveloperPayload(removeAdsPurchase)) {
                noAds = false;
            } else {
                noAds = true;
            }
            mainActivity.isNoAds = noAds;
            this.mainActivity.loadPseudoActivity();
            Log.d("TALKINGLOG", "Premium is: " + this.mainActivity.isNoAds);
            this.mainActivity.isIabLoaded = true;
            // If the Realm or speech flag is still false, the dialog stays up after this callback.
            if (this.mainActivity.isIabLoaded && this.mainActivity.isRealmLoaded && this.mainActivity.isSpeechLoaded && this.mainActivity.progressDialog != null && this.mainActivity.progressDialog.isShowing()) {
                this.mainActivity.progressDialog.dismiss();
            }
        }
    }
}
