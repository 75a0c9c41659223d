/*
 * Launches the app with App.start under Robolectric and prints the action bar title and whether
 * the loading dialog is showing. It then prints an indented tree of the visible views under the
 * content root, built by the recursive print helper.
 */
package com.mellero.talkingchef;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (see README): launches it in Robolectric from its launcher activity and prints
 * what the home screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity main = App.start();
        System.out.println("== " + main.getSupportActionBar().getTitle() + " (loading dialog showing: "
                + main.progressDialog.isShowing() + ")");
        print(main.findViewById(android.R.id.content), "");
    }

    /**
     * Walks the tree depth-first. Views that are INVISIBLE or GONE are skipped together with their
     * whole subtree. A ListView lists its adapter items rather than its child views, and a plain
     * ViewGroup prints no line of its own, only its children one indent deeper.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent + view.getClass().getSimpleName());
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line.append(" \"").append(text.getText()).append('"');
            if (text.getHint() != null) {
                line.append(" hint \"").append(text.getHint()).append('"');
            }
        }
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) {
                line.append("\n").append(indent).append("  - ").append(list.getItemAtPosition(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
        // Only leaf views and ListViews print, so layout containers add indentation without adding
        // lines.
        if (!(view instanceof ViewGroup) || view instanceof ListView) {
            System.out.println(line);
        }
    }
}
