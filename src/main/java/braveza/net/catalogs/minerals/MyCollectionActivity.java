/*
 * Lists the signs the user has marked as favorites. onCreate starts a background task that reads
 * the favorite ids and loads the matching signs while a progress dialog covers the wait. Back on
 * the UI thread, the task puts the signs in the list through a SignAdapter. The action bar and, if
 * enabled, a banner ad are set up after the task has been started.
 */
package braveza.net.catalogs.minerals;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import braveza.net.catalogs.minerals.model.Sign;
import braveza.net.catalogs.minerals.utilities.AppPreferences;
import braveza.net.catalogs.minerals.utilities.BLHelper;
import braveza.net.catalogs.minerals.utilities.SignAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MyCollectionActivity extends Activity {

	ListView lvSigns;
	TextView tvQ;
	Button btSearch;
	BLHelper helper;
	SignAdapter listAdapter;
	ProgressDialog pdia;
	Context context;
	private ArrayList<Sign> signs;
	AdView mAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collection);

		helper = new BLHelper(this);
		context = this;		
		
		lvSigns = (ListView) findViewById(R.id.lvSignsDetail);
		  
	    updateList() ;

			ActionBar ab = getActionBar();
			ab.setDisplayOptions(
			    ActionBar.DISPLAY_SHOW_CUSTOM
			    | ActionBar.DISPLAY_SHOW_TITLE
			    | ActionBar.DISPLAY_SHOW_HOME);
	    
			ab.setDisplayHomeAsUpEnabled(true); 
	    
			ab.setTitle(getString(R.string.my_collection));		
			
			showAds();
	}

	private void showAds() {
    	AppPreferences appPreferences = AppPreferences.getInstance(this);
    	// getAdv defaults to true, so the banner loads unless a false value has been saved.
    	if(appPreferences.getAdv())
    	{
			mAdView = (AdView) findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequest);
    	}
		
	}

	private void updateList()
	{
		UpdateListTask update = new UpdateListTask();
		update.execute();
	}


  private class UpdateListTask extends AsyncTask<Object, Void, ArrayList<Sign>> {

      @Override
      protected void onPreExecute() {
          super.onPreExecute();

          // Kept in a field so onPostExecute can dismiss this same dialog.
          pdia = new ProgressDialog(context);
          pdia.setMessage("Loading...");
          pdia.show();
       }

      @Override 
      protected ArrayList<Sign> doInBackground(Object... params) {
		// Runs off the UI thread. The ids are joined with commas, e.g. [3, 7] becomes "3,7", which
		// GetSignsFavorite places in an IN list; rows come back ordered by id, not in favorites
		// order.
		ArrayList<Long> favorites = helper.GetFavorites(); 
        return helper.GetSignsFavorite(TextUtils.join(",", favorites));
      }
      @Override
      protected void onPostExecute(ArrayList<Sign> res) { 
          pdia.dismiss();
    	  signs = res;
    	  // Each run builds a fresh adapter over the new list rather than updating the previous
    	  // one.
    	  listAdapter = new SignAdapter(context, signs, 
    			  helper, getWindowManager().getDefaultDisplay());
    	  lvSigns.setAdapter(listAdapter);
    	  listAdapter.notifyDataSetChanged();          
      }
  }
}
