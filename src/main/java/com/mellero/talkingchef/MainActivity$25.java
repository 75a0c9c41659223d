package com.mellero.talkingchef;

/**
 * The delete confirmation's listener under another name; callers use MainActivity$22.
 */
class MainActivity$25 extends MainActivity$22 {
    MainActivity$25(MainActivity mainActivity, Recipe recipe) {
        super(mainActivity, recipe);
    }
}
