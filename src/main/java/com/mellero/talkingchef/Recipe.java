/*
 * Stores one recipe as a Realm object: a title used as primary key, a source URL, a float rating,
 * and ingredients and instructions as lists of RealmString. The array constructor and array
 * setters wrap each plain string in a new RealmString inside a fresh RealmList. The AsStrings
 * getters convert them back, so callers can work with String arrays while Realm stores the wrapped
 * form.
 */
package com.mellero.talkingchef;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Arrays;

public class Recipe extends RealmObject {

    /**
     * As the Realm primary key, title must be unique among stored Recipe objects.
     */
    @PrimaryKey
    String title;
    String url;
    float rating;
    RealmList<RealmString> ingredients;
    RealmList<RealmString> instructions;

    /**
     * Realm needs a public no-argument constructor; both lists stay null until a setter assigns
     * them.
     */
    public Recipe() {
    }

    public Recipe(String title, String url, float rating, String[] ingredients, String[] instructions) {
        setTitle(title);
        setUrl(url);
        setRating(rating);
        setIngredients(new RealmList<RealmString>());
        for (String ingredient : ingredients) {
            getIngredients().add(new RealmString(ingredient));
        }
        setInstructions(new RealmList<RealmString>());
        for (String instruction : instructions) {
            getInstructions().add(new RealmString(instruction));
        }
    }

    public Recipe(String title, String url, float rating, RealmList<RealmString> ingredients, RealmList<RealmString> instructions) {
        setTitle(title);
        setUrl(url);
        setRating(rating);
        setIngredients(ingredients);
        setInstructions(instructions);
    }

    public String getTitle() { return this.title; }
    public void setTitle(String title) { this.title=title; }
    public String getUrl() { return this.url; }
    public void setUrl(String url) { this.url=url; }
    public float getRating() { return this.rating; }
    public void setRating(float rating) { this.rating=rating; }
    public RealmList<RealmString> getIngredients() { return this.ingredients; }
    /**
     * Replaces the list with a new one instead of clearing the existing one; a null array throws
     * NullPointerException in the loop.
     */
    public void setIngredients(String[] ingredients) {
        setIngredients(new RealmList<RealmString>());
        for (String ingredient : ingredients) {
            getIngredients().add(new RealmString(ingredient));
        }
    }
    public void setIngredients(RealmList<RealmString> ingredients) {
        this.ingredients=ingredients;
    }
    public RealmList<RealmString> getInstructions() { return this.instructions; }
    public void setInstructions(RealmList<RealmString> instructions) {
        this.instructions=instructions;
    }
    public void setInstructions(String[] instructions) {
        setInstructions(new RealmList<RealmString>());
        for (String instruction : instructions) {
            getInstructions().add(new RealmString(instruction));
        }
    }

    /**
     * Each element is read through RealmString.toString, which returns the wrapped string, so the
     * result has the same order and length as the stored list.
     */
    public String[] getIngredientsAsStrings() {
        ArrayList<String> ingredients = new ArrayList<String>();
        for (RealmString ingredient : getIngredients()) {
            ingredients.add(ingredient.toString());
        }
        return ingredients.toArray(new String[ingredients.size()]);
    }
    public String[] getInstructionsAsStrings() {
        ArrayList<String> instructions = new ArrayList<String>();
        for (RealmString instruction: getInstructions()) {
            instructions.add(instruction.toString());
        }
        return instructions.toArray(new String[instructions.size()]);
    }

    /**
     * Requires both lists to be non-null, since toArray is called on each.
     */
    public String toString() {
        return "Recipe{" + "\n\t" +
                "title='" + title + '\'' + "\n\t" +
                "url='" + url + '\'' + "\n\t" +
                "rating=" + rating + "\n\t" +
                "ingredients=" + Arrays.toString(ingredients.toArray()) + "\n\t" +
                "instructions=" + Arrays.toString(instructions.toArray()) + "\n" +
                '}';
    }
}
