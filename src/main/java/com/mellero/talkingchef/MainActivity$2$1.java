package com.mellero.talkingchef;

import io.realm.Realm;

class MainActivity$2$1 implements Realm.Transaction {
    final MainActivity$2 listener;
    final String tempUrl;

    MainActivity$2$1(MainActivity$2 listener, String tempUrl) {
        this.listener = listener;
        this.tempUrl = tempUrl;
    }

    public void execute(Realm realm) {
        this.listener.mainActivity.runOnUiThread(new MainActivity$2$1$1(this));
        // The spinner is queued before this slow parse. A null result still becomes currentRecipe
        // but is never copied into Realm.
        Recipe temp = RecipeParser.parse(this.tempUrl);
        this.listener.mainActivity.currentRecipe = temp;
        if (temp != null) {
            realm.copyToRealm(temp);
        }
    }
}
