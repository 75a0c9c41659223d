package com.mellero.talkingchef;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.jsoup.Jsoup;
import org.junit.Test;

/** One short page per site: title, lines, the rating's scale and the site's skips. */
public class RecipeParserTest {

    private static void check(Recipe recipe, String title, float rating, String[] ingredients, String[] instructions) {
        assertEquals(title, recipe.getTitle());
        assertEquals("http://site/r", recipe.getUrl());
        assertEquals(rating, recipe.getRating(), 0.001f);
        assertArrayEquals(ingredients, recipe.getIngredientsAsStrings());
        assertArrayEquals(instructions, recipe.getInstructionsAsStrings());
    }

    /**
     * Returns its varargs array unchanged, so the expected lines can be written inline in a call.
     */
    private static String[] lines(String... lines) {
        return lines;
    }

    @Test
    public void sitesWithRatingsOfFive() {
        // The "Add all ingredients to list" line and the "ADVERTISEMENT " prefix are both removed,
        // and the blank direction is dropped. The rating meta of 4.5 gives 0.9.
        check(RecipeParser.parseAllrecipes(Jsoup.parse("<h1>Pancakes</h1><ul>"
                + "<li class=checkList__line>2 eggs</li><li class=checkList__line>Add all ingredients to list</li>"
                + "<li class=checkList__line>ADVERTISEMENT 1 cup milk</li></ul>"
                + "<span class=recipe-directions__list--item>Whisk.</span><span class=recipe-directions__list--item> </span>"
                + "<meta itemprop=ratingValue content=4.5>"), "http://site/r"),
                "Pancakes", 0.9f, lines("2 eggs", "1 cup milk"), lines("Whisk."));
        // The fonetic span and the note paragraph inside the li add nothing, so the ingredient is
        // just "1 leek". A rating of 4 gives 0.8.
        check(RecipeParser.parseBbcgoodfood(Jsoup.parse("<h1 itemprop=name>Soup</h1>"
                + "<section id=recipe-ingredients><ul><li>1 leek<span class=fonetic>leek</span><p>Note</p></li></ul></section>"
                + "<section id=recipe-method><ol><li>Boil.</li></ol></section>"
                + "<meta itemprop=ratingValue content=4><span itemprop=recipeYield>2</span>"), "http://site/r"),
                "Soup", 0.8f, lines("1 leek"), lines("Boil."));
        // The "Check " prefix is removed from the ingredient, and the rating is read from the
        // span's text: 3 gives 0.6.
        check(RecipeParser.parseRealsimple(Jsoup.parse("<h1>Tacos</h1><ul><li itemprop=recipeIngredient>Check 2 tortillas</li></ul>"
                + "<section itemprop=recipeInstructions><ol><li>Fill.</li></ol></section>"
                + "<span itemprop=ratingValue>3</span><span itemprop=recipeYield>2</span>"), "http://site/r"),
                "Tacos", 0.6f, lines("2 tortillas"), lines("Fill."));
        // The linked name is moved after the quantity, so "Riso 300 g" becomes "300 g Riso", and a
        // dd holding only a link gives the name alone. The info-recipes paragraph and the last
        // paragraph are not steps, and data-content-rate 4 gives 0.8.
        check(RecipeParser.parseGiallozafferano(Jsoup.parse("<h1>Risotto</h1><dl><dd class=ingredient><a>Riso</a> 300 g</dd>"
                + "<dd class=ingredient><a>Sale</a></dd></dl><div class=right-push><p class=info-recipes>Info</p>"
                + "<p>Tostare.</p><p>Servire.</p><p>Footer</p></div><div id=rating_panel data-content-rate=4></div>"
                + "<ul><li class=yield><strong>4</strong></li></ul>"), "http://site/r"),
                "Risotto", 0.8f, lines("300 g Riso", "Sale"), lines("Tostare.", "Servire."));
        // Everything is read from the ld+json script: the name is trimmed and the string rating
        // "4.5" gives 0.9.
        check(RecipeParser.parseFoodnetwork(Jsoup.parse("<script type=application/ld+json>{\"name\":\" Chili \","
                + "\"recipeIngredient\":[\"Beans\",\"Chili\"],\"recipeInstructions\":[\"Stir.\",\"Serve.\"],"
                + "\"aggregateRating\":{\"ratingValue\":\"4.5\"},\"recipeYield\":\"6\"}</script>"), "http://site/r"),
                "Chili", 0.9f, lines("Beans", "Chili"), lines("Stir.", "Serve."));
        // JSON that has a name but no ingredients, instructions or rating yields null rather than
        // a partial recipe.
        assertNull(RecipeParser.parseFoodnetwork(Jsoup.parse("<script type=application/ld+json>{\"name\":\"x\"}</script>"), "http://site/r"));
    }

    @Test
    public void epicuriousRatesOfFourAndSkipsTwoSteps() {
        // The first two preparation-step items are dropped, which leaves only "Simmer.". The
        // rating 3 is taken out of four, giving 0.75.
        check(RecipeParser.parseEpicurious(Jsoup.parse("<h1 itemprop=name>Stew</h1><ul><li itemprop=ingredients>Beef</li>"
                + "<li class=preparation-step>Intro</li><li class=preparation-step>Tools</li><li class=preparation-step>Simmer.</li></ul>"
                + "<meta itemprop=ratingValue content=3><dl><dd itemprop=recipeYield>4</dd></dl>"), "http://site/r"),
                "Stew", 0.75f, lines("Beef"), lines("Simmer."));
    }

    @Test
    public void sitesWithoutRatings() {
        // With no ingredient items, the ingredients come back as one empty string, not as an empty
        // array. With no rating meta, the rating is 0.
        check(RecipeParser.parseAllrecipes(Jsoup.parse("<h1>Pancakes</h1><span class=recipe-directions__list--item>Whisk.</span>"),
                "http://site/r"), "Pancakes", 0f, lines(""), lines("Whisk."));
        // Surrounding spaces in the h1 are trimmed from the title.
        check(RecipeParser.parseSimplyrecipes(Jsoup.parse("<h1> Salad </h1><ul><li class=ingredient>Lettuce</li></ul>"
                + "<div itemprop=recipeInstructions>Toss.</div><span itemprop=recipeYield>2</span>"), "http://site/r"),
                "Salad", 0f, lines("Lettuce"), lines("Toss."));
        check(RecipeParser.parseJamieoliver(Jsoup.parse("<h1>Pasta</h1><ul class=ingred-list><li>Pasta</li></ul>"
                + "<ol class=recipeSteps><li>Cook.</li></ol><div class=serves><span>Serves</span> 4</div>"), "http://site/r"),
                "Pasta", 0f, lines("Pasta"), lines("Cook."));
        // The title comes from the h2 inside #recipe. Its first two paragraphs, Intro and Yield,
        // are skipped as steps.
        check(RecipeParser.parseThekitchn(Jsoup.parse("<div id=recipe><h2 itemprop=name>Bread</h2><p>Intro</p><p>Yield</p>"
                + "<p>Knead.</p><span itemprop=ingredients>Flour</span></div>"), "http://site/r"),
                "Bread", 0f, lines("Flour"), lines("Knead."));
    }

    @Test
    public void joinListDropsEmptyLinesAndAppliesSkips() {
        // Covers a padded entry, an empty one, one carrying the skip prefix and one that is only
        // the prefix plus a space.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(" a ", "", "Check b", "Check "));
        // Each entry is trimmed and empty ones are dropped. Every kept line, the last included, is
        // followed by the separator.
        assertEquals("a\nCheck b\nCheck\n", RecipeParser.joinList("\n", list));
        // With the skip "Check ", "Check b" becomes "b", and "Check " becomes empty and is
        // dropped.
        assertEquals("a\nb\n", RecipeParser.joinList("\n", list, new String[] {"Check "}));
    }

    @Test
    public void urlsThatNoParserTakes() {
        // Both a non-URL and an empty string give null instead of throwing.
        assertNull(RecipeParser.parse("not a url"));
        assertNull(RecipeParser.parse(""));
        // The host is accepted with or without the www prefix.
        assertTrue(RecipeParser.canParse("http://allrecipes.com/recipe/1"));
        assertTrue(RecipeParser.canParse("http://www.foodnetwork.com/recipe/1"));
        assertFalse(RecipeParser.canParse(""));
        assertFalse(RecipeParser.canParse("not a url"));
    }
}
