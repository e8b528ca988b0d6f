/*
 * Wraps one private SharedPreferences file that holds app settings: an open-level count, an ad
 * flag, a reward flag, a rate-prompt counter and a launch counter. Callers normally reach it
 * through getInstance. Every setter writes through a single shared editor and commits at once.
 */
package braveza.net.catalogs.minerals.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
	
	private static final String APP_SHARED_PREFS = "braveza.net.catalogs.minerals.utilities";
	private SharedPreferences appSharedPrefs;
	private SharedPreferences.Editor prefsEditor;
	private static AppPreferences mInstance; // Единственный экземпляр
	private static final String SETTINGS_CAN_OPEN = "SETTINGS_CAN_OPEN";
	private static final String RESULTS_LEARN = "RESULTS_LEARN";
	private static final String RESULTS_EXAM = "RESULTS_EXAM";
	private static final String SETTINGS_ADV = "NO_ADS";
	private static final String REWARD = "REWARD";
	private static final String SHOW_RATE = "SHOW_RATE";
	private static final String LOUNCHED = "LOUNCHED";
	/**
	 * Builds from the application context, so the cached instance does not hold on to whichever
	 * activity asked first.
	 */
	public static  AppPreferences getInstance(Context context)
    {
		if (mInstance == null)
        {
			mInstance = new AppPreferences(context.getApplicationContext());
        }
        return mInstance;
    }
	public AppPreferences(Context context){ // Конструктор
		this.appSharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS, 
							  Context.MODE_PRIVATE); 
		this.prefsEditor = appSharedPrefs.edit();
	}
	public int getCanOpen(){
		// Returns 4 when nothing has been saved.
		return appSharedPrefs.getInt(SETTINGS_CAN_OPEN, 4);
	}
	
	public void saveCanOpen(int levels) {
		// Negative values are stored as 0, e.g. saveCanOpen(-2) saves 0.
		if(levels < 0)
			levels = 0;
		prefsEditor.putInt(SETTINGS_CAN_OPEN, levels);
		// commit writes the change to disk before returning.
		prefsEditor.commit();
	}
	  
	public Boolean getAdv(){
		// With no saved value this returns true, so ads show by default.
		return appSharedPrefs.getBoolean(SETTINGS_ADV, true);
	}
	
	public void saveAdv(Boolean adv) {
		prefsEditor.putBoolean(SETTINGS_ADV, adv);
		prefsEditor.commit();
	}	
	
	public Boolean getReward(){
		return appSharedPrefs.getBoolean(REWARD, false);
	}
	
	public void saveReward(Boolean reward) {
		prefsEditor.putBoolean(REWARD, reward);
		prefsEditor.commit();
	}	
	public int getShowRate(){
		return appSharedPrefs.getInt(SHOW_RATE, 0);
	}
	
	public void saveShowRate(int rate) {
		prefsEditor.putInt(SHOW_RATE, rate);
		prefsEditor.commit();
	}	
	
	public int getLaunched(){
		return appSharedPrefs.getInt(LOUNCHED, 0);
	}
	
	public void saveLaunched(int launched) {
		prefsEditor.putInt(LOUNCHED, launched);
		prefsEditor.commit();
	}	
}
