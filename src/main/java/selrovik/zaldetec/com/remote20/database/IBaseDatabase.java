/*
 * Holds SQL keyword fragments and the rowid alias shared by database contracts. Each fragment
 * carries its own surrounding spaces, so it can be concatenated directly into statements.
 */
package selrovik.zaldetec.com.remote20.database;

import android.provider.BaseColumns;

/**
 * Contiene la parte generica per tutti i database
 */


public interface IBaseDatabase extends BaseColumns {
    public static final String ROWID = "ROWID as _id";
    public static final String DROP_TABLE = " DROP TABLE IF EXISTS ";
    public static final String DROP_VIEW = " DROP VIEW IF EXISTS ";
    public static final String REFERENCE = " REFERENCES ";
    public static final String FOREING_KEY = " FOREIGN KEY ";
    public static final String PRIMARY_KEY = " PRIMARY KEY ";
}
