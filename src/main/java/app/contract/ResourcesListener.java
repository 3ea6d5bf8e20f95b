/*
 * Declares a single callback that is handed an Android Resources object.
 */
package app.contract;

import android.content.res.Resources;

public interface ResourcesListener {
    void onResourcesChanged(Resources res);
}
