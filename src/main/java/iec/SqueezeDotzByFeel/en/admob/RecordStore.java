/*
 * Keeps int records for a store name in the SharedPreferences file of that name, keyed "1", "2"
 * and so on: writeInt clears the file and puts key "1", addInt puts the key after the entry count,
 * and readInt falls back to -1.
 */
package iec.SqueezeDotzByFeel.en.admob;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named store of int records numbered from 1, as J2ME's record stores are. Each store is kept in
 * the app's private storage, so it lasts across launches.
 */
public class RecordStore {
	private final Context context;

	public RecordStore(Context context) {
		this.context = context;
	}

	// starts the store anew with v as record 1
	public void writeInt(String name, int v) {
		store(name).edit().clear().putInt("1", v).commit();
	}

	// adds v as the next record
	public void addInt(String name, int v) {
		SharedPreferences store = store(name);
		// After writeInt and one addInt the file holds two entries, so the next record gets key
		// "3".
		store.edit().putInt(String.valueOf(store.getAll().size() + 1), v).commit();
	}

	// record id, or -1 when the store or that record does not exist
	public int readInt(String name, int id) {
		return store(name).getInt(String.valueOf(id), -1);
	}

	private SharedPreferences store(String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
