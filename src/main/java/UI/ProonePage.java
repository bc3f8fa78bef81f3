package UI;

import ini.IniHandler;

/**
 * <h1>ProOne page</h1>
 * Everything but the device's name and Ethernet configuration file is in DimaxPage.
 */
public class ProonePage extends DimaxPage {

	private static final long serialVersionUID = -5627383040196455212L;

	/** Name of the Ethernet configuration file*/
	public static final String ethConfigFile = "ProoneEthernetConfig.txt";

	public ProonePage(IniHandler iniHandler) {
		super(iniHandler, BasePage.page.PROONE, "ProOne", ethConfigFile);
	}

	/**
	 * Returns name of the used Ethernet configuration file
	 * @return  Name of the Ethernet configuration file
	 */
	public static String getEthConfigFilename(){
		return ethConfigFile;
	}
}
