/*
 * The constructor accepts an id and two flags but stores none.
 */
package app.settings;

public class SettingsEntry {
	public SettingsEntry(String id, boolean isDangerous, boolean isAuth) {

	}
}
