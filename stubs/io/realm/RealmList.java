/*
 * Stand-in for Realm's RealmList (the Realm database cannot run here; see README): a plain list.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
