/*
 * Collects the program's user-facing text as public static final String constants, grouped by
 * screen area. The groups are window title pieces, device labels, button captions and tooltips,
 * summary-page labels, settings-page labels, log controls, prompts, platform help and error
 * messages, followed by three background Color constants. The class has no methods and no state
 * beyond these constants, so other classes read the fields directly. Several strings are fragments
 * that only read correctly once joined with a value, which is why some begin or end with a space,
 * a colon or an open bracket.
 */
package res;

import java.awt.Color;

/**
 * Every String field is initialised with a literal, which makes it a compile-time constant that
 * the compiler copies into each class reading it. After editing a value, every class that uses it
 * must be recompiled to show the new text.
 */
public class Resources {

	/**
	 * The trailing space separates the name from VER. Joining NAME, VER and
	 * Version.getApplicationVersion() gives the name, a space, "ver. " and then "5.2.0.R" in one
	 * title.
	 */
	public static final String NAME	= "PLANMECA Didapi Configuration ";
	public static final String VER =	"ver. ";
	/**
	 * Short device-family labels. The same names also appear inside longer strings further down,
	 * such as NOTE_IMAGEP and the SUMMARY_ and IMAGEP_ labels, which are separate literals and do
	 * not change when these do.
	 */
	public static final String PROMAX = "ProMax";
	public static final String PROONE = "ProOne";
	public static final String PROLINE = "Proline";
	public static final String PROSENSOR = "ProSensor";
	public static final String DIXI	= "Dixi1/2/3";
	
	/**
	 * Footer text shown as plain words; FOOTER_CLEAR is the companion value for the same footer.
	 */
	public static final String FOOTER_TEXT_SELECT_DEV = "Please, select device or Log";
	public static final String FOOTER_CLEAR = "";
	
	// buttons
	public static final String	BTN_OK						= "OK";
	/**
	 * Bare button captions. The hover text for these actions is kept separately in the TIP_
	 * constants further down, so a caption can change without touching its tooltip.
	 */
	public static final String	BTN_BACK					= "Back";
	public static final String	BTN_CLOSE					= "Close";

	public static final String	BTN_APPLY					= "Apply";
	public static final String	BTN_SET_DEFAULTS			= "Set defaults";
	public static final String	BTN_BROWSE					= "Browse...";
	/**
	 * %TEMP% is the Windows environment-variable syntax, kept literally in the caption; LOG_TEMP
	 * describes the same action in longer words.
	 */
	public static final String	BTN_SET_TMP					= "Set %TEMP%";
	public static final String	BTN_OPEN					= "Open";
	
	public static final String	BTN_FULL_LOG				= "Open Didapi.log";
	public static final String	BTN_FILTERED_LOG			= "Filter and open";
	public static final String	BTN_SAVE_AS					= "Save copy as...";
	public static final String	BTN_DEFAULT_LOC				= "Default location";
	public static final String	BTN_OTHER_LOC				= "Browse other destination";
	public static final String	BTN_OPEN_INI				= "Open ini -file";
	public static final String	BTN_OPEN_IMAGES				= "Open images -folder";
	public static final String	BTN_DEL_CALIB				= "Delete calibration files";
	public static final String	BTN_INSTALL_CALIB			= "Install calibration files";
	public static final String	BTN_SCURVE_GUIDE			= "SCurve quick guide";
	public static final String	BTN_ACIVATE_IP				= "Activate IP";
	public static final String	BTN_HELP					= "Help";
	
	
	public static final String	TIP_RESTORE_DEFAULTS		= "Restores default values";
	public static final String	TIP_THRESH_DEFAULT			= "Restores sensor threshold default values";
	
	/**
	 * Tooltips for the navigation buttons: OK saves and exits, Apply saves and stays, Back and
	 * Cancel discard changes, and Close exits.
	 */
	public static final String	TIP_OK_BTN	   				= "Save and exit program"; 
	public static final String	TIP_CANCEL_BTN				= "Cancel made changes";
	public static final String	TIP_BACK_BTN				= "Cancel made changes and returns to front page";
	public static final String	TIP_APPLY_BTN				= "Saves made changes, don't exit program";
	public static final String	TIP_CLOSE_BTN				= "Exit program";
	
	public static final String	TIP_BROWSE_BTN				= "Browse alternative location for a file";
	public static final String	TIP_BROWSE_LOG_BTN			= "Browse alternative location for Didapi.log -file";
	public static final String	TIP_BROWSE_CALIB_BTN		= "Browse alternative location for sensor calibration files";
	public static final String	TIP_BROWSE_ETHCONFIG_BTN	= "Browse alternative location for Ethernet configuration file";
	public static final String	TIP_OPEN_LOGFILE			= "Open Didapi.log -file to default editor"; 
	public static final String	TIP_OPEN_FILTERED_LOG		= "Filters log by selected log filter level, and opens it";
	public static final String	TIP_OPEN_ETHCONFIG			= "Open Ethernet configuration file to default editor"; 
	public static final String	TIP_SAVE_LOG_AS_BTN			= "Save and rename Didapi.log -file to chosen folder";	
	public static final String	TIP_DEFAULT_FOLDER			= "Sets path to Didapi default folder";
	public static final String	TIP_OPEN_INI				= "Open Didapi.ini file to default editor"; 
	public static final String	TIP_OPEN_IMAGES				= "Open images -folder where raw images are temporarily stored";
	public static final String	TIP_DEL_CALIB				= "Delete calibration (*.dark) file(s) from didapi folder"; 
	public static final String	TIP_INSTALL_CALIB			= "Copies selected calibration file(s) to correct folder";
	public static final String	TIP_SCURVE_GUIDE			= "Copies ScurveQuickGuide.pdf into didapi.ini -folder and opens it with system default pdf-reader";
	public static final String	TIP_ACTIVATE_IP				= "Activates this device's IP address";
	public static final String	TIP_PING					= "Sends Ping to device's IP address";

	/**
	 * Each tooltip spells out, by name, the levels that the matching LOG_FILT_ label counts by
	 * number. Error covers 2 levels (FATAL and ERROR), Warning adds a third (WARNING), and Info
	 * covers 5 (adding NOTE and INFO). Keep each pair in step when one changes.
	 */
	public static final String	TIP_FILT_ERR				= "Shows levels: FATAL and ERROR";
	public static final String	TIP_FILT_WARN				= "Shows levels: FATAL, ERROR and WARNING";
	public static final String	TIP_FILT_INFO				= "Shows levels: FATAL, ERROR, WARNING, NOTE and INFO";
	
	// summary
	public static final String	SUMMARY						= "Summary";
	/**
	 * Labels ending in ": " read as a field name with its value appended straight after.
	 * SUMMARY_SYSTEM and SUMMARY_DIDAPI have no colon and serve as headings instead.
	 */
	public static final String	SUMMARY_SYSTEM				= "System information";
	public static final String	SUMMARY_OS					= "Operating system: ";
	public static final String	SUMMARY_PROCESSOR			= "Processor: ";
	public static final String	SUMMARY_RAM					= "Physical memory (RAM): ";
	public static final String	SUMMARY_WINDIR				= "Windows directory: ";
	public static final String	SUMMARY_SYSDIR				= "System directory: ";
	public static final String	SUMMARY_TMPDIR				= "Temp. directory: ";
	public static final String	SUMMARY_CMPNAME				= "Computer name: ";
	public static final String	SUMMARY_CLIENT_NAME			= "Client name: ";
	public static final String	SUMMARY_USER_NAME			= "User name: ";
	
	public static final String	SUMMARY_DIDAPI				= "Didapi";
	/**
	 * Starts with a space so it can follow a bare name; for example, SUMMARY_DIDAPI followed by
	 * this string gives that word, a space and "version: ". SUMMARY_LIB_PATH below works the same
	 * way.
	 */
	public static final String	SUMMARY_VERSION				= " version: ";
	
	public static final String	SUMMARY_PROSENSOR			= "ProSensor settings";
	public static final String	SUMMARY_DIXI				= "Dixi1/2/3 settings";
	
	public static final String	SUMMARY_SENSOR_TH			= "Sensor threshold values: ";
	/**
	 * The _B and _A suffixes match the B0–B2 and A0–A2 threshold labels on the exposure page, so
	 * both pages name the two sensor series the same way.
	 */
	public static final String	SUMMARY_SENSOR_TH_B			= "Dixi2/3 sensor threshold values: ";
	public static final String	SUMMARY_SENSOR_TH_A			= "Dixi1 sensor threshold values: ";
	
	public static final String	SUMMARY_AUTOLV				= "Auto Levels enabled";
	public static final String	SUMMARY_LOG					= "Logarithmic mapping enabled";
	public static final String	SUMMARY_FMH					= "FMH filter ";
	
	public static final String	SUMMARY_PLANET				= "Planmeca intra connected via Planet cable: ";
	public static final String	SUMMARY_IP					= "IP address: ";
	public static final String	SUMMARY_PING				= "Ping IP";
	
	public static final String	SUMMARY_EXP_MODE			= "Exposure mode: ";
	public static final String	SUMMARY_EXP_TIME			= "Exposure time: ";
	public static final String	SUMMARY_PREH_TIME			= "Pre heat time: ";
	public static final String	SUMMARY_DIXI_AUTOLV			= "Dixi1 auto levels enabled";
	public static final String	SUMMARY_DIXI23_AUTOLV		= "Dixi2 and Dixi3 auto levels enabled";
	public static final String	SUMMARY_DIXI_LOG			= "Dixi2/3 logarithmic mapping enabled";
	public static final String	SUMMARY_DIXI_FMH			= "Dixi2/3 FMH filtering enabled";
	/**
	 * Ends in ": " so the selected scurve name can be appended directly after it.
	 */
	public static final String	SUMMARY_DIXI_DICE			= "Dixi2/3 DICE enabled with scurve: ";
	
	public static final String	SUMMARY_LIB_PATH			= " path: ";
	public static final String	SUMMARY_ETH_CONFIG_PATH		= "Ethernet configuration file path: ";
	public static final String	SUMMARY_CALIB_PATH			= "Calibration file(s) path: ";
	public static final String	SUMMARY_LOG_PATH			= "Didapi.log file path: ";
	public static final String	SUMMARY_INI_PATH			= "Didapi.ini file path: ";
	/**
	 * The escaped quotes place literal double quotes around the word images in both path labels.
	 */
	public static final String	SUMMARY_IMAGES_PATH			= "\"images\" -folder path: ";
	public static final String	SUMMARY_IMAG_AVAILABLE		= "Free space available in \"images\" -folder: ";
	
	// settings pages
	public static final String	IMAGEP						= "Image processing";
	public static final String	IMAGEP_FILTERING			= "Filtering";
	
	public static final String	IMAGEP_DIXI_FILTERING		= "Dixi1 image processing";
	public static final String	IMAGEP_DIXI23_FILTERING		= "Dixi2/3 image processing";
	
	public static final String	IMAGEP_DICE					= "DICE";
	public static final String	IMAGEP_DICE_MEDIAN			= "DICE Median filtering";
	
	
	public static final String	IMAGEP_AUTOLEVELS			= "Auto Levels Enabled";
	/**
	 * Labels for the Auto Levels controls: White and Black are shown as percentages, and Midtones
	 * as a gamma value.
	 */
	public static final String	IMAGEP_WHITE				= "White(%):";
	public static final String	IMAGEP_BLACK				= "Black(%):";
	public static final String	IMAGEP_MID					= "Midtones (gamma):";
	public static final String	IMAGEP_FMH					= "FMH";
	public static final String	IMAGEP_LOGMAP				= "Logarithmic mapping";

	public static final String	IMAGEP_SCURVE				= "SCurve:";
	public static final String	IMAGEP_SCURVE_BRIGHTNESS	= "Brightness control:";
	/**
	 * Holds only an opening parenthesis and a label; it is complete only after the text it is
	 * joined with supplies the value.
	 */
	public static final String	IMAGEP_SCURVE_DEF_BRIGHTNESS= "(Default value: ";
	
	public static final String	IMAGEP_THRESHOLDS			= "Auto exposure threshold values";
	/**
	 * One label per sensor size, S0 through S2, matching the three values listed after
	 * SUMMARY_SENSOR_TH.
	 */
	public static final String	IMAGEP_THS0					= "Sensor size 0 (S0) threshold:";
	public static final String	IMAGEP_THS1					= "Sensor size 1 (S1) threshold:";
	public static final String	IMAGEP_THS2					= "Sensor size 2 (S2) threshold:";
	
	public static final String	IMAGEP_CALIBRATION			= "Calibration";
	public static final String	IMAGEP_PATH_CALIB			= "Calibration file path:";
	
	public static final String	IMAGEP_PAN					= "Panoramic";
	/**
	 * Each _FULL string is the long title paired with the short tab label just above it; for
	 * example, IMAGEP_PAN pairs with IMAGEP_PAN_FULL.
	 */
	public static final String	IMAGEP_PAN_FULL				= "Dimax2/3/4 and SmartPan PANORAMIC settings";
	public static final String	IMAGEP_BW					= "Bitewing";
	public static final String	IMAGEP_BW_FULL				= "Dimax2/3/4 and SmartPan Bitewing settings";
	public static final String	IMAGEP_TOMO					= "TOMO and TMJ";
	public static final String	IMAGEP_TOMO_FULL			= "Dimax2/3/4 and SmartPan TOMO and TMJ settings";
	public static final String	IMAGEP_CEPH					= "Cephalostatic";
	public static final String	IMAGEP_CEPH_FULL			= "Dimax2/3/4 CEPHALOSTATIC settings";
	public static final String	IMAGEP_DIMAX1_PAN			= "Dimax1 Panoramic";
	public static final String	IMAGEP_DIMAX1_PAN_FULL		= "Dimax1 Panoramic settings";
	public static final String	IMAGEP_AGC					= "Use AGC";
	
	public static final String	IMAGEP_STF					= "Soft tissue filter enabled";
	public static final String	IMAGEP_STF_SCALE			= "Soft tissue filter scale:";
	
	public static final String	IMAGEP_PROCEPH				= "ProCeph";
	public static final String	IMAGEP_PROCEPH_FULL			= "ProCeph settings";
	
	public static final String	IMAGEP_SETTINGS				= "Settings";
	
	public static final String	EXP							= "Exposure settings";
	public static final String	EXP_MODE					= "Exposure mode";
	public static final String	EXP_AUTO					= "Auto exposure";
	public static final String	EXP_SYNC        			= "Sync. cable exposure (w/ PCI or Ethernet interface)";
	public static final String	EXP_DIXI23_TH               = "Dixi2/3 sensor (B series) thresholds:";
	public static final String	EXP_DIXI1_TH                = "Dixi1 sensor (A series) thresholds:";
	/**
	 * Six short threshold labels, three per sensor series: the B labels sit under EXP_DIXI23_TH
	 * and the A labels under EXP_DIXI1_TH.
	 */
	public static final String	EXP_THB0						= "B0:";
	public static final String	EXP_THB1						= "B1:";
	public static final String	EXP_THB2						= "B2:";
	public static final String	EXP_THA0						= "A0:";
	public static final String	EXP_THA1						= "A1:";
	public static final String	EXP_THA2						= "A2:";
	public static final String	EXP_SYNC_SETTINGS				= "Synchronization settings";
	/**
	 * The unit, milliseconds, is part of the label itself; SUMMARY_EXP_TIME and SUMMARY_PREH_TIME
	 * carry no unit.
	 */
	public static final String	EXP_SYNC_EXPTIME				= "Exposure time (ms):";
	public static final String	EXP_SYNC_PREHTIME				= "Preheat time (ms):";
	
	public static final String	NETWORK						= "Network settings";
	public static final String	NETWORK_PATH_CONFIG			= "Path to Ethernet configuration file:";
	public static final String	NETWORK_ENABLE_IP			= "Enable IP address";
	public static final String	NETWORK_ETH_SETTINGS		= "Ethernet settings";
	public static final String	NETWORK_NAME				= "Network name:";
	public static final String	NETWORK_OPEN_ETH_CONFIG		= "Open Ethernet configuration file";
	public static final String	NETWORK_REFRESH				= "Refresh values from the system";
	public static final String	NETWORK_PROMAX_SMARTPAN		= "ProMax with SmartPan";
	/**
	 * Port and address labels for the network page; the Reco entries describe a second machine's
	 * address, name and port.
	 */
	public static final String	NETWORK_PORT				= "IP port:";
	public static final String	NETWORK_BOXPORT				= "Box port:";
	public static final String	NETWORK_RECOIP				= "Reco IP for SmartPan:";
	public static final String	NETWORK_RECONAME			= "Reco PC network name:";
	public static final String	NETWORK_RECOPORT			= "Reco IP port for SmartPan:";
	public static final String	NETWORK_PLANET				= "Planet connection settings";
	public static final String	NETWORK_PLANET_CHECKBOX		= "Planmeca Planet cable connected";
	public static final String	MISC						= "Misc. settings";
	public static final String	MISC_GUI					= "ProMax color GUI preview";
	public static final String	MISC_SLICES					= "Space between slices with Dimax2/3 sensors";
	/**
	 * MISC_NORMAL and LOG_NORMAL hold the same word but are separate constants, so changing one
	 * leaves the other as it is.
	 */
	public static final String	MISC_NORMAL					= "Normal";
	public static final String	MISC_GRAY					= "Gray";
	public static final String	MISC_LINES					= "Lines";
	public static final String	MISC_BG						= "Bg color (%):";
	public static final String	MISC_DIST					= "Distance (mm.):";
	public static final String	MISC_LINECOLOR				= "Line color (%):";
	public static final String	MISC_PCI					= "PCI interface";
	public static final String	MISC_PLANET_ENABLED			= "Planet support enabled (IRQ)";
	
	public static final String	LOG							= "Log";
	public static final String	LOG_FILE					= "Log file";
	public static final String	LOG_CHOOSE_LVL				= "Choose log level:";
	public static final String	LOG_CHOOSE_FILT				= "Log filtering:";
	public static final String	LOG_PATH					= "Log file path: ";
	public static final String	LOG_LVL						= "Log level";
	public static final String	LOG_NORMAL					= "Normal";
	/**
	 * The log level choices are two: Normal and Full/debug.
	 */
	public static final String	LOG_FULL					= "Full/debug (recommended)";
	
	public static final String	LOG_OPEN					= "Open Didapi.log.txt file";
	public static final String	LOG_SAVEAS					= "Save Didapi.log file to chosen location";
	public static final String	LOG_TEMP					= "Set Didapi.log location to user %TEMP% path";
	public static final String	LOG_BROWSE					= "Browse destination for Didapi.log file";
	
	public static final String	LOG_WRKST_ID				= "Workstation ID:";
	/**
	 * The numbers in brackets line up with the names in the TIP_FILT_ tooltips (see the pairing
	 * described there).
	 */
	public static final String	LOG_FILT_ERR				= "Error (levels 1 and 2)";
	public static final String	LOG_FILT_WARN				= "Warning (levels 1, 2 and 3)";
	public static final String	LOG_FILT_INFO				= "Info (levels 1, 2, 3, 4 and 5)";
	/**
	 * Three embedded newlines split this text into four lines, ending with the name of the output
	 * file that filtering writes.
	 */
	public static final String	LOG_FILTERING				= "Filtering copies wanted levels\nof information from Didapi.log\nand saves the result to\nFilteredDidapi.log.";
	
	/**
	 * Notes that warn about settings shared across several devices or tabs, placed above the
	 * controls they concern.
	 */
	public static final String	NOTE_IMAGEP					= "NOTE! All image processing settings below are shared with ProMax, ProOne and Proline";
	public static final String	NOTE_AGC					= "NOTE! AGC setting is shared between PAN, bitewing, TOMO/TMJ and CEPH -tabs";
	
	//prompts
	public static final String	INSTALL_TITLE				= "Select Planmeca calibration file(s) to install";
	public static final String	INSTALL						= "Install";
	public static final String	BROWSE_ETH_PATH				= "Browse ethrnet config file path";
	public static final String	SELECT_PATH					= "Select path";
	public static final String	SAVE_LOG_AS					= "Save Didapi.log file as...";
	public static final String	SAVE_LOG					= "Save log file";
	public static final String	BROWSE_CALIB_PATH			= "Browse calibration file path";
	public static final String	BROWSE_LOG_PATH				= "Browse Didapi.log file path";
	/**
	 * Ends with "#" so a numeric code appended to it reads as "#" followed by the number, e.g.
	 * code 5 gives "...error code: #5".
	 */
	public static final String	FILTER_FAILED				= "Filtering failed, Didapi error code: #";
	
	public static final String	PROMPT_WARNING				= "Warning!";
	public static final String	PROMPT_DEL_CAL 				= "Do you really want to delete calibration (*.dark) files?";
	public static final String	PROMPT_DELETE				= "Delete";
	public static final String	PROMPT_CANCEL				= "Cancel";	
	public static final String	PROMPT_IP_ENABLE			= "Enable IP address";
	/**
	 * TITLE1 and TITLE2 go on either side of a device name. Joining TITLE1, the name X and TITLE2
	 * gives "Enable X IP address", since the spaces come from the two fragments.
	 */
	public static final String	PROMPT_IP_TITLE1			= "Enable ";
	public static final String	PROMPT_IP_TITLE2			= " IP address";
	/**
	 * Two variants of the same warning, one for the PAN group and one for the INTRA group of
	 * devices; they differ only in that word.
	 */
	public static final String	PROMPT_IP_MSG_PAN			= "Note that enabling this IP address disables all other PAN device's IP adresses (if any of them set).";
	public static final String	PROMPT_IP_MSG_INTRA			= "Note that enabling this IP address disables all other INTRA device's IP adresses (if any of them set).";
	/**
	 * Three load-failure messages, one for each library file name: the 64-bit dll, the plain dll
	 * and the macOS dylib.
	 */
	public static final String	PROMPT_NO_DLL64				= "Cannot find Didapi_64.dll or correct Java Runtime Environment. Check dll path and system JRE.";
	public static final String	PROMPT_NO_DLL				= "Cannot find Didapi.dll or correct Java Runtime Environment. Check dll path and system JRE.";
	public static final String	PROMPT_NO_DYLIB				= "Cannot find libDidapi.dylib or Java runtime. Check dylib path and system Java.";
	/**
	 * Gives the minimum library version as text only; no version comparison happens in this class.
	 */
	public static final String	PROMPT_DIDAPI_VERSION		= "Check Didapi version number. Must be at least 5.0.R, or later";
	public static final String	ERROR						= "ERROR";
	/**
	 * Ends with ": " so the file path can be appended directly after it.
	 */
	public static final String	ACCESS_RIGHTS_WARNING		= "No access (read/write) rights for file: ";
	
	public static final String	PLANET_HELP					= "Planet setup help";
	/**
	 * A concatenation of literals is folded by the compiler into one compile-time constant. The
	 * blank line from "\n\n" separates the numbered steps from the note on the default COM1 port.
	 */
	public static final String	PLANET_HELP_WIN				= "Available COM ports can be found from Windows Device manager:\n" +
															  "1.) Open Device Manager (usually Start - Control Panel - Device Manager)\n" +
															  "2.) Check what COM ports are present: Ports(COM & LPT)\n\n" +
															  "As default COM-port is COM1. If Planet is connected to any other\n" +
															  "COM port, write correct COM port to text field instead of COM1.\n" +
															  "Save changes with Apply or OK.";
	
	/**
	 * The macOS counterpart of PLANET_HELP_WIN. Escaped quotes surround the shell command the user
	 * types, and the example device path shows the form expected in the text field.
	 */
	public static final String	PLANET_HELP_MAC				= "Available USB-COM port adapter devices can be found from Terminal:\n" +
															  "1.) Open terminal program (spotlight search: Terminal).\n" +
															  "2.) Write: \"ls /dev/tty.*\" to the terminal program\n" +
															  "3.) Find out which device is your USB - COM port adapter of the devices listed.\n" +
															  "This can be done by plugging in and unplugging device and checking\n" +
															  "which device appears and disappears.\n\n" +
															  "Path can be for example: /dev/tty.usbserial-FTFWVI7G\n\n" +
															  "Write this full path of the device to the text field and save with Apply or OK.";
	
	//error codes
	//OS error, file not open etc.
	public static final String	DIDAPI_OS_ERROR_PROMPT				= "Didapi -dll operating system error occured (DIDAPI_OS_ERROR).\nWinsock initialization failed.";
	/**
	 * Each error prompt has two lines split by "\n": the first names the error symbol in
	 * parentheses, and the second names the check that failed.
	 */
	public static final String	DIDAPI_FILE_NOT_OPENED_PROMPT		= "Didapi -dll file not open error occured (DIDAPI_FILE_NOT_OPENED).\nCould not verify that didapi.ini exists.";
	public static final String	DIDAPI_FILE_DIDAPILOG_ERROR_PROMPT	= "Didapi -dll didapi.log error occured (DIDAPI_FILE_DIDAPILOG_ERROR).\nCould not verify write access to Logs -dir or open didapi.log-file there.";
	public static final String	DIDAPI_FILE_IMAGEDIR_ERROR_PROMPT	= "Didapi -dll image dir error occured (DIDAPI_FILE_IMAGEDIR_ERROR).\nCould not verify write access images -dir.";
	public static final String	DIDAPI_FILE_TEMPDIR_ERROR_PROMPT	= "Didapi -dll temp dir error occured (DIDAPI_FILE_TEMPDIR_ERROR).\nCould not verify write access to user's temp -dir.";

	// GUI colors
	public static final Color BACKGROUND_COLOR_HEADER = new Color(151, 169, 207);
	/**
	 * Color objects are not compile-time constants, so they are read from this class at run time.
	 * java.awt.Color has no setters, so these shared instances cannot be altered through these
	 * fields.
	 */
	public static final Color BACKGROUND_COLOR_FOOTER = new Color(196, 207, 230);
	public static final Color BACKGROUND_COLOR_IMAGETAB = new Color(240, 240, 240); 
}
