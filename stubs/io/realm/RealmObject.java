/*
 * Stand-in for Realm's RealmObject (the Realm database cannot run here; see README).
 */
package io.realm;

public abstract class RealmObject {

    /**
     * Removes the stored object; one that is not stored throws IllegalStateException.
     */
    public static <E extends RealmObject> void deleteFromRealm(E object) {
        if (!Realm.remove(object)) {
            throw new IllegalStateException("Object is not stored in Realm: " + object);
        }
    }
}
