package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the subscription state ("Premium", "isPremium") and whether ads are
 * removed ("isRemoveAd").
 */
public class PrefManager {
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    public PrefManager(Context context) {
        sharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void setPremium(boolean premium) {
        editor.putBoolean("isPremium", premium);
        editor.apply();
    }

    public void setRemoveAd(boolean removeAd) {
        editor.putBoolean("isRemoveAd", removeAd);
        editor.apply();
    }
}
