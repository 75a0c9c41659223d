/*
 * Drives the editor as a user would. Each test starts through App.start, which empties the store,
 * then openEditor saves one recipe titled Toast and clicks from home into the editor. Saving goes
 * through App.clickAndWait because the save and rename transactions are asynchronous. Results are
 * checked both in the store, through titled, and on screen.
 */
package com.mellero.talkingchef;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Edits, renames, swipes back from and deletes a saved recipe, as a user does from home. */
@RunWith(RobolectricTestRunner.class)
public class EditTest {

    /** Starts the app with one saved recipe and opens it in the editor. */
    private static MainActivity openEditor() {
        MainActivity main = App.start();
        // executeTransaction is synchronous, so the record exists before home is listed again on
        // the next line.
        main.realm.executeTransaction(realm -> realm.copyToRealm(new Recipe("Toast", "http://site/toast", 0.8f,
                new String[] {"Bread"}, new String[] {"Toast it."})));
        main.loadPseudoActivity();
        ((ListView) main.findViewById(R.id.recipes)).performItemClick(null, 0, 0);
        main.findViewById(R.id.edit).performClick();
        assertEquals(6, main.currentPseudoActivity);
        assertEquals("Toast", ((EditText) main.findViewById(R.id.edit_title)).getText().toString());
        return main;
    }

    private static void save(MainActivity main, String title) throws InterruptedException {
        ((EditText) main.findViewById(R.id.edit_title)).setText(title);
        ((EditText) main.findViewById(R.id.edit_ingredients)).setText("Bread\nButter");
        // Waits until the transaction's progress dialog has appeared and closed, which happens in
        // the success callback.
        App.clickAndWait(main, R.id.save);
    }

    /**
     * Opens a default instance on the test thread, so each query sees committed data.
     */
    private static RealmResults<Recipe> titled(String title) {
        return Realm.getDefaultInstance().where(Recipe.class).equalTo("title", title).findAll();
    }

    @Test
    public void savedEditKeepsOneRecordWithTheNewLines() throws Exception {
        MainActivity main = openEditor();
        // Keeping the title takes the plain upsert path. One record must remain, with the new
        // lines and the URL and rating it carried over.
        save(main, "Toast");
        assertEquals(6, main.currentPseudoActivity);
        assertEquals(1, titled("Toast").size());
        Recipe saved = titled("Toast").get(0);
        assertArrayEquals(new String[] {"Bread", "Butter"}, saved.getIngredientsAsStrings());
        assertEquals("http://site/toast", saved.getUrl());
        assertEquals(0.8f, saved.getRating(), 0f);
    }

    @Test
    public void renameLeavesNoRecordUnderTheOldTitle() throws Exception {
        MainActivity main = openEditor();
        // A changed title takes the rename path, which must remove the Toast record.
        save(main, "Buttered toast");
        assertEquals(0, titled("Toast").size());
        assertEquals(1, titled("Buttered toast").size());
        // Going back from the editor rebuilds the home list, so it must show only the new title.
        main.onBackPressed();
        ListView recipes = main.findViewById(R.id.recipes);
        assertEquals(1, recipes.getCount());
        assertEquals("Buttered toast", recipes.getItemAtPosition(0));
    }

    @Test
    public void swipeOnTheEditorShowsTheRecipeAgain() {
        MainActivity main = openEditor();
        View editor = main.findViewById(R.id.editor);
        long now = SystemClock.uptimeMillis();
        View.OnTouchListener listener = shadowOf(editor).getOnTouchListener();
        // Down at x=400 and up at x=100 twenty ms later gives dx=-300 with no vertical change,
        // well past both thresholds, so the editor reports a left swipe.
        listener.onTouch(editor, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 100, 0));
        listener.onTouch(editor, MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 250, 100, 0));
        listener.onTouch(editor, MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(7, main.currentPseudoActivity);
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewer).getVisibility());
    }

    @Test
    public void confirmedDeleteRemovesTheTitle() {
        MainActivity main = openEditor();
        // The first press goes from the editor straight home; the second reaches the default back
        // handling.
        main.onBackPressed();
        main.onBackPressed();
        ListView recipes = main.findViewById(R.id.recipes);
        recipes.getOnItemLongClickListener().onItemLongClick(recipes, null, 0, 0);
        // The positive button runs the delete listener, which deletes the record and relists home.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work still queued on the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, titled("Toast").size());
        // The list is empty because the delete listener rebuilt home after the deletion.
        assertEquals(0, recipes.getCount());
    }
}
