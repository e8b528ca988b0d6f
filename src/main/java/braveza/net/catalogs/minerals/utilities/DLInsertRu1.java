/*
 * Adds the last five signs, ids 109 to 113, through DLInsertRu0.INSERT, so both classes keep one
 * column order.
 */
package braveza.net.catalogs.minerals.utilities;

import android.database.sqlite.SQLiteDatabase;

public class DLInsertRu1 {

    /**
     * Adds the signs of the themes N to Z.
     */
    public void AddInsert(SQLiteDatabase db) {
        // The values follow the same order as DLInsertRu0: theme_id, id, picture, name,
        // description.
        db.execSQL(DLInsertRu0.INSERT, new Object[] {23271, 109, "signs/109.jpg", "Olivine", "A green magnesium iron silicate common in basalt."});
        db.execSQL(DLInsertRu0.INSERT, new Object[] {23272, 110, "signs/110.jpg", "Pyrite", "Iron sulfide with a brassy lustre, known as fool's gold."});
        // CatalogTest reads this theme_id back as the theme named Q.
        db.execSQL(DLInsertRu0.INSERT, new Object[] {23273, 111, "signs/111.jpg", "Quartz", "Silicon dioxide, 7 on the Mohs scale, one of the commonest minerals."});
        db.execSQL(DLInsertRu0.INSERT, new Object[] {23276, 112, "signs/112.jpg", "Talc", "Magnesium silicate, the softest mineral at 1 on the Mohs scale."});
        db.execSQL(DLInsertRu0.INSERT, new Object[] {23281, 113, "signs/113.jpg", "Zircon", "A zirconium silicate whose crystals are among the oldest on Earth."});
}
}
