/*
 * Runs MainActivity under Robolectric to check its startup and billing paths. The tests confirm
 * that home shows only after the Realm, speech and billing loads finish, and that the loading
 * dialog waits for TextToSpeech's onInit. They also check that the inventory listener handles a
 * failed query, a wrong payload and a matching payload. IabHelper posts an empty successful
 * inventory to the main looper, so ads stay visible unless a test injects a purchase.
 */
package com.mellero.talkingchef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.mellero.talkingchef.util.IabResult;
import com.mellero.talkingchef.util.Inventory;
import com.mellero.talkingchef.util.Purchase;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeOnceTheThreeLoadsAreDone() {
        // App.start returns the activity after all three loads are done.
        MainActivity main = App.start();
        assertTrue(main.isRealmLoaded && main.isSpeechLoaded && main.isIabLoaded);
        assertFalse(main.progressDialog.isShowing());
        // Pseudo-activity 0 goes with home visible and the viewer gone.
        assertEquals(0, main.currentPseudoActivity);
        assertEquals(View.VISIBLE, main.findViewById(R.id.home).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.viewer).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_view).getVisibility());
    }

    @Test
    public void loadingDialogWaitsForSpeech() {
        // Built without App.start, so speech has not been initialised yet. Idling the main looper
        // delivers the posted inventory answer, which sets isIabLoaded, but the dialog stays open
        // until onInit reports SUCCESS.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isIabLoaded);
        assertTrue(main.progressDialog.isShowing());
        main.onInit(TextToSpeech.SUCCESS);
        assertFalse(main.progressDialog.isShowing());
    }

    @Test
    public void inventoryBranches() throws Exception {
        MainActivity main = App.start();
        // Response 6 is non-zero, so isFailure is true and a toast is shown.
        main.inventoryListener.onQueryInventoryFinished(new IabResult(6, "Error"), new Inventory());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to query inventory"));

        // A purchase whose payload differs from DEVELOPER_PAYLOAD leaves ads on.
        main.inventoryListener.onQueryInventoryFinished(new IabResult(0, "OK"), inventoryWith(new Purchase("forged")));
        assertFalse(main.isNoAds);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_view).getVisibility());

        main.inventoryListener.onQueryInventoryFinished(new IabResult(0, "OK"),
                inventoryWith(new Purchase(MainActivity.DEVELOPER_PAYLOAD)));
        assertTrue(main.isNoAds);
        assertEquals(View.GONE, main.findViewById(R.id.ad_view).getVisibility());
    }

    /** Puts a paid ads_removal in an inventory: only test code does this. */
    @SuppressWarnings("unchecked")
    private static Inventory inventoryWith(Purchase purchase) throws Exception {
        Inventory inventory = new Inventory();
        // The purchases map is package-private in another package, so reflection is the only way
        // to fill it. It is keyed by "ads_removal", the SKU the listener looks up.
        Field purchases = Inventory.class.getDeclaredField("purchases");
        purchases.setAccessible(true);
        ((Map<String, Purchase>) purchases.get(inventory)).put("ads_removal", purchase);
        return inventory;
    }
}
