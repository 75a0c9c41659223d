/*
 * Tests import through home's URL field and button against a local HTTP server. The JVM proxy
 * settings send http requests to that server, which returns a fixed recipe page for one known URL
 * and a 404 for everything else. The first test checks that a good import reaches the viewer, the
 * store, speech and the home list. The second checks that each failing URL is reported and leaves
 * the store empty.
 */
package com.mellero.talkingchef;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import io.realm.Realm;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Imports through home's field and button; the JVM's proxy points the sites at a local server. */
@RunWith(RobolectricTestRunner.class)
public class ImportTest {
    /**
     * The fixture has a title, two ingredients (the first with a nested span the test expects left
     * out), two method steps, a rating of 4 and a yield.
     */
    static final String BBC_PAGE = "<h1 itemprop=name>Leek soup</h1>"
            + "<section id=recipe-ingredients><ul><li>2 leeks<span class=fonetic>leeks</span></li><li>1 l stock</li></ul></section>"
            + "<section id=recipe-method><ol><li>Chop.</li><li>Boil.</li></ol></section>"
            + "<meta itemprop=ratingValue content=4><span itemprop=recipeYield>4</span>";
    /**
     * Shared by every test in the class; created once and stopped after them.
     */
    private static HttpServer server;

    @BeforeClass
    public static void serveSites() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the proxy port is
        // set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Because requests arrive through a proxy, the request URI is the full absolute URL,
            // so the whole URL is compared.
            boolean found = exchange.getRequestURI().toString().equals("http://www.bbcgoodfood.com/recipes/leek-soup");
            byte[] body = (found ? BBC_PAGE : "missing").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            // The body length is sent ahead, and unknown URLs get status 404.
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // These standard system properties send http requests from clients that honour them to the
        // local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Cleared so that other test classes are not routed through a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static void importUrl(MainActivity main, String url) throws InterruptedException {
        ((EditText) main.findViewById(R.id.url)).setText(url);
        // Waits for the import's progress dialog to come and go, which happens after the success
        // callback has run.
        App.clickAndWait(main, R.id.import_recipe);
    }

    @Test
    public void importedRecipeIsStoredShownAndListed() throws Exception {
        MainActivity main = App.start();
        importUrl(main, "http://www.bbcgoodfood.com/recipes/leek-soup");

        assertEquals(7, main.currentPseudoActivity);
        assertEquals("Leek soup", ((TextView) main.findViewById(R.id.recipe_title)).getText().toString());
        // The page's rating of 4 is expected to show as 4 stars.
        assertEquals(4f, ((RatingBar) main.findViewById(R.id.rating)).getRating(), 0.01f);
        ListView lines = main.findViewById(R.id.lines);
        // Two ingredients followed by two steps make four rows, so position 3 is the last step.
        assertEquals(4, lines.getCount());
        assertEquals("2 leeks", lines.getItemAtPosition(0));
        assertEquals("Boil.", lines.getItemAtPosition(3));
        Recipe stored = Realm.getDefaultInstance().where(Recipe.class).equalTo("title", "Leek soup").findAll().get(0);
        assertArrayEquals(new String[] {"Chop.", "Boil."}, stored.getInstructionsAsStrings());

        // Position 1 is the second ingredient, which a click on the viewer's lines reads aloud.
        lines.performItemClick(null, 1, 0);
        assertEquals("1 l stock", shadowOf(main.textToSpeech).getLastSpokenText());

        // Back from the viewer goes home, where the imported title is listed.
        main.onBackPressed();
        assertEquals(0, main.currentPseudoActivity);
        assertEquals("Leek soup", ((ListView) main.findViewById(R.id.recipes)).getItemAtPosition(0));
    }

    @Test
    public void urlsThatGiveNoRecipeAreToldAndStoreNothing() throws Exception {
        MainActivity main = App.start();
        // Three failing inputs: a site with no recipe page, an empty field, and an unknown path
        // that returns a 404.
        String[] urls = {"http://www.example.com/recipe", "", "http://www.bbcgoodfood.com/recipes/missing"};
        for (String url : urls) {
            // Reset on each pass so that each check sees only that import's toast.
            ShadowToast.reset();
            importUrl(main, url);
            assertEquals(main.getString(R.string.no_recipe), ShadowToast.getTextOfLatestToast());
            // A parse with no result still becomes currentRecipe as null, and loadRecipe sends the
            // app home.
            assertNull(main.currentRecipe);
            assertEquals(0, main.currentPseudoActivity);
        }
        // No failing import may copy anything into the store.
        assertEquals(0, Realm.getDefaultInstance().where(Recipe.class).findAll().size());
    }
}
