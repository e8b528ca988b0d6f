/*
 * Binds each Sign of a list to a row_sign view, loading its picture from the app's assets at a
 * fixed square size and filling its name and description. The favorite check box is set from the
 * BLHelper's favorites on every bind, and clicks write the new state back through the same helper.
 */
package braveza.net.catalogs.minerals.utilities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import braveza.net.catalogs.minerals.R;
import braveza.net.catalogs.minerals.model.Sign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * A row per sign: its picture, name and description, and a check box that adds the sign to the
 * favorites or takes it out of them.
 */
public class SignAdapter extends ArrayAdapter<Sign> {

	private BLHelper helper;
	/**
	 * Worked out once in the constructor. A display 1080 pixels wide gives 270-pixel squares.
	 */
	private int pictureSize;

	public SignAdapter(Context context, ArrayList<Sign> signs, BLHelper helper, Display display)
	{
		// The superclass keeps the list, and getItem later reads from it.
		super(context, R.layout.row_sign, signs);
		this.helper = helper;
		// The picture takes a quarter of the display's width.
		this.pictureSize = display.getWidth() / 4;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		if (row == null)
		{
			// Inflates only when there is no recycled row. The parent is passed with attach set to
			// false, so its layout params apply without adding the row to it.
			row = LayoutInflater.from(getContext()).inflate(R.layout.row_sign, parent, false);
		}
		final Sign sign = getItem(position);

		ImageView ivPicture = (ImageView) row.findViewById(R.id.ivPicture);
		ivPicture.setLayoutParams(new LinearLayout.LayoutParams(pictureSize, pictureSize));
		// try-with-resources closes the asset stream. A missing or unreadable asset clears the
		// image, so a recycled row never keeps the previous sign's picture.
		try (InputStream picture = getContext().getAssets().open(sign.picture)) {
			ivPicture.setImageDrawable(Drawable.createFromStream(picture, null));
		} catch (IOException e) {
			ivPicture.setImageDrawable(null);
		}
		((TextView) row.findViewById(R.id.tvName)).setText(sign.name);
		((TextView) row.findViewById(R.id.tvDescription)).setText(sign.description);

		final CheckBox cbFavorite = (CheckBox) row.findViewById(R.id.cbFavorite);
		// Read from the helper on every bind, so a recycled row never carries another sign's
		// check.
		cbFavorite.setChecked(helper.GetFavorites().contains(sign.id));
		// A new listener on each bind captures this row's sign. The CheckBox toggles before the
		// listener runs, so isChecked is already the new state.
		cbFavorite.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbFavorite.isChecked())
					helper.saveFavorite(sign.id);
				else
					helper.DeleteFavorites(sign.id);
			}
		});
		return row;
	}
}
