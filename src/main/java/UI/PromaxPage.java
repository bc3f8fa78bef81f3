package UI;

import ini.IniHandler;

/**
 * <h1>ProMax page</h1>
 * Everything but the device's name and Ethernet configuration file is in DimaxPage.
 */
public class PromaxPage extends DimaxPage {

	private static final long serialVersionUID = 1804357726401582871L;

	/** Name of the Ethernet configuration file*/
	public static final String ethConfigFile = "PromaxEthernetConfig.txt";

	public PromaxPage(IniHandler iniHandler) {
		super(iniHandler, BasePage.page.PROMAX, "ProMax", ethConfigFile);
	}

	/**
	 * Returns name of the used Ethernet configuration file
	 * @return  Name of the Ethernet configuration file
	 */
	public static String getEthConfigFilename(){
		return ethConfigFile;
	}
}
