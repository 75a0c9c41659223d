package com.mellero.talkingchef;

/**
 * The delete confirmation's listener under another name; callers use DeleteListener.
 */
class MainActivity$25 extends DeleteListener {
    MainActivity$25(MainActivity mainActivity, Recipe recipe) {
        super(mainActivity, recipe);
    }
}
