package com.mellero.talkingchef;

import android.content.Context;

/**
 * The editor's swipe listener under another name; callers use MainActivity$21.
 */
class MainActivity$26 extends MainActivity$21 {
    MainActivity$26(MainActivity mainActivity, Context context) {
        super(mainActivity, context);
    }
}
