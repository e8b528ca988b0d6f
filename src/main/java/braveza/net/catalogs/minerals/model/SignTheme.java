package braveza.net.catalogs.minerals.model;

/**
 * A letter theme of the catalog, a row of the signs_theme table, with the count of its signs.
 */
public class SignTheme {

	public Long id;
	public String name;
	public String picture;
	public int count;

	public SignTheme(Long id, String name, String picture)
	{
		this.id = id;
		this.name = name;
		this.picture = picture;
	}
}
