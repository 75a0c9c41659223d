/*
 * Stand-in for Realm's RealmResults (the Realm database cannot run here; see README).
 */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    public void deleteAllFromRealm() {
        for (E object : this) {
            Realm.remove(object);
        }
        clear();
    }
}
