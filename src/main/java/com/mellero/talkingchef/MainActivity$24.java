/*
 * Swipe listener on the main activity; swiping left or right sets currentPseudoActivity to 7,
 * reloads the pseudo-activity and reloads the current recipe.
 */
package com.mellero.talkingchef;

import android.content.Context;

class MainActivity$24 extends MainActivity.OnSwipeTouchListener {
    final MainActivity mainActivity;
    /**
     * Nothing in this class assigns it; MainActivity$24$1 deletes the recipe held here, so it must
     * be set before that transaction runs.
     */
    Recipe recipe;

    MainActivity$24(MainActivity mainActivity, Context context) {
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
