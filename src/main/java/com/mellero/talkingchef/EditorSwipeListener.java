/*
 * Sends a horizontal swipe on the editor back to the recipe view, reloading currentRecipe there;
 * the save and rename steps also reach the activity through its mainActivity field.
 */
package com.mellero.talkingchef;

import android.content.Context;

/**
 * Both swipe directions do the same thing: switch to pseudo-activity 7 and reload currentRecipe
 * into it.
 */
class EditorSwipeListener extends MainActivity.OnSwipeTouchListener {
    final MainActivity mainActivity;

    EditorSwipeListener(MainActivity mainActivity, Context context) {
        // The qualified super call is required because OnSwipeTouchListener is an inner class of
        // MainActivity and needs an enclosing instance.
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
