/*
 * Searches signs by text. Each tap on the search button reads the query box and starts a
 * background task. The task runs the name-and-description lookup off the UI thread with a progress
 * dialog showing, then replaces the list's adapter with the results. The action bar and an
 * optional banner ad are set up once in onCreate.
 */
package braveza.net.catalogs.minerals;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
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

public class SearchActivity extends Activity {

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
		setContentView(R.layout.activity_search);

		helper = new BLHelper(this);
		context = this;		
			
		lvSigns = (ListView) findViewById(R.id.lvSignsDetail);
		tvQ = (TextView) findViewById(R.id.tvQ);


		btSearch = (Button) findViewById(R.id.btSearch);

		// No search runs until the first click, and every click starts a new task; nothing stops a
		// click while an earlier search is still running, and each task replaces the shared pdia
		// field.
		btSearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				updateList() ;
			
			}
		});
		
		ActionBar ab = getActionBar();
		ab.setDisplayOptions(
		    ActionBar.DISPLAY_SHOW_CUSTOM
		    | ActionBar.DISPLAY_SHOW_TITLE
		    | ActionBar.DISPLAY_SHOW_HOME);
    
		ab.setDisplayHomeAsUpEnabled(true); 
    
		ab.setTitle(getString(R.string.search));		
		
		showAds();
	}

	private void showAds() {
    	AppPreferences appPreferences = AppPreferences.getInstance(this);
    	// Ads load when getAdv is true, which is also its value when nothing has been saved.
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
		// The text is read here on the UI thread and passed as the task's only parameter; an empty
		// box matches every row, since the pattern becomes %%.
		update.execute(tvQ.getText().toString());
	}


  private class UpdateListTask extends AsyncTask<Object, Void, ArrayList<Sign>> {

      @Override
      protected void onPreExecute() {
          super.onPreExecute();

          pdia = new ProgressDialog(context);
          pdia.setMessage("Loading...");
          pdia.show();
       }

      @Override 
      protected ArrayList<Sign> doInBackground(Object... params) {
        // tvQ's text, read on the UI thread when the task starts, is matched anywhere in name or
        // description, so "qua" finds "Quartz".
        return helper.GetSignsByName((String) params[0]);
      }
      @Override
      protected void onPostExecute(ArrayList<Sign> res) { 
          // onPostExecute runs on the UI thread, so dismissing the dialog and swapping the adapter
          // here is allowed.
          pdia.dismiss();
    	  signs = res;
    	  listAdapter = new SignAdapter(context, signs, 
    			  helper, getWindowManager().getDefaultDisplay());
    	  lvSigns.setAdapter(listAdapter);
    	  listAdapter.notifyDataSetChanged();          
      }
  }
}
