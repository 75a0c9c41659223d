package com.mellero.talkingchef;

import android.content.Context;

/**
 * The editor's swipe listener under another name; callers use EditorSwipeListener.
 */
class MainActivity$26 extends EditorSwipeListener {
    MainActivity$26(MainActivity mainActivity, Context context) {
        super(mainActivity, context);
    }
}
