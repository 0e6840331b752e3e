/*
 * IntentService subclass whose onHandleIntent, run on the service's worker thread for each started
 * intent, takes no action.
 */
package com.dorrinex.dorrinex.notification;

import android.app.IntentService;
import android.content.Intent;

public class BackgroundIntentService extends IntentService {

    public BackgroundIntentService() {
        super("name");
    }

    public BackgroundIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }
}
