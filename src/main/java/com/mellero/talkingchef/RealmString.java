/*
 * Wraps one String in a Realm object so text can be held in a RealmList, with toString returning
 * that string unchanged.
 */
package com.mellero.talkingchef;

import io.realm.RealmObject;

public class RealmString extends RealmObject {
    private String string;

    public RealmString() {}
    public RealmString(String s) {
        this.string=s;
    }

    public String getString() {
        return this.string;
    }

    public void setString(String s) {
        this.string=s;
    }

    public String toString() {
        return this.string;
    }
}
