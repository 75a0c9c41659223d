/*
 * Turns a recipe page URL into a Recipe by matching the URL's host against a fixed set of
 * supported sites and running that site's scraper. parse builds a URI, picks a branch by exact
 * host string, downloads the page with Jsoup and hands the Document to one parseX method. Each
 * scraper collects ingredient and instruction text with CSS selectors or embedded JSON, scales
 * ratings to a fraction, and passes both lists through joinList before building the Recipe.
 * canParse answers the host question without network access and repeats the same host list as
 * parse, so the two switches must be edited together.
 */
package com.mellero.talkingchef;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * In charge of parsing different web recipes.
 */
public class RecipeParser {

    /**
     * Returns null when the URL is not a valid URI, when the host is not one of the listed
     * strings, or when the download throws IOException. Other exceptions from a scraper, such as a
     * NullPointerException for a missing element, reach the caller. Host matching is exact, so a
     * different subdomain or different letter case falls to the default branch.
     */
    public static Recipe parse(String url) {
        Recipe recipe = null;
        URI uri;
        Document source;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            // recipe is still null here, so a malformed URL yields null.
            return recipe;
        }
        String domain = uri.getHost();
        System.out.println("Host loaded: " + domain);
        // getHost is null for a URL without an authority, such as a relative path, so it is mapped
        // to the empty string to reach default instead of throwing in the switch.
        switch (domain == null ? "" : domain) {
            case "www.allrecipes.com":
            case "allrecipes.com":
                System.out.println("Loading allrecipes parser");
                try {
                    // The download blocks the calling thread; an IOException is swallowed and
                    // leaves recipe null.
                    source = Jsoup.connect(url).get();
                    recipe = parseAllrecipes(source, url);
                } catch (IOException e) {}
                break;
            case "www.bbcgoodfood.com":
            case "bbcgoodfood.com":
                System.out.println("Loading BBC Good Food parser");
                try {
                    source = Jsoup.connect(url).get();
                    recipe = parseBbcgoodfood(source, url);
                } catch (IOException e) {}
                break;
            case "www.simplyrecipes.com":
            case "simplyrecipes.com":
                System.out.println("Loading Simply Recipes parser");
                try {
                    source = Jsoup.connect(url).get();
                    recipe = parseSimplyrecipes(source, url);
                } catch (IOException e) {}
                break;
            case "www.realsimple.com":
            case "realsimple.com":
                System.out.println("Loading Real Simple parser");
                try {
                    source = Jsoup.connect(url).get();
                    recipe = parseRealsimple(source, url);
                } catch (IOException e) {}
                break;
            case "www.jamieoliver.com":
            case "jamieoliver.com":
                System.out.println("Loading Jamie Oliver parser");
                try {
                    source = Jsoup.connect(url).get();
                    recipe = parseJamieoliver(source, url);
                } catch (IOException e) {}
                break;
            case "www.thekitchn.com":
            case "thekitchn.com":
                System.out.println("Loading The Kitchn parser");
                try {
                    source = Jsoup.connect(url).get();
                    recipe = parseThekitchn(source, url);
                } catch (IOException e) {}
                break;
            case "www.epicurious.com":
            case "epicurious.com":
                System.out.println("Loading Epicurious parser");
                try {
                    source = Jsoup.connect(url).get();
                    recipe = parseEpicurious(source, url);
                } catch (IOException e) {}
                break;
            // Only this exact subdomain is matched for this site; there is no bare-domain case.
            case "ricette.giallozafferano.it":
                System.out.println("Loading Giallo Zafferano parser");
                try {
                    source = Jsoup.connect(url).get();
                    recipe = parseGiallozafferano(source, url);
                } catch (IOException e) {}
                break;
            case "www.foodnetwork.com":
            case "foodnetwork.com":
                System.out.println("Loading Food Network parser");
                try {
                    source = Jsoup.connect(url).get();
                    recipe = parseFoodnetwork(source, url);
                } catch (IOException e) {}
                break;
            default:
                System.out.println("Cannot load appropriate parser for " + url);
                break;
        }
        return recipe;
    }


    /**
     * Removes the two ignore phrases from each ingredient line and drops lines that become empty,
     * so a line that held only an ignore phrase disappears.
     */
    protected static Recipe parseAllrecipes(Document source, String url) {
        String[] ignoreIngredients = {"Add all ingredients to list", "ADVERTISEMENT"};
        ArrayList<String> ingredients = new ArrayList<>();
        ArrayList<String> instructions = new ArrayList<>();

        // getElementsByTag collects every h1, and text() joins them with spaces, so a page with
        // two headings puts both into the title.
        String title = source.getElementsByTag("h1").text();

        Elements readyIn = source.select("span.ready-in-time");
        Elements ingredientsElements = source.select("li.checkList__line");
        for (Element element : ingredientsElements) {
            String temp = element.text().trim();
            ingredients.add(temp);
        }

        Elements instructionElements = source.select("span.recipe-directions__list--item");
        for (Element element : instructionElements) {
            String temp = element.text().trim();
            instructions.add(temp);
        }

        Elements ratingElements = source.select("meta[itemprop = ratingValue]");
        // The rating attribute is divided by 5, so 4.5 is stored as 0.9, and a page without one
        // stores 0. A non-numeric value throws NumberFormatException.
        float rating = ratingElements.isEmpty() ? 0 : Float.parseFloat(ratingElements.first().attr("content")) / 5;

        // Joining and then splitting on newline drops blank entries; with no entries at all the
        // joined string is empty and split yields one empty string, so the recipe gets a single
        // empty item.
        Recipe recipe = new Recipe(
                title,
                url,
                rating,
                joinList("\n", ingredients, ignoreIngredients).split("\n"),
                joinList("\n", instructions).split("\n"));
        System.out.println(recipe);
        return recipe;
    }

    protected static Recipe parseBbcgoodfood(Document source, String url) {
        ArrayList<String> ingredients = new ArrayList<>();
        ArrayList<String> instructions = new ArrayList<>();

        // first() returns null when no h1 has itemprop name, and text() then throws
        // NullPointerException.
        String title = source.select("h1[itemprop = name]").first().text();

        Elements ingredientsElements = source.select("section#recipe-ingredients li");
        for (Element element : ingredientsElements) {
            // drop pronunciation hints and extra paragraphs from the ingredient text
            element.select("span.fonetic").remove();
            // These removals change the parsed Document itself, so later selections on source no
            // longer see the removed nodes.
            element.select("p").remove();

            String temp = element.text().trim();
            ingredients.add(temp);
        }

        Elements instructionElements = source.select("section#recipe-method li");
        for (Element element : instructionElements) {
            String temp = element.text().trim();
            instructions.add(temp);
        }

        Elements ratingElements = source.select("meta[itemprop = ratingValue]");
        // Divided by 5, so 4 becomes 0.8; no rating stores 0.
        float rating = ratingElements.isEmpty() ? 0 : Float.parseFloat(ratingElements.first().attr("content")) / 5;

        String servings = source.select("span[itemprop = recipeYield]").text();

        Recipe recipe = new Recipe(title,
                url,
                rating,
                joinList("\n",ingredients).split("\n"),
                joinList("\n",instructions).split("\n"));
        System.out.println(recipe);
        return recipe;
    }

    /**
     * Reads no rating and stores 0.0; each matched instruction div becomes one instruction,
     * however many steps its text holds.
     */
    protected static Recipe parseSimplyrecipes(Document source, String url) {
        ArrayList<String> ingredients = new ArrayList<>();
        ArrayList<String> instructions = new ArrayList<>();

        // Takes only the first heading, unlike parseAllrecipes, which joins the text of every h1.
        String title = source.select("h1").first().text().trim();

        Elements ingredientsElements = source.select("li.ingredient");
        for (Element element : ingredientsElements) {
            String temp = element.text().trim();
            ingredients.add(temp);
        }

        Elements instructionElements = source.select("div[itemprop = recipeInstructions]");
        for (Element element : instructionElements) {
            String temp = element.text().trim();
            instructions.add(temp);
        }

        String servings = source.select("span[itemprop = recipeYield]").text();

        Recipe recipe = new Recipe(
                title,
                url,
                0.0f,
                joinList("\n",ingredients).split("\n"),
                joinList("\n",instructions).split("\n"));
        System.out.println(recipe);
        return recipe;
    }
    
    protected static Recipe parseRealsimple(Document source, String url) {

        // Each ignore string is applied as a regular expression, so every occurrence of "Check "
        // is removed from each ingredient, e.g. "Check x" becomes "x".
        String[] ignoreIngredients = {"Check "};
        ArrayList<String> ingredients = new ArrayList<>();
        ArrayList<String> instructions = new ArrayList<>();

        String title = source.select("h1").first().text().trim();

        Elements ingredientsElements = source.select("li[itemprop = recipeIngredient]");
        for (Element element : ingredientsElements) {
            String temp = element.text().trim();
            ingredients.add(temp);
        }

        Elements instructionElements = source.select("section[itemprop = recipeInstructions] li");
        for (Element element : instructionElements) {
            String temp = element.text().trim();
            instructions.add(temp);
        }

        Elements ratingElements = source.select("span[itemprop = ratingValue]");
        Element ratingElement = ratingElements.first();
        // The rating comes from the span's text rather than a content attribute; a missing span
        // gives 0 and 4.5 gives 0.9, while non-numeric text throws NumberFormatException.
        float rating = ratingElement == null ? 0 : Float.parseFloat(ratingElement.text()) / 5;

        String servings = source.select("span[itemprop = recipeYield]").text();

        Recipe recipe = new Recipe(
                title,
                url,
                rating,
                joinList("\n",ingredients, ignoreIngredients).split("\n"),
                joinList("\n",instructions).split("\n"));
        System.out.println(recipe);
        return recipe;
    }

    /**
     * No rating is read, so 0.0 is stored.
     */
    protected static Recipe parseJamieoliver(Document source, String url) {

        ArrayList<String> ingredients = new ArrayList<>();
        ArrayList<String> instructions = new ArrayList<>();

        String title = source.select("h1").first().text().trim();

        Elements ingredientsElements = source.select("ul.ingred-list li");
        for (Element element : ingredientsElements) {
            String temp = element.text().trim();
            ingredients.add(temp);
        }

        Elements instructionElements = source.select("ol.recipeSteps li");
        for (Element element : instructionElements) {
            String temp = element.text().trim();
            instructions.add(temp);
        }

        String servings = source.select("div.serves").text().replaceAll(
                source.select("div.serves span").text(), "");

        Recipe recipe = new Recipe(
                title,
                url,
                0.0f,
                joinList("\n",ingredients).split("\n"),
                joinList("\n",instructions).split("\n"));
        System.out.println(recipe);
        return recipe;
    }

    /**
     * Takes the title from an h2 inside div#recipe and treats every paragraph in that div after
     * the first two as an instruction.
     */
    protected static Recipe parseThekitchn(Document source, String url) {

        ArrayList<String> ingredients = new ArrayList<>();
        ArrayList<String> instructions = new ArrayList<>();

        String title = source.select("div#recipe h2[itemprop = name]").first().text().trim();

        Elements ingredientsElements = source.select("span[itemprop = ingredients]");
        for (Element element : ingredientsElements) {
            String temp = element.text().trim();
            ingredients.add(temp);
        }

        Elements instructionElements = source.select("div#recipe p");
        // Elements is a list, so these two calls drop the first two matched paragraphs; with fewer
        // than two matches remove(0) throws IndexOutOfBoundsException.
        instructionElements.remove(0);
        instructionElements.remove(0);
        for (Element element : instructionElements) {
            String temp = element.text().trim();
            instructions.add(temp);
        }

        Recipe recipe = new Recipe(
                title,
                url,
                0.0f,
                joinList("\n",ingredients).split("\n"),
                joinList("\n",instructions).split("\n"));
        System.out.println(recipe);
        return recipe;
    }

    protected static Recipe parseEpicurious(Document source, String url) {

        ArrayList<String> ingredients = new ArrayList<>();
        ArrayList<String> instructions = new ArrayList<>();

        String title = source.select("h1[itemprop = name]").first().text().trim();

        Elements ingredientsElements = source.select("li[itemprop = ingredients]");
        for (Element element : ingredientsElements) {
            String temp = element.text().trim();
            ingredients.add(temp);
        }

        Elements instructionElements = source.select("li.preparation-step");
        // The first two matched preparation steps are dropped before collecting the rest; fewer
        // than two matches throws IndexOutOfBoundsException.
        instructionElements.remove(0);
        instructionElements.remove(0);
        for (Element element : instructionElements) {
            String temp = element.text().trim();
            instructions.add(temp);
        }

        Elements ratingElements = source.select("meta[itemprop = ratingValue]");
        // This site's rating is divided by 4, so 3 is stored as 0.75; no rating stores 0.
        float rating = ratingElements.isEmpty() ? 0 : Float.parseFloat(ratingElements.first().attr("content")) / 4;

        String servings = source.select("dd[itemprop = recipeYield]").text();

        Recipe recipe = new Recipe(
                title,
                url,
                rating,
                joinList("\n",ingredients).split("\n"),
                joinList("\n",instructions).split("\n"));
        System.out.println(recipe);
        return recipe;
    }

    protected static Recipe parseGiallozafferano(Document source, String url) {
        ArrayList<String> ingredients = new ArrayList<>();
        ArrayList<String> instructions = new ArrayList<>();

        String title = source.select("h1").first().text().trim();

        Elements ingredientsElements = source.select("dd.ingredient");
        for (Element element : ingredientsElements) {
            // ownText returns only the text directly inside the dd, not inside its children, so
            // the quantity and the linked name are read separately and joined with a space; trim
            // removes that space when the quantity is empty, e.g. "" + " " + "salt" gives "salt".
            String quantity = element.ownText();
            String ingredient = element.select("a").text();
            String temp = quantity + " " + ingredient;
            temp = temp.trim();
            ingredients.add(temp);
        }

        Elements instructionElements = source.select("div.right-push > p:not(.info-recipes):not(.generic):not(.info-commenti):not(#comment-confirm)");
        // Drops the last matched paragraph; with no matches the index is -1 and remove throws
        // IndexOutOfBoundsException.
        instructionElements.remove(instructionElements.size() -1);
        for (Element element : instructionElements) {
            String temp = element.text().trim();
            instructions.add(temp);
        }

        // There is no fallback here: a missing #rating_panel makes first() null and throws
        // NullPointerException, and an empty or non-numeric attribute throws
        // NumberFormatException; a value of 4 is stored as 0.8.
        float rating = Float.parseFloat(source.select("#rating_panel").first().attr("data-content-rate")) / 5;

        String servings = source.select("li.yield strong").text();

        Recipe recipe = new Recipe(
                title,
                url,
                rating,
                joinList("\n",ingredients).split("\n"),
                joinList("\n",instructions).split("\n"));
        System.out.println(recipe);
        return recipe;
    }

    protected static Recipe parseFoodnetwork(Document source, String url) {
        ArrayList<String> ingredients = new ArrayList<>();
        ArrayList<String> instructions = new ArrayList<>();
        String title = "";

        Recipe recipe;
        // Reads the first JSON-LD script block instead of HTML markup; a page without one makes
        // first() null and throws NullPointerException outside the try.
        String json = source.select("script[type = application/ld+json]").first().html();
        try {
            JSONObject jsonObject = new JSONObject(json);

            title = jsonObject.get("name").toString().trim();

            // getJSONArray throws JSONException when the key is absent or not an array, which
            // jumps to the catch below and returns null.
            JSONArray ingredientsJson = jsonObject.getJSONArray("recipeIngredient");
            if (ingredientsJson != null) {
                for (int i = 0; i < ingredientsJson.length(); i++) {
                    String temp = ingredientsJson.get(i).toString();
                    temp = temp.trim();
                    ingredients.add(temp);
                }
            }

            JSONArray instructionsJson = jsonObject.getJSONArray("recipeInstructions");
            if (instructionsJson != null) {
                for (int i = 0; i < instructionsJson.length(); i++) {
                    // Each element is converted with toString, so a step given as a JSON object is
                    // stored as its JSON text rather than only its words.
                    String temp = instructionsJson.get(i).toString();
                    temp = temp.trim();
                    instructions.add(temp);
                }
            }

            // aggregateRating must be an object holding ratingValue; 4.6 is stored as about 0.92,
            // and a missing key throws JSONException.
            float rating = Float.parseFloat(jsonObject.getJSONObject(
                    "aggregateRating").get("ratingValue").toString()) / 5;

            // A missing recipeYield also throws JSONException, so the whole recipe becomes null.
            String servings = jsonObject.getString("recipeYield");

            recipe = new Recipe(
                    title,
                    url,
                    rating,
                    joinList("\n", ingredients).split("\n"),
                    joinList("\n", instructions).split("\n"));
            System.out.println(recipe);

        } catch (JSONException e) {
            // Any missing or mistyped field above lands here, so a partial JSON-LD block gives
            // null rather than a recipe with empty parts.
            e.printStackTrace();
            recipe = null;
        }
        return recipe;
    }

    /**
     * Decides support from the host alone, with no download, so true does not promise that parse
     * will return a recipe; a malformed URL or one without a host gives false.
     */
    public static boolean canParse(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            return false;
        }
        String domain = uri.getHost();
        switch (domain == null ? "" : domain) {
            case "www.allrecipes.com":
            case "allrecipes.com":
                System.out.println("Checking if valid recipe (allrecipes)");
                return true;
            case "www.bbcgoodfood.com":
            case "bbcgoodfood.com":
                System.out.println("Checking if valid recipe (bbcgoodfood)");
                return true;
            case "www.simplyrecipes.com":
            case "simplyrecipes.com":
            case "www.realsimple.com":
            case "realsimple.com":
            case "www.jamieoliver.com":
            case "jamieoliver.com":
            case "www.thekitchn.com":
            case "thekitchn.com":
            case "www.epicurious.com":
            case "epicurious.com":
            case "ricette.giallozafferano.it":
            case "www.foodnetwork.com":
            case "foodnetwork.com":
                return true;
            default:
                return false;
        }
    }


    /**
     * Removes every regex match of each skipped pattern from each item, trimming after each
     * removal, drops items that end up empty and appends the divider after every kept item,
     * including the last. For example, items "ADVERTISEMENT" and "1 egg" with skip "ADVERTISEMENT"
     * give "1 egg\n", and splitting on the divider then discards the trailing empty piece. Skip
     * strings are regular expressions, so characters such as . or ( act as regex syntax.
     */
    public static String joinList(String divider, ArrayList<String> list, String[] skipped) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : list) {
            for(String skip : skipped) {
                s = s.replaceAll(skip, "");
                s = s.trim();
            }
            //remove empty strings
            if (!s.equals("")) {
                stringBuilder.append(s);
                stringBuilder.append(divider);
            }
        }
        return stringBuilder.toString();
    }
    /**
     * Same as the three-argument version without any removal: ["a", "  ", "b "] gives "a\nb\n",
     * and an empty list gives the empty string.
     */
    public static String joinList(String divider, ArrayList<String> list) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : list) {
            s = s.trim();
            //remove empty strings
            if (!s.equals("")) {
                stringBuilder.append(s);
                stringBuilder.append(divider);
            }
        }
        return stringBuilder.toString();
    }
}
