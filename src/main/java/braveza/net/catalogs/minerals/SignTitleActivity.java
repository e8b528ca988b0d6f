/*
 * Shows the sign layout under a custom title bar; the title feature must be requested before
 * setContentView, and the title layout is set after it.
 */
package braveza.net.catalogs.minerals;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class SignTitleActivity extends Activity 
{
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_sign);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.activity_sign_title);
	}
}
