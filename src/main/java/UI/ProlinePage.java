package UI;

import ini.IniHandler;

/**
 * <h1>Proline page</h1>
 * Everything but the device's name and Ethernet configuration file is in DimaxPage.
 */
public class ProlinePage extends DimaxPage {

	private static final long serialVersionUID = 7412296371203585163L;

	/** Name of the Ethernet configuration file*/
	public static final String ethConfigFile = "ProlineEthernetConfig.txt";

	public ProlinePage(IniHandler iniHandler) {
		super(iniHandler, BasePage.page.PROLINE, "Proline", ethConfigFile);
	}

	/**
	 * Returns name of the used Ethernet configuration file
	 * @return  Name of the Ethernet configuration file
	 */
	public static String getEthConfigFilename(){
		return ethConfigFile;
	}
}
