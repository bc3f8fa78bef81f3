/*
 * Supplies the application's fixed version string via a static getter.
 */
package res;

public class Version {
	private static final String version = "5.2.0.R";
	
	public static String getApplicationVersion(){
		return version;
	}
}
