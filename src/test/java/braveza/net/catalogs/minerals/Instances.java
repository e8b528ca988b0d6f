package braveza.net.catalogs.minerals;

import braveza.net.catalogs.minerals.utilities.AppPreferences;
import braveza.net.catalogs.minerals.utilities.DLHelper;

import java.lang.reflect.Field;

/** Robolectric makes a new application for each test: the shared instances of the last one go. */
public class Instances {

	public static void clear() throws Exception {
		for (Class<?> c : new Class<?>[] {AppPreferences.class, DLHelper.class}) {
			Field f = c.getDeclaredField("mInstance");
			f.setAccessible(true);
			f.set(null, null);
		}
	}
}
