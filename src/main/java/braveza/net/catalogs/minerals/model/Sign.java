package braveza.net.catalogs.minerals.model;

/**
 * One mineral of the catalog, a row of the signs table.
 */
public class Sign {

	public Long id;
	public String name;
	public String description;
	public String picture;
	public Long themeId;

	public Sign(Long id, String name, String description, String picture, Long themeId)
	{
		this.id = id;
		this.name = name;
		this.description = description;
		this.picture = picture;
		this.themeId = themeId;
	}
}
