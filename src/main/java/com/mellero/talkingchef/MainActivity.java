/*
 * Runs the whole app on one screen whose panels are switched by setting currentPseudoActivity and
 * then calling loadPseudoActivity, plus loadRecipe when a recipe must be shown. onCreate raises a
 * loading dialog and starts three loaders: Realm, which finishes synchronously, then TextToSpeech,
 * which reports to onInit, and the billing query, which reports to InventoryListener. Each loader
 * sets its flag and checks all three, so the last one to finish closes the dialog. Import, save
 * and rename run as asynchronous Realm transactions. Each posts a Runnable that replaces
 * progressDialog, and its success callback, back on the UI thread, switches the panel and
 * dismisses that dialog. The helper classes read and write currentRecipe, currentPseudoActivity
 * and progressDialog directly.
 */
package com.mellero.talkingchef;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mellero.talkingchef.util.IabHelper;
import com.mellero.talkingchef.util.Purchase;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's one screen. Its panels are pseudo-activities: 0 is home (saved titles and the import
 * field), 6 the editor and 7 the recipe view. The loading dialog waits for Realm, TextToSpeech
 * and the billing inventory; whichever finishes last dismisses it.
 */
public class MainActivity extends AppCompatActivity implements TextToSpeech.OnInitListener,
        View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /** Developer payload that this app's purchases carry. */
    static final String DEVELOPER_PAYLOAD = "com.mellero.talkingchef:ads_removal";

    /**
     * Set to null in onDestroy; InventoryListener treats null as nothing to read but still marks
     * billing as loaded.
     */
    IabHelper iabHelper;
    /**
     * The three loader flags only ever go from false to true; the loading dialog closes at the
     * first check that finds all three set.
     */
    boolean isIabLoaded;
    boolean isRealmLoaded;
    boolean isSpeechLoaded;
    /**
     * False until InventoryListener finds a verified ads_removal purchase, so the banner shows
     * from the first loadPseudoActivity.
     */
    boolean isNoAds;
    /**
     * Overwritten by each transaction's progress Runnable, so every success callback dismisses the
     * dialog of its own transaction.
     */
    ProgressDialog progressDialog;
    /**
     * Set by a home item click and by the import, save and rename callbacks; it is null after an
     * import that parsed nothing.
     */
    Recipe currentRecipe;
    /**
     * Any value other than 0, 6 or 7 would hide all three panels.
     */
    int currentPseudoActivity = 0;

    Realm realm;
    TextToSpeech textToSpeech;
    /**
     * Import transactions reach this activity only through this listener's mainActivity field.
     */
    final InventoryListener inventoryListener = new InventoryListener(this);
    /**
     * Also handed to the save and rename transactions as their route back to this activity.
     */
    EditorSwipeListener swipeListener;
    /** The saved recipes listed on home, in list order. */
    List<Recipe> recipes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The dialog is shown before any loader starts and cannot be cancelled, so the screen
        // stays blocked until all three flags are set.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Must follow setContentView, because every findViewById here needs the inflated layout.
        swipeListener = new EditorSwipeListener(this, this);
        findViewById(R.id.editor).setOnTouchListener(swipeListener);
        findViewById(R.id.import_recipe).setOnClickListener(this);
        findViewById(R.id.edit).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
        ListView recipesView = findViewById(R.id.recipes);
        recipesView.setOnItemClickListener(this);
        recipesView.setOnItemLongClickListener(this);
        ((ListView) findViewById(R.id.lines)).setOnItemClickListener(this);

        // Realm.init has to run before getDefaultInstance. Opening the instance is synchronous, so
        // the Realm flag can be set right away.
        Realm.init(this);
        realm = Realm.getDefaultInstance();
        isRealmLoaded = true;
        // Engine start-up is asynchronous; the result arrives in onInit.
        textToSpeech = new TextToSpeech(this, this);
        iabHelper = new IabHelper(this);
        // The result arrives later in InventoryListener, which may call loadPseudoActivity again
        // once the ad state is known.
        iabHelper.queryInventoryAsync(inventoryListener);
        // Starts on home (0), listing the saved titles; the ad banner is requested because isNoAds
        // is still false.
        loadPseudoActivity();
    }

    @Override
    public void onInit(int status) {
        // A failed engine is reported but still counts as loaded, so the dialog does not wait
        // forever.
        if (status != TextToSpeech.SUCCESS) {
            complain("Failed to start text to speech: " + status);
        }
        isSpeechLoaded = true;
        if (isIabLoaded && isRealmLoaded && isSpeechLoaded && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Logs every failure and shows it to the user; it is also used for an import that yields no
     * recipe.
     */
    void complain(String message) {
        Log.e("TALKINGLOG", "**** Error: " + message);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    boolean verifyDeveloperPayload(Purchase purchase) {
        // Only an exact match counts; a null payload gives false.
        return DEVELOPER_PAYLOAD.equals(purchase.getDeveloperPayload());
    }

    /**
     * Shows the panel of currentPseudoActivity, and the ad banner unless isNoAds. Home lists the
     * saved titles anew.
     */
    void loadPseudoActivity() {
        // For 0, 6 and 7 exactly one panel is visible.
        findViewById(R.id.home).setVisibility(currentPseudoActivity == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.editor).setVisibility(currentPseudoActivity == 6 ? View.VISIBLE : View.GONE);
        findViewById(R.id.viewer).setVisibility(currentPseudoActivity == 7 ? View.VISIBLE : View.GONE);
        AdView adView = findViewById(R.id.ad_view);
        if (isNoAds) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            // A new ad request is made on every call while ads are on, which means on every panel
            // switch.
            adView.loadAd(new AdRequest.Builder().build());
        }
        if (currentPseudoActivity == 0) {
            // The query runs again each time home is shown, so deletes and renames appear.
            // Positions in recipes match the adapter rows, which onItemClick and onItemLongClick
            // rely on.
            recipes = realm.where(Recipe.class).findAll();
            List<String> titles = new ArrayList<>();
            for (Recipe recipe : recipes) {
                titles.add(recipe.getTitle());
            }
            ((ListView) findViewById(R.id.recipes)).setAdapter(
                    new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        }
    }

    /**
     * Fills the view and the editor with the recipe. Null (a URL that gave no recipe) is told to
     * the user, who is taken home.
     */
    void loadRecipe(Recipe recipe) {
        // Taking the user home after a null recipe is what leaves currentPseudoActivity at 0 after
        // a failed import.
        if (recipe == null) {
            complain(getString(R.string.no_recipe));
            currentPseudoActivity = 0;
            loadPseudoActivity();
            return;
        }
        ((TextView) findViewById(R.id.recipe_title)).setText(recipe.getTitle());
        ((RatingBar) findViewById(R.id.rating)).setRating(recipe.getRating() * 5);
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and addAll
        // would throw on it. With 2 ingredients and 2 steps there are 4 rows, and the steps sit at
        // positions 2 and 3.
        List<String> lines = new ArrayList<>(Arrays.asList(recipe.getIngredientsAsStrings()));
        lines.addAll(Arrays.asList(recipe.getInstructionsAsStrings()));
        ((ListView) findViewById(R.id.lines)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        ((EditText) findViewById(R.id.edit_title)).setText(recipe.getTitle());
        ((EditText) findViewById(R.id.edit_ingredients)).setText(TextUtils.join("\n", recipe.getIngredientsAsStrings()));
        ((EditText) findViewById(R.id.edit_instructions)).setText(TextUtils.join("\n", recipe.getInstructionsAsStrings()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The field text is used as it is, including an empty string; parsing happens inside
            // the background transaction.
            case R.id.import_recipe:
                String url = ((EditText) findViewById(R.id.url)).getText().toString();
                realm.executeTransactionAsync(new ImportTransaction(inventoryListener, url), new ImportSuccess(inventoryListener));
                break;
            // Opening the editor refills its fields from currentRecipe.
            case R.id.edit:
                currentPseudoActivity = 6;
                loadPseudoActivity();
                loadRecipe(currentRecipe);
                break;
            case R.id.save:
                String title = ((EditText) findViewById(R.id.edit_title)).getText().toString();
                // The edited recipe keeps the current URL and rating. Each text box is split into
                // one entry per line, so "Bread\nButter" becomes {"Bread", "Butter"}; split drops
                // trailing empty entries.
                Recipe recipe = new Recipe(title, currentRecipe.getUrl(), currentRecipe.getRating(),
                        ((EditText) findViewById(R.id.edit_ingredients)).getText().toString().split("\n"),
                        ((EditText) findViewById(R.id.edit_instructions)).getText().toString().split("\n"));
                // An unchanged title is upserted in place. A changed title goes through
                // RenameTransaction, which first deletes every record under the old title so the
                // old title no longer appears in the list.
                if (title.equals(currentRecipe.getTitle())) {
                    realm.executeTransactionAsync(new SaveTransaction(swipeListener, recipe), new SaveSuccess(swipeListener, recipe));
                } else {
                    realm.executeTransactionAsync(new RenameTransaction(swipeListener, currentRecipe.getTitle(), recipe),
                            new RenameSuccess(swipeListener, recipe));
                }
                break;
        }
    }

    /** On home a title opens its recipe in the view; in the view a line is read aloud. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the recipes list and the lines list use this listener, so every other click comes
        // from a recipe line.
        if (parent.getId() == R.id.recipes) {
            // Depends on recipes having been refreshed by the last loadPseudoActivity on home.
            currentRecipe = recipes.get(position);
            currentPseudoActivity = 7;
            loadPseudoActivity();
            loadRecipe(currentRecipe);
        } else {
            // QUEUE_FLUSH cuts off any line still being spoken.
            textToSpeech.speak((String) parent.getItemAtPosition(position), TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /** A long press on a saved title asks whether to delete that recipe. */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Recipe recipe = recipes.get(position);
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.delete_recipe, recipe.getTitle()))
                .setPositiveButton(R.string.delete, new DeleteListener(this, recipe))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Both the editor and the viewer return straight to home, which relists the titles.
        if (currentPseudoActivity == 6 || currentPseudoActivity == 7) {
            currentPseudoActivity = 0;
            loadPseudoActivity();
        } else {
            // On home the platform's default back handling applies.
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A billing callback arriving after destruction then takes the null branch in
        // InventoryListener.
        iabHelper = null;
        textToSpeech.shutdown();
    }

    /**
     * Touch listener that reports horizontal flings as onSwipeLeft or onSwipeRight.
     */
    public class OnSwipeTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
        /**
         * Swipe thresholds: the distance is in pixels and the velocity, as GestureDetector reports
         * it, in pixels per second.
         */
        private static final int SWIPE_DISTANCE = 100;
        private static final int SWIPE_VELOCITY = 100;
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            this.gestureDetector = new GestureDetector(context, this);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Every event is passed to the detector, and its answer decides whether the view
            // consumes the event.
            return gestureDetector.onTouchEvent(event);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event keeps the rest of the gesture coming, so the detector can
            // report a fling.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float dx = e2.getX() - e1.getX();
            // The gesture must be more horizontal than vertical, longer than 100 px and faster
            // than 100 px/s. For example, a drag from x=400 to x=100 at constant y gives dx=-300,
            // which passes and counts as a left swipe.
            if (Math.abs(dx) > Math.abs(e2.getY() - e1.getY()) && Math.abs(dx) > SWIPE_DISTANCE && Math.abs(velocityX) > SWIPE_VELOCITY) {
                if (dx > 0) {
                    onSwipeRight();
                } else {
                    onSwipeLeft();
                }
                // A recognised swipe is consumed; anything else returns false.
                return true;
            }
            return false;
        }

        /**
         * The empty defaults let a subclass override only the direction it needs.
         */
        public void onSwipeRight() {
        }

        public void onSwipeLeft() {
        }
    }
}
