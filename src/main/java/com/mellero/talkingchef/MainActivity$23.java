/*
 * Swipe listener tied to the main activity; a swipe in either direction does the same work: it
 * sets currentPseudoActivity to 7, reloads the pseudo-activity and loads the current recipe again.
 */
package com.mellero.talkingchef;

import android.content.Context;

class MainActivity$23 extends MainActivity.OnSwipeTouchListener {
    final MainActivity mainActivity;

    MainActivity$23(MainActivity mainActivity, Context context) {
        // OnSwipeTouchListener is an inner class of MainActivity, so its constructor needs the
        // enclosing instance, passed as mainActivity.super(context).
        mainActivity.super(context);
        this.mainActivity = mainActivity;
    }

    public void onSwipeRight() {
        this.mainActivity.currentPseudoActivity = 7;
        this.mainActivity.loadPseudoActivity();
        this.mainActivity.loadRecipe(this.mainActivity.currentRecipe);
    }

    public void onSwipeLeft() {
        this.mainActivity.currentPseudoActivity = 7;
        this.mainActivity.loadPseudoActivity();
        this.mainActivity.loadRecipe(this.mainActivity.currentRecipe);
    }
}
