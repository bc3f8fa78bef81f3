/*
 * Builds a tabbed Swing settings page for Dixi devices and keeps what the user edits in DixiIni
 * fields and in this computer's line of an Ethernet configuration file. Widget listeners write
 * toggles and spinner values to DixiIni at once, set a shared static dirty flag and enable the
 * footer's Apply button. Free-text level fields are only parsed, range-checked and rounded when
 * the static update methods run. Most widgets sit in static fields, so those static methods and
 * the coupling helpers depend on the constructor having built the widgets first. On the network
 * tab, the IP, port and box port fields are compared with the file, and updateIpAddress rewrites
 * the line, commented out until the user activates it.
 */
package UI;

import ini.DixiIni;
import ini.IniHandler;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import res.PingButton;
import res.Resources;
import res.Utils;

/**
 * The panel and every child use absolute positioning (null layout), so each widget is placed by
 * setBounds. Moving a control means changing its bounds by hand.
 */
public class DixiPage extends JPanel {

	private static final long serialVersionUID = 694687729866512041L;
	/**
	 * Instance view over the handler's settings. It provides the restore*Defaults methods, the
	 * brightness getters and the S-curve list. Fields reached through it as m_iniValues.X and
	 * through DixiIni.X refer to the same static field wherever DixiIni.X is also used statically.
	 */
	private DixiIni m_iniValues = null;
	private IniHandler m_iniHandler = null;

	private JCheckBox m_autoLevelsDixi1 = null;
	private JTextField m_txtWhiteDixi1 = null;
	/**
	 * Static so the static updateWhiteDixi1 can read it and write the corrected value back. The
	 * label beside it stays an instance field.
	 */
	private static JFormattedTextField m_whiteValueDixi1 = null;
	private JTextField m_txtBlackDixi1 = null;
	private static JFormattedTextField m_blackValueDixi1 = null;
	private JTextField m_txtMidDixi1 = null;
	private static JFormattedTextField m_midValueDixi1 = null;

	/**
	 * The Dixi2/3 widgets are static because static helpers such as updateFmhDixi23,
	 * isAutoLvAndLogFilteringInitialized and the default* methods read them. Building a second
	 * DixiPage replaces them with the new page's widgets.
	 */
	private static JCheckBox m_chkbxFmhDixi23 = null;
	private static JCheckBox m_chkbxLogMapDixi23 = null;
	private static JTextField m_txtWhiteDixi23 = null;
	private static JFormattedTextField m_whiteValueDixi23 = null;
	private static JTextField m_txtBlackDixi23 = null;
	private static JFormattedTextField m_blackValueDixi23 = null;
	private static JTextField m_txtMidDixi23 = null;
	private static JFormattedTextField m_midValueDixi23 = null;
	private static JCheckBox m_chkbxDiceDixi23 = null;
	private static JCheckBox m_chkbxAutoLevelsDixi23 = null;
	private static JTextField m_txtScurveDixi23 = null;
	private static JComboBox m_comboBoxScurveDixi23 = null;
	private JTextField m_txtBrightness = null;
	private static JTextField m_txtDefaultBrightness = null;
	/**
	 * Brightness waiting to be committed by updateBrightness for the selected S-curve. Zero means
	 * nothing is pending, and the spinner listener never stores zero because it clamps to the
	 * 10..90 range.
	 */
	private static int m_newBrightness = 0;
	private static JSpinner m_spinnerBrightness = null;
	
	private static JTextField m_txtDixi1Thresholds = null;
	private static JTextField m_txtA0 = null;
	private static JSpinner m_spinnerA0 = null;
	private static JTextField m_txtA1 = null;
	private static JSpinner m_spinnerA1 = null;
	private static JTextField m_txtA2 = null;
	private static JSpinner m_spinnerA2 = null;
	private static JTextField m_txtDixi23Thresholds = null;
	private static JTextField m_txtB0 = null;
	private static JSpinner m_spinnerB0 = null;
	private static JTextField m_txtB1 = null;
	private static JSpinner m_spinnerB1 = null;
	private static JTextField m_txtB2 = null;
	private static JSpinner m_spinnerB2 = null;
	private static JTextField m_txtExpTime = null;
	private static JSpinner m_spinnerExpTime = null;
	private static JTextField m_txtPreheatTime = null;
	private static JSpinner m_spinnerPreheatTime = null;
	
	/**
	 * Folder chosen in the path field or the Browse dialog but not yet saved. Every
	 * Utils.getEthConfigFilePath call passes it, so file lookups follow the pending choice until
	 * updateConfigPath saves it and sets it back to null.
	 */
	private static String m_newConfigPath = null;
	private static JButton m_activateBtn = null;
	/**
	 * Raised only by a confirmed Activate IP dialog. While it is true, updateIpAddress rewrites
	 * the line even with no field changes and leaves off the leading #. The flag is lowered after
	 * the write, or in the catch when the update fails.
	 */
	private static boolean m_activateIpPushed = false;
	private static JFormattedTextField m_pathEthConfig = null;
	private static JFormattedTextField m_ipAddress = null;
	private static JFormattedTextField m_ipPort = null;
	private static JFormattedTextField m_boxPort = null;
	/**
	 * Kept so the tab change listener can rebuild the summary panels whenever index 0 is selected.
	 */
	private static JPanel m_summaryTab = null;
	
	/**
	 * Created in createEthSettingsPane. The IP field listener and updateIpAddress feed it the
	 * current IP and toggle it.
	 */
	static PingButton m_ping = null;

	/**Value set to true, if some values in tabs has changed comparing to INI and Ethernet configuration files*/
	private static boolean m_isDirty = false;
	
	/**Smallest allowed value for sensor A threshold*/
	private final int sensorAThresholdMin = 0;
	/**Largest allowed value for sensor A threshold*/
	private final int sensorAThresholdMax = 255;
	/**Smallest allowed value for sensor B threshold*/
	private final int sensorBThresholdMin = 0;
	/**Largest allowed value for sensor B threshold*/
	private final int sensorBThresholdMax = 4095;
	/**Smallest allowed exposure time value*/
	private final int expTimeMin = 10;
	/**Largest allowed exposure time value*/
	private final int expTimeMax = 2000;
	/**Smallest allowed preheat time value*/
	private final int preHeatTimeMin = 10;
	/**Largest allowed preheat time value*/
	private final int preHeatTimeMax = 1500;
	/** Name of the Ethernet configuration file*/
	public static final String ethConfigFile = "DixiEthernetConfig.txt";

	/**
	 * Creates the DixiIni view and then adds the tabs in a fixed order, so the indices are Summary
	 * 0, Image processing 1, Exposure settings 2, Network settings 3 and Log 4. The change
	 * listener depends on Summary staying at index 0.
	 */
	public DixiPage(IniHandler iniHandler){

		if(m_iniHandler == null)
		m_iniHandler = iniHandler;
		m_iniValues = new DixiIni(iniHandler);
		
		setBounds(0, 120, 800, 540);
		setLayout(null);

		// Final so the anonymous change listener can read the selected index.
		final JTabbedPane dixiTabbedPane = new JTabbedPane(JTabbedPane.TOP);
		dixiTabbedPane.setFocusable(false);
		dixiTabbedPane.setBounds(0, 0, 800, 540);
		
		dixiTabbedPane.addChangeListener(new ChangeListener() {
		    public void stateChanged(ChangeEvent e) {
		    	// refresh summary panels when the summary tab is selected
		        if (dixiTabbedPane.getSelectedIndex() ==  0 && m_summaryTab != null) {
		        	// Runs the same builders that createSummaryTab uses, so the summary reflects
		        	// the state at the moment the tab is opened rather than when the page was
		        	// built.
		        	Utils.createSystemPanel(m_summaryTab);
		        	Utils.createDidapiPanel(m_summaryTab);
		        }
		    }
		});

		setBackground(Resources.BACKGROUND_COLOR_HEADER);
		add(dixiTabbedPane);

		// Each create method stores its widgets in fields that later methods use. The network tab
		// must exist before updateIpAddress or any of the IP listeners run.
		createSummaryTab(dixiTabbedPane);
		createImageProcessingTab(dixiTabbedPane);
		createExposureSettingsTab(dixiTabbedPane);
		createNetworkSettingsTab(dixiTabbedPane);
		
		// The log tab is the only one built by a separate class, and it receives the same handler.
		JPanel logTab = new LogPanel(iniHandler);
		dixiTabbedPane.addTab("Log", null, logTab,null);
		logTab.setLayout(null);
		logTab.setBackground(Color.WHITE);
	}

	/**
	 * Rewrites this computer's entry in the Ethernet configuration file from the three network
	 * fields. The entry has the form name=ip[:port][/boxport][/password], with a leading # when it
	 * is disabled. Nothing is written unless a field differs from the file or Activate IP was
	 * confirmed. The method also puts the fields, Activate button and ping button into the state
	 * that matches what was written.
	 */
	public static void updateIpAddress(){

		// The true variant gives the full file path and the false variant gives its folder. The
		// folder is needed to create the file when it is missing.
		String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true);
		String folderPath = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, false);
		File configFile = null;
		// A null path skips the whole update without a message.
		if(path != null){
			configFile = new File(path);

			// If the path given by user not valid
			if(!Utils.isPathValid(configFile)){
				System.out.println("ERROR: path is NOT valid");
				// Return the path to default
				folderPath = BasePage.getConfigFilesDefault();
				BasePage.saveConfigFilesPath(folderPath);
				m_pathEthConfig.setText(folderPath);
				path = Utils.addFilenameToEndOfPath(folderPath, ethConfigFile);
				configFile = new File(path);
			}
			try {
				// Creating an empty file first gives the reads below a file to read on the first
				// run.
				if(!configFile.exists()){
					Utils.createEmptyFile(configFile,folderPath);
				}
				String oldIp = Utils.readIpFromPath(path);
				String oldPort = Utils.readIpPortFromPath(path);
				String oldBoxPort = Utils.readBoxPortFromPath(path);
				// The stored password is carried over and appended at the end unless the box port
				// part is dropped below.
				String passWd = Utils.readPasswordFromPath(path, true);
				String ipFromUi = m_ipAddress.getText();
				String portFromUi = m_ipPort.getText();
				String boxPortFromUi = m_boxPort.getText();
				String newLine = "";

				if(!oldIp.equals(ipFromUi) || !oldPort.equals(portFromUi) || !oldBoxPort.equals(boxPortFromUi) || m_activateIpPushed)
				{
					System.out.println("Changes done, IP will be updated for Dixi");
					// An emptied IP field does not delete the stored entry. It turns the entry
					// into a comment, unless the stored value already begins with #. Any port
					// edits made at the same time are discarded.
					if(ipFromUi.isEmpty() && !oldIp.startsWith("#"))
					{
						// If IP field is empty, IP will be turned to comment
						// Any possible changes made in label will be ignored
						if(oldIp.isEmpty()){
							// If Ethernet connection is not set, all fields will be turned empty
							m_ipPort.setText("");
							m_boxPort.setText("");
						}
						else
						{
							newLine = "#" + Utils.getComputerName() + "=" + oldIp;
							if(!oldPort.isEmpty())
								newLine += ":" + oldPort;
							if(!oldBoxPort.isEmpty())
								newLine += "/" + oldBoxPort;

							m_ipAddress.setText(oldIp);
							m_ipAddress.setEnabled(false);
							m_ipPort.setText(oldPort);
							m_ipPort.setEnabled(false);
							m_boxPort.setText(oldBoxPort);
							m_boxPort.setEnabled(false);
							m_activateBtn.setEnabled(true);
							m_ping.enablePingButton(false);

						}// else
					}// if
					else{

						// When no IP was stored before, the new entry is written commented out
						// until the user activates it. After activation the # is omitted.
						if(oldIp.isEmpty() && !m_activateIpPushed){
							newLine += "#";
						}
						newLine += Utils.getComputerName() + "=";
						// IP address should be checked
						if(!ipFromUi.equals(oldIp)){
							// Only a changed IP is pushed to the ping button. An unchanged one is
							// already known to it.
							newLine += ipFromUi;
							m_ipAddress.setText(ipFromUi);
							m_ping.setNewIp(ipFromUi);
						}
						else{
							newLine += oldIp;
							m_ipAddress.setText(oldIp);
						}

						// IP port should be checked
						if(!portFromUi.equals(oldPort)){
							// A cleared port field drops the :port part entirely. An unchanged
							// non-empty port is rewritten as it was.
							if(!portFromUi.isEmpty()){
								newLine += ":" + portFromUi;
								m_ipPort.setText(portFromUi);
							}
							else{
								m_ipPort.setText("");
							}
						}
						else if(!oldPort.isEmpty()){
							newLine += ":" + oldPort;
							m_ipPort.setText(oldPort);

						}
						else{
							m_ipPort.setText("");
						}

						// Box port should be checked

						if(!boxPortFromUi.equals(oldBoxPort)){
							if(!boxPortFromUi.isEmpty()){
								newLine += "/" + boxPortFromUi;
								m_boxPort.setText(boxPortFromUi);
							}
							else{
								m_boxPort.setText("");
								passWd = "";
							}
						}
						else if(!oldBoxPort.isEmpty()){
							newLine += "/" + oldBoxPort;
							m_boxPort.setText(oldBoxPort);

						}
						else{
							m_boxPort.setText("");
							passWd = "";
						}

						// If no previous IP address has been set, activation button needs to be pressed
						if(oldIp.isEmpty() && !ipFromUi.isEmpty() && !m_activateIpPushed){
							m_activateBtn.setEnabled(true);
							m_ipAddress.setEnabled(false);
							m_boxPort.setEnabled(false);
							m_ipPort.setEnabled(false);
						}
						else
						{
							m_activateBtn.setEnabled(false);
						}
					}// else

					if(!passWd.isEmpty()){
						newLine += "/" + passWd;
					}
					// The whole entry is built first and written in one call, so a failure while
					// building leaves the file as it was.
					Utils.writeLineToFile(configFile, newLine);

					// After activation the file matches the fields, so the dirty flag and Apply
					// button are reset. The flag is lowered so the next call needs a real change
					// before it writes again.
					if(m_activateIpPushed){
						// There should not be anything set as dirty
						m_isDirty = false;
						Footer.disableApplyButton();
						m_activateIpPushed = false;
					}

				}// if((oldIp !== ipFromUi || ...

			}catch (Exception e) {
				// Any exception from reading, creating or writing the file lowers the activation
				// flag and reports the path in the footer status.
				System.out.println("updateIpAddress() throws: " + e.getMessage());
				m_activateIpPushed = false;
				Footer.statusMsg("Saving the IP address failed: " + path, "" + e.getMessage());
			}
		}// if(path != null)
	}
	
	/**
	 * Commits the pending brightness to the selected S-curve, whose key is DIXI_S followed by the
	 * index, for example DIXI_S2 for curve 2.
	 */
	public static void updateBrightness() {
		if (m_newBrightness > 0){
			String scurve = "DIXI_S" + DixiIni.Ini_SelectedSCurve;
			// Before the first overwrite, the current value is stored as the curve's default. This
			// lets the "Default value" hint keep showing the original after later edits.
			if (!DixiIni.defaultBrightnessExists(scurve)){
				DixiIni.setDefaultBrightness(scurve, DixiIni.getBrightness(scurve));
			}
			DixiIni.setBrightness(scurve, m_newBrightness);
			// Cleared after the write so a second apply does not write the same value again.
			m_newBrightness = 0;
		}
	}
	
	public static boolean isDirty(){
		return m_isDirty;
	}
	/**
	 * Only the pending state is dropped. The widgets keep showing whatever was edited.
	 */
	public static void cleanDirty(){
		m_isDirty = false;
		m_newConfigPath = null;
		m_newBrightness = 0;
	}

	/**
	 * setSelected fires the checkbox's item listener when the state changes, and that listener
	 * also enables or disables the three level fields.
	 */
	public void updateAutoLevelsEnabledDixi1() {
		m_autoLevelsDixi1.setSelected(m_iniValues.Ini_AutoLevelsEnabled_Dixi1);
	}
	
	/*
	 * updates value of black (ClipHighPct) in Dixi1 filtering ini to value given by user
	 */	
	public static void updateBlackDixi1() {
		// Reads the black field, which maps to ClipHighPct. Nothing is stored until this method
		// runs, because typing in the field only marks the page dirty.
		String value = "";
		value = m_blackValueDixi1.getText();
		// A decimal comma is accepted by swapping it for a point, so "1,5" parses as 1.5. "1,2,3"
		// becomes "1.2.3", which fails to parse.
		if(value.contains(",")){
			value = value.replace(",", ".");
		}
		try{
			// Empty text or malformed text such as "1.2.3" makes parseDouble throw
			// NumberFormatException, which sends control to the catch.
			double doubleValue = Double.parseDouble(value);
			// The value goes through Utils.rangeCheck with bounds 0 and 10 before it is rounded.
			doubleValue = Utils.rangeCheck(0, 10, doubleValue);
			// Round value to two decimal places
			doubleValue = Math.round(doubleValue * 100.0) / 100.0;
			// The rounding keeps two decimals: 1.237 gives Math.round(123.7) = 124, which is
			// stored as 1.24.
			DixiIni.Ini_ClipHighPct_Dixi1 = doubleValue;
		}
		catch(Exception e){
			// On a parse failure the stored value becomes the DixiIni default, and that default is
			// what the field shows afterwards.
			System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			// Return the value to default
			DixiIni.Ini_ClipHighPct_Dixi1 = DixiIni.getDefault_Ini_ClipHighPct_Dixi1();
		}
			
		// Show the valid value that will be saved
		m_blackValueDixi1.setText(String.valueOf(DixiIni.Ini_ClipHighPct_Dixi1));
	}
	
	/*
	 * updates value of white (ClipLowPct) in Dixi1 filtering ini to value given by user
	 */	
	public static void updateWhiteDixi1() {
		// Same steps as for the black value but for ClipLowPct, with the same 0..10 bounds and a
		// fallback to its own default.
		String value = "";
		value = m_whiteValueDixi1.getText();
		if(value.contains(",")){
			value = value.replace(",", ".");
		}
		try{
			double doubleValue = Double.parseDouble(value);
			doubleValue = Utils.rangeCheck(0, 10, doubleValue);
			// Round value to two decimal places
			doubleValue = Math.round(doubleValue * 100.0) / 100.0;
			DixiIni.Ini_ClipLowPct_Dixi1 = doubleValue;
		}
		catch(Exception e){
			System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			// Return the value to default
			DixiIni.Ini_ClipLowPct_Dixi1 = DixiIni.getDefault_Ini_ClipLowPct_Dixi1();
		}
			
		// Show the valid value that will be saved
		m_whiteValueDixi1.setText(String.valueOf(DixiIni.Ini_ClipLowPct_Dixi1));
	}
	
	/*
	 * updates value of midtones (Gamma) in Dixi1 filtering ini to value given by user
	 */	
	public static void updateMidDixi1() {
		// Gamma has tighter bounds of 0.1 to 2.0. For example, 1,255 becomes 1.255 and is then
		// rounded to two decimals.
		String value = "";
		value = m_midValueDixi1.getText();
		if(value.contains(",")){
			value = value.replace(",", ".");
		}
		try{
			double doubleValue = Double.parseDouble(value);
			// The lower bound is 0.1 rather than 0, unlike the two clip percentages.
			doubleValue = Utils.rangeCheck(0.1, 2.0, doubleValue);
			// Round value to two decimal places
			doubleValue = Math.round(doubleValue * 100.0) / 100.0;
			DixiIni.Ini_Gamma_Dixi1 = doubleValue;
		}
		catch(Exception e){
			System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			// Return the value to default
			DixiIni.Ini_Gamma_Dixi1 = DixiIni.getDefault_Ini_Gamma_Dixi1();
		}
			
		// Show the valid value that will be saved
		m_midValueDixi1.setText(String.valueOf(DixiIni.Ini_Gamma_Dixi1));
	}
		 
	/**
	 * Reloads the checkbox from the static DixiIni flag. It is called after the Dixi2/3 defaults
	 * are restored.
	 */
	public static void updateFmhDixi23() {
		m_chkbxFmhDixi23.setSelected(DixiIni.Ini_Fmh_DixiParameters);
	}
	
	/*
	 * updates value of black (ClipHighPct) in Dixi2/3 filtering ini to value given by user
	 */	
	public static void updateBlackDixi23() {
		// Dixi2/3 version of the black parser. It writes Ini_ClipHighPct_Dixi2 with the same 0..10
		// bounds.
		String value = "";
		value = m_blackValueDixi23.getText();
		if(value.contains(",")){
			value = value.replace(",", ".");
		}
		try{
			double doubleValue = Double.parseDouble(value);
			doubleValue = Utils.rangeCheck(0, 10, doubleValue);
			// Round value to two decimal places
			doubleValue = Math.round(doubleValue * 100.0) / 100.0;
			DixiIni.Ini_ClipHighPct_Dixi2 = doubleValue;
		}
		catch(Exception e){
			System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			// Return the value to default
			DixiIni.Ini_ClipHighPct_Dixi2 = DixiIni.getDefault_Ini_ClipHighPct_Dixi2();
		}
			
		// Show the valid value that will be saved
		m_blackValueDixi23.setText(String.valueOf(DixiIni.Ini_ClipHighPct_Dixi2));
	}
	
	/*
	 * updates value of white (ClipLowPct) in Dixi2/3 filtering ini to value given by user
	 */	
	public static void updateWhiteDixi23() {
		// Dixi2/3 version of the white parser. It writes Ini_ClipLowPct_Dixi2 with the same 0..10
		// bounds and the same default fallback.
		String value = "";
		value = m_whiteValueDixi23.getText();
		if(value.contains(",")){
			value = value.replace(",", ".");
		}
		try{
			double doubleValue = Double.parseDouble(value);
			doubleValue = Utils.rangeCheck(0, 10, doubleValue);
			// Round value to two decimal places
			doubleValue = Math.round(doubleValue * 100.0) / 100.0;
			DixiIni.Ini_ClipLowPct_Dixi2 = doubleValue;
		}
		catch(Exception e){
			System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			// Return the value to default
			DixiIni.Ini_ClipLowPct_Dixi2 = DixiIni.getDefault_Ini_ClipLowPct_Dixi2();
		}
			
		// Show the valid value that will be saved
		m_whiteValueDixi23.setText(String.valueOf(DixiIni.Ini_ClipLowPct_Dixi2));
	}
	
	/*
	 * updates value of midtones (Gamma) in Dixi2/3 filtering ini to value given by user
	 */	
	public static void updateMidDixi23() {
		// Dixi2/3 gamma uses the same 0.1..2.0 bounds and two-decimal rounding as Dixi1.
		String value = "";
		value = m_midValueDixi23.getText();
		if(value.contains(",")){
			value = value.replace(",", ".");
		}
		try{
			double doubleValue = Double.parseDouble(value);
			doubleValue = Utils.rangeCheck(0.1, 2.0, doubleValue);
			// Round value to two decimal places
			doubleValue = Math.round(doubleValue * 100.0) / 100.0;
			DixiIni.Ini_Gamma_Dixi2 = doubleValue;
		}
		catch(Exception e){
			System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			// Return the value to default
			DixiIni.Ini_Gamma_Dixi2 = DixiIni.getDefault_Ini_Gamma_Dixi2();
		}
			
		// Show the valid value that will be saved
		m_midValueDixi23.setText(String.valueOf(DixiIni.Ini_Gamma_Dixi2));
	}


	/**
	 * Setting the checkbox fires its listener, which reruns the auto levels/log mapping coupling.
	 */
	public static void updateAutoLevelsEnabledDixi23() {
		m_chkbxAutoLevelsDixi23.setSelected(DixiIni.Ini_AutoLevelsEnabled_Dixi2);
	}

	public static void updateUseLogarithmDixi23() {
		m_chkbxLogMapDixi23.setSelected(DixiIni.Ini_UseLogarithm);
	}
	
	/**
	 * Copies the stored S-curve index into the combo box.
	 */
	public static void updateSelectedSCurveDixi23() {
		// The index is applied only when it is below the curve count. For example, index 3 with 3
		// curves leaves the current selection unchanged.
		if(DixiIni.Ini_NoSCurves > DixiIni.Ini_SelectedSCurve) {
			m_comboBoxScurveDixi23.setSelectedIndex(DixiIni.Ini_SelectedSCurve);
		}
	}

	/**
	 * DICE selection follows Ini_LogFilter. The coupling method may override it when auto levels
	 * are on.
	 */
	public static void updateDiceDixi23() {
		m_chkbxDiceDixi23.setSelected(DixiIni.Ini_LogFilter);
	}

	/**
	 * Returns name of the used Ethernet configuration file
	 * @return  Name of the Ethernet configuration file
	 */
	public static String getEthConfigFilename(){
		return ethConfigFile;
	}
	
	/**
	 * Saves a pending folder through BasePage and clears it, so later path lookups fall back to
	 * the saved value.
	 */
	public static void updateConfigPath(){
		if(m_newConfigPath != null){
			BasePage.saveConfigFilesPath(m_newConfigPath);
			m_newConfigPath = null;
		}
	}

	/**
	 * Created first so it becomes index 0. The reference is kept so the tab listener can rebuild
	 * it.
	 */
	private void createSummaryTab(JTabbedPane dixiTabbedPane){
		m_summaryTab = new JPanel();
		dixiTabbedPane.addTab("Summary", null, m_summaryTab,null);
		m_summaryTab.setBorder(null);
		m_summaryTab.setLayout(null);
		m_summaryTab.setBackground(Color.WHITE);
    	Utils.createSystemPanel(m_summaryTab);
    	Utils.createDidapiPanel(m_summaryTab);
    	
    	Utils.openIniButton(m_summaryTab);
    	Utils.openImagesButton(m_summaryTab);
	}

	/**
	 * Holds two panes: Dixi1 processing at the top and Dixi2/3 processing below it.
	 */
	private void createImageProcessingTab(JTabbedPane dixiTabbedPane){
		JPanel imagepTab = new JPanel();
		dixiTabbedPane.addTab("Image processing", null, imagepTab,null);
		imagepTab.setBorder(null);
		imagepTab.setLayout(null);
		imagepTab.setBackground(Color.WHITE);

		createDixi1FilteringPane(imagepTab);
		createDixi23FilteringPane(imagepTab);
	}

	/**
	 * updateSynchCoupling must run after all three panes exist, because it toggles widgets created
	 * by each of them.
	 */
	private void createExposureSettingsTab(JTabbedPane dixiTabbedPane){
		JPanel expSettingsTab = new JPanel();
		dixiTabbedPane.addTab("Exposure settings", null, expSettingsTab,null);
		expSettingsTab.setBorder(null);
		expSettingsTab.setLayout(null);
		expSettingsTab.setBackground(Color.WHITE);

		createExposureModePane(expSettingsTab);
		createThresholdsPane(expSettingsTab);
		createSyncSettingsPane(expSettingsTab);
		updateSynchCoupling();
	}
	
	/**
	 * The system info pane is built before the Ethernet pane, and both resolve file paths through
	 * m_newConfigPath.
	 */
	private void createNetworkSettingsTab(JTabbedPane dixiTabbedPane){
		JPanel networkTab = new JPanel();
		networkTab.setLayout(null);
		networkTab.setBackground(Color.WHITE);

		dixiTabbedPane.addTab("Network settings", null, networkTab,null);
		createSysInfoPanel(networkTab);
		createEthSettingsPane(networkTab);
	}

	/**
	 * Shows the config path controls, the computer name and, only when BasePage returns a non-null
	 * client name, a client name row.
	 */
	private static void createSysInfoPanel(JPanel networkTab){
		final JLayeredPane sysInfoPane = new JLayeredPane();
		sysInfoPane.setBounds(10, 125, 760, 170);

		sysInfoPane.setBorder(new TitledBorder(null, "System information", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		networkTab.add(sysInfoPane);

		// Creates m_pathEthConfig, which updateIpAddress and the Browse and Default buttons write
		// to.
		configFilePath(sysInfoPane);

		final JTextField txtCmpName = new JTextField();
		txtCmpName.setFocusable(false);
		txtCmpName.setText("Computer name: " + Utils.getComputerName());
		txtCmpName.setBackground(Color.WHITE);
		txtCmpName.setColumns(10);
		txtCmpName.setEditable(false);
		txtCmpName.setBorder(null);
		txtCmpName.setBounds(70, 77, 500, 20);
		sysInfoPane.add(txtCmpName);
		
		//Client name INFO
		String clientName = BasePage.getClientName();
		// Without a client name the row is not added at all, leaving empty space under the
		// computer name.
		if (clientName != null) {
			final JTextField txtClientName = new JTextField();
			txtClientName.setFocusable(false);
			txtClientName.setText("Client name: " + clientName );
			txtClientName.setBackground(Color.WHITE);
			txtClientName.setColumns(10);
			txtClientName.setEditable(false);
			txtClientName.setBorder(null);
			txtClientName.setBounds(70, 102, 500, 20);
			sysInfoPane.add(txtClientName);
		}
	}

	/**
	 * Builds the label, the editable path field and its three buttons.
	 */
	private static void configFilePath(final JLayeredPane sysInfoPane) {

		final JTextField txtPathEthConfig = new JTextField();
		txtPathEthConfig.setFocusable(false);
		txtPathEthConfig.setEditable(false);
		txtPathEthConfig.setBackground(Color.WHITE);
		txtPathEthConfig.setBorder(null);
		txtPathEthConfig.setText("Path to Ethernet configuration file:");
		txtPathEthConfig.setBounds(50, 25, 250, 22);
		sysInfoPane.add(txtPathEthConfig);
		txtPathEthConfig.setColumns(10);

		m_pathEthConfig = new JFormattedTextField();
		m_pathEthConfig.setText(BasePage.getConfigFiles());
		m_pathEthConfig.setBounds(70, 50, 515, 22);
		m_pathEthConfig.setColumns(10);

		sysInfoPane.add(m_pathEthConfig);
		// Every insertion or removal marks the page dirty and stores the whole field text as the
		// pending folder. This includes programmatic setText calls from the buttons and from
		// updateIpAddress. A replacement fires a removal and then an insertion, and the final text
		// wins.
		m_pathEthConfig.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
				m_newConfigPath = m_pathEthConfig.getText();
			}
			@Override
			public void removeUpdate(DocumentEvent e) {
				Footer.enableApplyButton();
				m_isDirty = true;
				m_newConfigPath = m_pathEthConfig.getText();
			}
			@Override
			public void insertUpdate(DocumentEvent e)  {
				Footer.enableApplyButton();
				m_isDirty = true;
				m_newConfigPath = m_pathEthConfig.getText();
			}
		});

		// The buttons are stacked in the right-hand column below the path field.
		createOpenEthConfigFileButton(sysInfoPane);
		createBrowseEthConfigBtn(sysInfoPane);
		createSetDefaultPathButton(sysInfoPane);
	}

	/**
	 * Opens the configuration file resolved from the pending or saved folder in an external
	 * editor. The file is created first if it does not exist.
	 */
	private static void createOpenEthConfigFileButton(
			JLayeredPane destPane) {
		final JButton button = new JButton("Open");
		button.setToolTipText("Open Ethernet configuration file to default editor");
		button.setBounds(590, 49, 130, 23);
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				File ethConfigFile = new File(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true));
				// A failed creation is only printed. The editor is still asked to open the file.
				if(!ethConfigFile.exists()){
					try {
						Utils.createEmptyFile(ethConfigFile,Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, false));
					} catch (IOException e) {
						System.out.println("createEmptyEthConfigFile(" + ethConfigFile + ") throws: " + e.getMessage());
					}
				}

				// Editor failures are printed to standard output and not shown in the UI.
				try{
					Utils.editFile(ethConfigFile);
				}
				catch (Exception e) {
					System.out.println("ERROR: Utils.editFile throws: " + e.getMessage());
				}
			}
		});
		destPane.add(button);
	}

	/**
	 * Lets the user pick a different folder for the configuration file.
	 */
	private static void createBrowseEthConfigBtn(final JLayeredPane sysInfoPane) {
		final JButton btnBrowseEthConfig = new JButton("Browse...");
		btnBrowseEthConfig.setBounds(590, 76, 130, 23);
		btnBrowseEthConfig.setToolTipText("Browse alternative location for Ethernet configuration file");

		// One chooser is created when the page is built and reused for every click.
		final JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fc.setDialogTitle("Browse ethrnet config file path");
		// The chooser opens at the first file-system root returned by File.listRoots, whatever
		// folder is currently set.
		fc.setCurrentDirectory(File.listRoots()[0]);
		fc.setApproveButtonText("Select path");

		btnBrowseEthConfig.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The path field is the dialog's parent component, so the dialog is positioned
				// relative to it.
				int returnVal = fc.showOpenDialog(m_pathEthConfig);
				if (returnVal == JFileChooser.APPROVE_OPTION){
					Footer.enableApplyButton();
					m_isDirty = true;
					String newPath = fc.getSelectedFile().toString();
					m_pathEthConfig.setText(newPath);
					m_newConfigPath = newPath;
				}//if
			}//actionPerformed
		});
		sysInfoPane.add(btnBrowseEthConfig);
	}

	/**
	 * Switches back to the default folder.
	 */
	private static void createSetDefaultPathButton(JLayeredPane destPane) {
		final JButton button = new JButton("Default location");
		button.setToolTipText("Sets path to Didapi default folder");
		button.setBounds(590, 105, 130, 23);
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// This setText fires the path field listener, which marks the page dirty and
				// records the default folder as pending.
				m_pathEthConfig.setText(BasePage.getConfigFilesDefault());
				// Saving runs after that listener and clears the pending path. Resetting the flag
				// and Apply button last means this change needs no separate Apply.
				updateConfigPath();
				m_isDirty = false;
				Footer.disableApplyButton();
			}
		});
		destPane.add(button);
	}

	/**
	 * Button that asks for confirmation and then writes this device's entry as active.
	 */
	private static void createActivateIpAddressButton(
			JLayeredPane destPane) {
		m_activateBtn = new JButton("Activate IP");
		m_activateBtn.setToolTipText("Activates this device's IP address");
		m_activateBtn.setBounds(590, 24, 130, 23);

		// This path is resolved only once, when the page is built, for the initial state. The
		// listener resolves the path again on each click.
		final String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true);

		// With no stored IP there is nothing to activate. Otherwise the button is enabled only
		// while Utils.isIpEnabled reports the entry as not enabled.
		if(Utils.readIpFromPath(path).isEmpty()){
			m_activateBtn.setEnabled(false);
		}
		else{
			m_activateBtn.setEnabled(!Utils.isIpEnabled(path));
		}
		
		m_activateBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				try{
					// The file is created if missing so the update has something to read.
					File configFile = new File(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true));
					if(!configFile.exists())
						Utils.createEmptyFile(configFile, Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, false));

					// Ask if IP should really be enabled
					Object[] options = {"Enable IP address", "Cancel"};
					String device = "Dixi1/2/3";
					// showOptionDialog returns the index of the chosen option. "Enable IP address"
					// is index 0, which equals YES_OPTION. Cancel gives 1, and closing the dialog
					// gives CLOSED_OPTION, which is -1. Only index 0 continues.
					int response = JOptionPane.showOptionDialog(null, "Note that enabling this IP address " + 
							"disables all other INTRA device's IP adresses (if any of them set).", "Enable "+ device + " IP address",
							JOptionPane.YES_NO_CANCEL_OPTION,
							JOptionPane.WARNING_MESSAGE,
							null, //do not use a custom Icon
							options,  //the titles of buttons
							options[1]);

					if (response == JOptionPane.YES_OPTION) {
						m_activateIpPushed = true;
						// Utils.disableIp runs first. The fields are then unlocked and
						// updateIpAddress runs with the flag raised, so this device's line is
						// written without # and the dirty state is cleared.
						Utils.disableIp(device);
						m_ipAddress.setEnabled(true);
						m_ipPort.setEnabled(true);
						m_boxPort.setEnabled(true);
						updateIpAddress();
					}
				}
				catch (IOException e){
					// Only IOException is caught here. Exceptions inside updateIpAddress are
					// handled by its own catch.
					System.out.println("createActivateIpAddressButton listener throws: " + e.getMessage());
				}
			}
		});
		destPane.add(m_activateBtn);
	}

	/**
	 * Builds the Dixi1 pane from top to bottom. The checkbox comes first because the value fields
	 * read the same auto levels flag to set their initial enabled state.
	 */
	private void createDixi1FilteringPane(JPanel imagepTab) {
		final JLayeredPane dixi1FilteringPane = new JLayeredPane();
		dixi1FilteringPane.setBounds(10, 10, 760, 110);
		dixi1FilteringPane.setBorder(new TitledBorder(null, "Dixi1 image processing", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		imagepTab.add(dixi1FilteringPane);

		createDixi1AutoLvCheckbox(dixi1FilteringPane);
		autoLvWhiteDixi1(dixi1FilteringPane);
		autoLvBlackDixi1(dixi1FilteringPane);
		autoLvMidDixi1(dixi1FilteringPane);
		filteringDefaultsBtn(dixi1FilteringPane);
	}

	/**
	 * Set defaults for Dixi1 restores the stored values, then copies them into the widgets.
	 */
	private void filteringDefaultsBtn(final JLayeredPane destPane) {
		final JButton btnSetDefaults = new JButton("Set defaults");
		btnSetDefaults.setToolTipText("Restores default values");
		btnSetDefaults.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// The ini values must be restored before the widgets are refreshed, because the
				// refresh reads them.
				m_iniValues.restoreDixi1FilteringDefaults();
				updateAutoLevelsEnabledDixi1();
				defaultWhiteDixi1();
				defaultBlackDixi1();
				defaultMidDixi1();
				// Apply is disabled last because the checkbox and setText updates above fire
				// listeners that enable it.
				Footer.disableApplyButton();
			}
		});
		btnSetDefaults.setBounds(625, 76, 110, 23);
		destPane.add(btnSetDefaults);
	}

	/**
	 * Dixi1 auto levels checkbox. It enables the three level labels and value fields together.
	 */
	private void createDixi1AutoLvCheckbox(JLayeredPane dixi1FilteringPane) {
		m_autoLevelsDixi1 = new JCheckBox("Auto Levels Enabled");
		m_autoLevelsDixi1.setBackground(Color.WHITE);
		m_autoLevelsDixi1.setBounds(50, 25, 250, 23);

		// The selection is set before the listener is attached, so building the page does not mark
		// it dirty.
		if(m_iniValues.Ini_AutoLevelsEnabled_Dixi1){
			m_autoLevelsDixi1.setSelected(true);
		}
		else{
			m_autoLevelsDixi1.setSelected(false);
		}

		dixi1FilteringPane.add(m_autoLevelsDixi1);

		// An ItemListener fires on both user clicks and setSelected, so restoring defaults also
		// updates the enabled state.
		m_autoLevelsDixi1.addItemListener(new ItemListener() {
			public void itemStateChanged(final ItemEvent event) {
			    if(m_autoLevelsDixi1.isSelected()){
			    	m_iniValues.Ini_AutoLevelsEnabled_Dixi1 = true;
					m_txtWhiteDixi1.setEnabled(true);
					m_whiteValueDixi1.setEnabled(true);
					m_txtBlackDixi1.setEnabled(true);
					m_blackValueDixi1.setEnabled(true);
					m_txtMidDixi1.setEnabled(true);
					m_midValueDixi1.setEnabled(true);
			    }
			    else{
			    	m_iniValues.Ini_AutoLevelsEnabled_Dixi1 = false;
					m_txtWhiteDixi1.setEnabled(false);
					m_whiteValueDixi1.setEnabled(false);
					m_txtBlackDixi1.setEnabled(false);
					m_blackValueDixi1.setEnabled(false);
					m_txtMidDixi1.setEnabled(false);
					m_midValueDixi1.setEnabled(false);
			    }
			    // Any toggle marks the page dirty, even one that returns to the saved state.
			    m_isDirty = true;
			    Footer.enableApplyButton();
			}
		});
	}

	/**
	 * Black label and value field for Dixi1. The field shows ClipHighPct and is editable only
	 * while auto levels are on.
	 */
	private void autoLvBlackDixi1(JLayeredPane pane){
        
		m_txtBlackDixi1 = new JTextField();	
		m_txtBlackDixi1.setBorder(null);
		m_txtBlackDixi1.setFocusable(false);
		m_txtBlackDixi1.setText("Black(%):");
		m_txtBlackDixi1.setBounds(90, 50, 62, 20);
		m_txtBlackDixi1.setColumns(10);
		pane.add(m_txtBlackDixi1);

		// Only the text is set here. Parsing happens later in updateBlackDixi1.
		m_blackValueDixi1 = new JFormattedTextField();
		m_blackValueDixi1.setText(String.valueOf(m_iniValues.Ini_ClipHighPct_Dixi1));
		m_blackValueDixi1.setBounds(163, 51, 41, 20);

		if(m_iniValues.Ini_AutoLevelsEnabled_Dixi1){
			m_txtBlackDixi1.setEnabled(true);
			m_blackValueDixi1.setEnabled(true);
		}
		else{
			m_txtBlackDixi1.setEnabled(false);
			m_blackValueDixi1.setEnabled(false);
		}

		// changedUpdate is left empty because a plain text document does not report attribute
		// changes. Insertions and removals mark the page dirty without any check against the
		// stored value.
		m_blackValueDixi1.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
			}
			@Override
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
			@Override
			public void insertUpdate(DocumentEvent e)  {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		pane.add(m_blackValueDixi1);
	}
	
	/**
	 * White field for Dixi1, built like the black one but bound to ClipLowPct.
	 */
	private void autoLvWhiteDixi1(JLayeredPane pane) {
		m_txtWhiteDixi1 = new JTextField();
        m_txtWhiteDixi1.setBorder(null);
		m_txtWhiteDixi1.setFocusable(false);
		m_txtWhiteDixi1.setText("White(%):");
		m_txtWhiteDixi1.setBounds(230, 50, 62, 20);
		m_txtWhiteDixi1.setColumns(10);
		pane.add(m_txtWhiteDixi1);

		m_whiteValueDixi1 = new JFormattedTextField();
		m_whiteValueDixi1.setText(String.valueOf(m_iniValues.Ini_ClipLowPct_Dixi1));
		m_whiteValueDixi1.setBounds(303, 51, 41, 20);

		if(m_iniValues.Ini_AutoLevelsEnabled_Dixi1){
			m_whiteValueDixi1.setEnabled(true);
			m_txtWhiteDixi1.setEnabled(true);
		}
		else{
			m_whiteValueDixi1.setEnabled(false);
			m_txtWhiteDixi1.setEnabled(false);
		}
		
		m_whiteValueDixi1.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
			}
			@Override
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
			@Override
			public void insertUpdate(DocumentEvent e)  {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		pane.add(m_whiteValueDixi1);
	}
	
	/**
	 * Gamma field for Dixi1, built the same way as the white and black fields.
	 */
	private void autoLvMidDixi1(JLayeredPane pane) {

		m_txtMidDixi1 = new JTextField();
        m_txtMidDixi1.setBorder(null);
		m_txtMidDixi1.setFocusable(false);
		m_txtMidDixi1.setText("Midtones (gamma):");
		m_txtMidDixi1.setBounds(375, 50, 124, 20);
		m_txtMidDixi1.setColumns(10);
		pane.add(m_txtMidDixi1);

		m_midValueDixi1 = new JFormattedTextField();
		m_midValueDixi1.setText(String.valueOf(m_iniValues.Ini_Gamma_Dixi1));
		m_midValueDixi1.setBounds(510, 51, 41, 20);
		
		if(m_iniValues.Ini_AutoLevelsEnabled_Dixi1){
			m_txtMidDixi1.setEnabled(true);
			m_midValueDixi1.setEnabled(true);
		}
		else{
			m_txtMidDixi1.setEnabled(false);
			m_midValueDixi1.setEnabled(false);
		}

		m_midValueDixi1.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
			}
			@Override
			public void removeUpdate(DocumentEvent e) {
			    m_isDirty = true;
			    Footer.enableApplyButton();
			}
			@Override
			public void insertUpdate(DocumentEvent e)  {
			    m_isDirty = true;
			    Footer.enableApplyButton();
			}
		});
		pane.add(m_midValueDixi1);
	}

	/**
	 * Builds the Dixi2/3 pane.
	 */
	private void createDixi23FilteringPane(JPanel imagepTab){
		JLayeredPane dixi23FilteringPane = new JLayeredPane();
		dixi23FilteringPane.setBounds(10, 130, 760, 215);
		dixi23FilteringPane.setBorder(new TitledBorder(null, "Dixi2/3 image processing", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		imagepTab.add(dixi23FilteringPane);

		// The checkboxes must exist before updateAutoLvLogmapCoupling runs. createLogMapCheckbox
		// also builds the S-curve and brightness controls that the coupling toggles.
		createFmhCheckbox(dixi23FilteringPane);
		createAutolevelsCheckbox(dixi23FilteringPane);
		createLogMapCheckbox(dixi23FilteringPane);
		createDiceCheckbox(dixi23FilteringPane);
		updateAutoLvLogmapCoupling();
		
		final JButton btnSetDefaults = new JButton("Set defaults");
		btnSetDefaults.setToolTipText("Restores default values");
		btnSetDefaults.setBounds(625, 180, 110, 23);
		btnSetDefaults.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// Restores the Dixi2/3 values, then refreshes each widget from them. The
				// brightness spinner is reset to the selected curve's stored value last.
				m_iniValues.restoreDixi2FilteringDefaults();
				updateFmhDixi23();
				updateAutoLevelsEnabledDixi23();
				updateUseLogarithmDixi23();
				updateSelectedSCurveDixi23();
				updateDiceDixi23();
				defaultWhiteDixi2();
				defaultBlackDixi2();
				defaultMidDixi2();
				defaultBrightness();
				
				// Disabled after the widget refreshes, whose listeners enable it again.
				Footer.disableApplyButton();
			}
		});
		dixi23FilteringPane.add(btnSetDefaults);
	}

	/***
	 * Updates coupling between autolevels and logarithmic mapping
	 */
	private void updateAutoLvLogmapCoupling() {
		// Keeps auto levels and logarithmic mapping mutually exclusive. If both flags arrive true,
		// the first block clears Ini_UseLogarithm, so the second block takes its else branch and
		// auto levels win. The setSelected calls can fire the checkbox listeners, which call this
		// method again with the flags already updated.
		if(isAutoLvAndLogFilteringInitialized()){
			if (m_iniValues.Ini_AutoLevelsEnabled_Dixi2){
				m_chkbxAutoLevelsDixi23.setSelected(true);
				m_chkbxAutoLevelsDixi23.setEnabled(true);
				m_txtWhiteDixi23.setEnabled(true);
				m_whiteValueDixi23.setEnabled(true);
				m_txtBlackDixi23.setEnabled(true);
				m_blackValueDixi23.setEnabled(true);
				m_txtMidDixi23.setEnabled(true);
				m_midValueDixi23.setEnabled(true);
	
				// DICE is cleared in the ini and locked while auto levels are on.
				m_iniValues.Ini_LogFilter = false;
				m_chkbxDiceDixi23.setEnabled(false);
				m_chkbxDiceDixi23.setSelected(false);
	
				// Log mapping is forced off in the ini, and its S-curve and brightness controls
				// are disabled.
				m_iniValues.Ini_UseLogarithm = false;
				m_chkbxLogMapDixi23.setSelected(false);
				m_txtScurveDixi23.setEnabled(false);
				m_comboBoxScurveDixi23.setEnabled(false);
				m_txtBrightness.setEnabled(false);
				m_spinnerBrightness.setEnabled(false);
				m_txtDefaultBrightness.setEnabled(false);
			}else{//autoLevels not selected
				// With auto levels off, the log mapping, S-curve, brightness and DICE controls are
				// unlocked. DICE is restored from Ini_LogFilter.
				m_chkbxAutoLevelsDixi23.setSelected(false);
				m_chkbxLogMapDixi23.setEnabled(true);
				m_txtScurveDixi23.setEnabled(true);
				m_comboBoxScurveDixi23.setEnabled(true);
				m_txtBrightness.setEnabled(true);
				m_spinnerBrightness.setEnabled(true);
				m_txtDefaultBrightness.setEnabled(true);
				m_chkbxDiceDixi23.setEnabled(true);
				m_chkbxDiceDixi23.setSelected(m_iniValues.Ini_LogFilter);
			}
			//log mapping selected
			if (m_iniValues.Ini_UseLogarithm){
				// With log mapping on, auto levels are forced off in the ini and the level fields
				// are locked.
				m_chkbxLogMapDixi23.setSelected(true);
				m_chkbxLogMapDixi23.setEnabled(true);
				m_txtScurveDixi23.setEnabled(true);
				m_comboBoxScurveDixi23.setEnabled(true);
				m_txtBrightness.setEnabled(true);
				m_spinnerBrightness.setEnabled(true);
				m_txtDefaultBrightness.setEnabled(true);
				m_chkbxDiceDixi23.setEnabled(true);
				m_chkbxDiceDixi23.setSelected(m_iniValues.Ini_LogFilter);
	
				// This block also sets Ini_AutoLevelsEnabled_Dixi2 to false when the first block
				// had it true only because both flags were set.
				m_iniValues.Ini_AutoLevelsEnabled_Dixi2 = false;
				m_chkbxAutoLevelsDixi23.setSelected(false);
				m_txtWhiteDixi23.setEnabled(false);
				m_whiteValueDixi23.setEnabled(false);
				m_txtBlackDixi23.setEnabled(false);
				m_blackValueDixi23.setEnabled(false);
				m_txtMidDixi23.setEnabled(false);
				m_midValueDixi23.setEnabled(false);
			}else{//not selected
				// With log mapping off, the level fields are editable again.
				m_chkbxLogMapDixi23.setSelected(false);
				m_txtWhiteDixi23.setEnabled(true);
				m_whiteValueDixi23.setEnabled(true);
				m_txtBlackDixi23.setEnabled(true);
				m_blackValueDixi23.setEnabled(true);
				m_txtMidDixi23.setEnabled(true);
				m_midValueDixi23.setEnabled(true);
			}
		}
	}
	
	/*** 
	 * Check if autolevels and log filtering panes contain necessary objects
	 * @return True, if objects exist in filtering panes; otherwise, false.
	 */
	private static boolean isAutoLvAndLogFilteringInitialized() {
		// Lets the coupling run only after the Dixi2/3 auto levels and log mapping checkboxes and
		// the level labels and fields exist.
		return (m_chkbxAutoLevelsDixi23 != null && m_chkbxLogMapDixi23 != null && m_txtWhiteDixi23 != null
				&& m_txtBlackDixi23 != null && m_txtMidDixi23 != null
				&& m_whiteValueDixi23 != null && m_blackValueDixi23 != null && m_midValueDixi23 != null);
	}

	/**
	 * The level fields are created here without an enabled state. updateAutoLvLogmapCoupling sets
	 * it afterwards.
	 */
	private void createAutolevelsCheckbox(JLayeredPane dixi23FilteringPane) {
		m_chkbxAutoLevelsDixi23 = new JCheckBox("Auto Levels Enabled");
		m_chkbxAutoLevelsDixi23.setBackground(Color.WHITE);
		m_chkbxAutoLevelsDixi23.setBounds(50, 50, 250, 23);
		dixi23FilteringPane.add(m_chkbxAutoLevelsDixi23);
		autoLvWhiteDixi23(dixi23FilteringPane);
		autoLvBlackDixi23(dixi23FilteringPane);
		autoLvMidDixi23(dixi23FilteringPane);
				
		m_chkbxAutoLevelsDixi23.addItemListener(new ItemListener() {
			public void itemStateChanged(final ItemEvent event) {
			    // Checking auto levels clears log mapping in the ini before the coupling refreshes
			    // the widgets, so both are never stored as true.
			    if(m_chkbxAutoLevelsDixi23.isSelected()){
			    	m_iniValues.Ini_AutoLevelsEnabled_Dixi2 = true;
			    	m_iniValues.Ini_UseLogarithm = false;
			    }
			    else{
			    	m_iniValues.Ini_AutoLevelsEnabled_Dixi2 = false;
			    }
				m_isDirty = true;
				Footer.enableApplyButton();
				updateAutoLvLogmapCoupling(); 
			}
		});
	}

	/**
	 * The DICE checkbox gets no initial selection here. The coupling sets it from Ini_LogFilter.
	 */
	private void createDiceCheckbox(JLayeredPane dixi23FilteringPane) {
		m_chkbxDiceDixi23 = new JCheckBox("DICE");
	    m_chkbxDiceDixi23.setBackground(Color.WHITE);
		m_chkbxDiceDixi23.setBounds(50, 175, 62, 23);
		m_chkbxDiceDixi23.addItemListener(new ItemListener() {
		public void itemStateChanged(final ItemEvent event){
			// The stored flag follows the checkbox directly, including changes made by the
			// coupling's own setSelected calls.
			m_iniValues.Ini_LogFilter = m_chkbxDiceDixi23.isSelected();
			m_isDirty = true;
			Footer.enableApplyButton();
			updateAutoLvLogmapCoupling(); 				
		}});
		dixi23FilteringPane.add(m_chkbxDiceDixi23);
	}

	/**
	 * Log mapping checkbox plus its S-curve and brightness controls. Building those here makes
	 * them exist before the coupling runs.
	 */
	private void createLogMapCheckbox(JLayeredPane dixi23FilteringPane) {
		m_chkbxLogMapDixi23 = new JCheckBox("Logarithmic mapping");
		m_chkbxLogMapDixi23.setBackground(Color.WHITE);
		m_chkbxLogMapDixi23.setBounds(50, 100, 250, 23);
		m_chkbxLogMapDixi23.addItemListener(new ItemListener() {
			public void itemStateChanged(final ItemEvent event) {
			    if(m_chkbxLogMapDixi23.isSelected()){
			    	// Turning log mapping on clears auto levels in the ini, mirroring the auto
			    	// levels checkbox.
			    	m_iniValues.Ini_UseLogarithm = true;
			    	m_iniValues.Ini_AutoLevelsEnabled_Dixi2 = false;
			    }
			    else{
			    	m_iniValues.Ini_UseLogarithm = false;
			    }
				m_isDirty = true;
				Footer.enableApplyButton();
				updateAutoLvLogmapCoupling(); 
			}
		});
		dixi23FilteringPane.add(m_chkbxLogMapDixi23);
		createScurveSelect(dixi23FilteringPane);
		createScurveBrightnessSetting(dixi23FilteringPane);
	}

	/**
	 * S-curve selector whose items come from DixiIni.
	 */
	private void createScurveSelect(JLayeredPane dixi23FilteringPane) {
		m_txtScurveDixi23 = new JTextField();
		m_txtScurveDixi23.setFocusable(false);
		m_txtScurveDixi23.setBackground(Color.WHITE);
		m_txtScurveDixi23.setEditable(false);
		m_txtScurveDixi23.setBorder(null);
		m_txtScurveDixi23.setText("SCurve:");
		m_txtScurveDixi23.setBounds(90, 125, 62, 20);
		m_txtScurveDixi23.setColumns(10);
		dixi23FilteringPane.add(m_txtScurveDixi23);
		 				
		m_comboBoxScurveDixi23 = new JComboBox();
		m_comboBoxScurveDixi23.setModel(new DefaultComboBoxModel(m_iniValues.getDixiScurves()));
		// The stored index is applied only when it is below the curve count. Otherwise the model's
		// default selection stays.
		if(m_iniValues.Ini_NoSCurves > m_iniValues.Ini_SelectedSCurve) {
			m_comboBoxScurveDixi23.setSelectedIndex(m_iniValues.Ini_SelectedSCurve);
		}
		// Off Windows the combo box sits 5 pixels further right.
		if(Utils.checkOs().equals("WIN")){
			m_comboBoxScurveDixi23.setBounds(160, 125, 150, 20);
		}
		else {
			m_comboBoxScurveDixi23.setBounds(165, 125, 150, 20);
		}
		
		m_comboBoxScurveDixi23.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent event) {
				int selected = m_comboBoxScurveDixi23.getSelectedIndex();//(SCx) with x = selected
				if (selected < m_iniValues.Ini_NoSCurves){
					// The selected curve is stored before the spinner is set. When the spinner's
					// value changes, its listener compares against the new curve's brightness,
					// finds them equal and clears any pending brightness.
					m_iniValues.Ini_SelectedSCurve = selected;
					m_isDirty = true;
					Footer.enableApplyButton();
					
					// The brightness key is built the same way as in updateBrightness, for example
					// DIXI_S1 for index 1.
					String scurve = "DIXI_S" + selected;
					int thisCurveBrightness = m_iniValues.getBrightness(scurve);
					m_spinnerBrightness.setValue(thisCurveBrightness);
					int defaultBrightness = m_iniValues.getDefaultBrightness(scurve);
					// The hint is shown only when the curve's stored brightness differs from its
					// saved default.
					if (thisCurveBrightness != defaultBrightness){
						m_txtDefaultBrightness.setText("(Default value: " + defaultBrightness +")");
						m_txtDefaultBrightness.setVisible(true);
					}
					else {m_txtDefaultBrightness.setVisible(false);}
				}
			}
		});
		dixi23FilteringPane.add(m_comboBoxScurveDixi23);		
	}
	
	/**
	 * Brightness spinner for the selected S-curve, with a hint that shows the curve's default when
	 * the value differs from it.
	 */
	private void createScurveBrightnessSetting(JLayeredPane filteringPane) {
		m_txtBrightness = new JTextField();
		m_txtBrightness.setFocusable(false);
		m_txtBrightness.setBackground(Color.WHITE);
		m_txtBrightness.setEditable(false);
		m_txtBrightness.setBorder(null);
		m_txtBrightness.setText("Brightness control:");
		m_txtBrightness.setBounds(90, 150, 120, 20);
		filteringPane.add(m_txtBrightness);

		String scurve = "DIXI_S" + m_iniValues.Ini_SelectedSCurve;
		int brightness = m_iniValues.getBrightness(scurve);

		// The hint compares the spinner with the default. The pending value compares it with the
		// stored brightness. Example: typing 95 for a curve stored at 50 stores 90 as pending and
		// sets the spinner to 90. That refires this listener with 90, which still differs from 50,
		// so 90 stays pending.
		ChangeListener listener = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				m_isDirty = true;
			    Footer.enableApplyButton();
				JSpinner s = (JSpinner) e.getSource();
				
				// Unboxing works because the spinner's default number model holds Integer values.
				int givenBrightness = (int) s.getValue();
				String scurve = "DIXI_S" + m_iniValues.Ini_SelectedSCurve;
				int currentBrightness = m_iniValues.getBrightness(scurve);
				int defaultBrightness = m_iniValues.getDefaultBrightness(scurve);
								
				if (givenBrightness != defaultBrightness){
					m_txtDefaultBrightness.setText("(Default value: " + defaultBrightness +")");
					m_txtDefaultBrightness.setVisible(true);
				}
				else {m_txtDefaultBrightness.setVisible(false);}
				
				// A value equal to the stored brightness clears the pending value, so
				// updateBrightness writes nothing.
				if (givenBrightness != currentBrightness){
					m_newBrightness = brightnessRangeCheck(givenBrightness);
					m_spinnerBrightness.setValue(m_newBrightness);	
				}
				else {m_newBrightness = 0;}
			}				
		};
		m_spinnerBrightness = new JSpinner();
		m_spinnerBrightness.setBounds(249, 150, 61, 20);
		// The initial value is set before the change listener is attached, so loading does not
		// mark the page dirty.
		m_spinnerBrightness.setValue(brightness);
		m_spinnerBrightness.addChangeListener(listener);
		JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor) m_spinnerBrightness.getEditor();
		final JTextField textField = editor.getTextField();
		// Only insertions into the spinner's text editor mark the page dirty. Committed values go
		// through the change listener.
		textField.getDocument().addDocumentListener(new DocumentListener() {
				@Override
				public void changedUpdate(DocumentEvent e) {
				}
				@Override
				public void removeUpdate(DocumentEvent e) {
				}
				@Override
				public void insertUpdate(DocumentEvent e)  {
					m_isDirty = true;
					Footer.enableApplyButton();
				}
			});
		filteringPane.add(m_spinnerBrightness);

		int defaultBrightness = m_iniValues.getDefaultBrightness(scurve);
		int currentBrightness = m_iniValues.getBrightness(scurve);
		m_txtDefaultBrightness = new JTextField();
		m_txtDefaultBrightness.setFocusable(false);
		m_txtDefaultBrightness.setBackground(Color.WHITE);
		m_txtDefaultBrightness.setEditable(false);
		m_txtDefaultBrightness.setBorder(null);
		m_txtDefaultBrightness.setText("(Default value: " + defaultBrightness + ")");
		m_txtDefaultBrightness.setBounds(330, 150, 120, 20);
		m_txtDefaultBrightness.setColumns(10);
		filteringPane.add(m_txtDefaultBrightness);			
		// On first display the hint is visible only when the stored brightness already differs
		// from the default.
		if(currentBrightness != defaultBrightness){
			m_txtDefaultBrightness.setVisible(true);
		}
		else {m_txtDefaultBrightness.setVisible(false);}
	}
	
	/**
	 * Clamps to 10..90: 5 gives 10, 95 gives 90 and 50 stays 50. Zero can never come out, which
	 * keeps zero free to mean nothing pending.
	 */
	private int brightnessRangeCheck(int brightness) {
		if (brightness < 10){
			brightness = 10;
		}else if (brightness > 90){
			brightness = 90;
		}
		return brightness;
	}

	/**
	 * FMH checkbox. Its state is copied straight to the ini on every change.
	 */
	private void createFmhCheckbox(JLayeredPane dixi23FilteringPane){
		m_chkbxFmhDixi23 = new JCheckBox("FMH");
		m_chkbxFmhDixi23.setBackground(Color.WHITE);
		m_chkbxFmhDixi23.setBounds(50, 25, 132, 23);
		// Selected before the listener is added, so the initial load does not mark the page dirty.
		m_chkbxFmhDixi23.setSelected(m_iniValues.Ini_Fmh_DixiParameters);
		m_chkbxFmhDixi23.addItemListener(new ItemListener() {
			public void itemStateChanged(final ItemEvent event) {
			    m_iniValues.Ini_Fmh_DixiParameters = m_chkbxFmhDixi23.isSelected();
			    m_isDirty = true;
			    Footer.enableApplyButton();		    
			}
		});
		dixi23FilteringPane.add(m_chkbxFmhDixi23);
	}
	
	/**
	 * Dixi2/3 white field for ClipLowPct. Its enabled state is left to the coupling method.
	 */
	private void autoLvWhiteDixi23(JLayeredPane pane){
		m_txtWhiteDixi23 = new JTextField();
        m_txtWhiteDixi23.setBorder(null);
		m_txtWhiteDixi23.setFocusable(false);
		m_txtWhiteDixi23.setText("White(%):");
		m_txtWhiteDixi23.setBounds(230, 75, 62, 20);
		m_txtWhiteDixi23.setColumns(10);
		pane.add(m_txtWhiteDixi23);
		
		m_whiteValueDixi23 = new JFormattedTextField();
		m_whiteValueDixi23.setText(String.valueOf(m_iniValues.Ini_ClipLowPct_Dixi2));
		m_whiteValueDixi23.setBounds(303, 76, 41, 20);
		
		m_whiteValueDixi23.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
			}
			@Override
			public void removeUpdate(DocumentEvent e) {
			    m_isDirty = true;
			    Footer.enableApplyButton();
			}
			@Override
			public void insertUpdate(DocumentEvent e)  {
			    m_isDirty = true;
			    Footer.enableApplyButton();
			}
		});
		pane.add(m_whiteValueDixi23);
	}
	
	/**
	 * Dixi2/3 black field for ClipHighPct, built like the white field and parsed later by
	 * updateBlackDixi23.
	 */
	private void autoLvBlackDixi23(JLayeredPane pane) {
        
		m_txtBlackDixi23 = new JTextField();	
		m_txtBlackDixi23.setBorder(null);
		m_txtBlackDixi23.setFocusable(false);
		m_txtBlackDixi23.setText("Black(%):");
		m_txtBlackDixi23.setBounds(90, 75, 62, 20);
		m_txtBlackDixi23.setColumns(10);
		pane.add(m_txtBlackDixi23);

		m_blackValueDixi23 = new JFormattedTextField();
		m_blackValueDixi23.setText(String.valueOf(m_iniValues.Ini_ClipHighPct_Dixi2));
		m_blackValueDixi23.setBounds(163, 76, 41, 20);		
		

		m_blackValueDixi23.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
			}
			@Override
			public void removeUpdate(DocumentEvent e) {
			    m_isDirty = true;
			    Footer.enableApplyButton();
			}
			@Override
			public void insertUpdate(DocumentEvent e)  {
			    m_isDirty = true;
			    Footer.enableApplyButton();
			}
		});
		pane.add(m_blackValueDixi23);
	}
	
	/**
	 * Dixi2/3 gamma field, parsed later by updateMidDixi23 with the 0.1..2.0 bounds.
	 */
	private void autoLvMidDixi23(JLayeredPane pane){

		m_txtMidDixi23 = new JTextField();
        m_txtMidDixi23.setBorder(null);
		m_txtMidDixi23.setFocusable(false);
		m_txtMidDixi23.setText("Midtones (gamma):");
		m_txtMidDixi23.setBounds(375, 75, 124, 20);
		m_txtMidDixi23.setColumns(10);
		pane.add(m_txtMidDixi23);

		m_midValueDixi23 = new JFormattedTextField();
		m_midValueDixi23.setText(String.valueOf(m_iniValues.Ini_Gamma_Dixi2));
		m_midValueDixi23.setBounds(510, 76, 41, 20);
		
		m_midValueDixi23.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
			}
			@Override
			public void removeUpdate(DocumentEvent e) {
			    m_isDirty = true;
			    Footer.enableApplyButton();
			}
			@Override
			public void insertUpdate(DocumentEvent e)  {
			   m_isDirty = true;
			   Footer.enableApplyButton();
			}
		});
		pane.add(m_midValueDixi23);
	}
	
	/**
	 * Two grouped radio buttons select between auto exposure and sync-cable exposure, and both map
	 * to the single Ini_AutoExpEnabled flag.
	 */
	private void createExposureModePane(JPanel expSettingsTab){

		final JLayeredPane expModePane = new JLayeredPane();
		expModePane.setBounds(10, 10, 760, 95);
		expModePane.setBorder(new TitledBorder(null, "Exposure mode", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		expSettingsTab.add(expModePane);

		final JRadioButton rdbtnAutoExp = new JRadioButton("Auto exposure");
		rdbtnAutoExp.setBackground(Color.WHITE);
		rdbtnAutoExp.setBounds(50, 25, 250, 25);
		expModePane.add(rdbtnAutoExp);

		final JRadioButton rdbtnSyncExp = new JRadioButton("Sync. cable exposure (w/ PCI or Ethernet interface)");
		rdbtnSyncExp.setBackground(Color.WHITE);
		rdbtnSyncExp.setBounds(50, 50, 400, 25);
		expModePane.add(rdbtnSyncExp);

		// The ButtonGroup makes selecting one button deselect the other.
		ButtonGroup group = new ButtonGroup();
		group.add(rdbtnAutoExp);
		group.add(rdbtnSyncExp);

		// setSelected does not fire ActionListeners, so loading here and restoring defaults below
		// do not mark the page dirty. The defaults button therefore calls updateSynchCoupling
		// itself.
		rdbtnAutoExp.setSelected(m_iniValues.Ini_AutoExpEnabled);
		rdbtnSyncExp.setSelected(!m_iniValues.Ini_AutoExpEnabled);

		// Each click writes the flag and then updates which threshold and timing widgets are
		// editable.
		rdbtnAutoExp.addActionListener(new ActionListener(){
			 public void actionPerformed(ActionEvent e){
			     rdbtnAutoExp.setSelected(true);
			     m_iniValues.Ini_AutoExpEnabled = true;
			     m_isDirty = true;
			     Footer.enableApplyButton();
			     updateSynchCoupling();
			}
		});
		rdbtnSyncExp.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
			     rdbtnSyncExp.setSelected(true);
			     m_iniValues.Ini_AutoExpEnabled = false;
			     m_isDirty = true;
			     Footer.enableApplyButton();
			     updateSynchCoupling();
			}
		});

		final JButton btnSetDefaults = new JButton("Set defaults");
		btnSetDefaults.setToolTipText("Restores default values");
		btnSetDefaults.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// Restores the stored mode first, then reflects it in both buttons and the
				// dependent widgets.
				m_iniValues.restoreExposureModeDefaults();
				rdbtnAutoExp.setSelected(m_iniValues.Ini_AutoExpEnabled);
				rdbtnSyncExp.setSelected(!m_iniValues.Ini_AutoExpEnabled);
				updateSynchCoupling();
				Footer.disableApplyButton();
			}
		});
		btnSetDefaults.setBounds(625, 62, 110, 23);
		expModePane.add(btnSetDefaults);
	}
	
	/**
	 * The pane holds the B series spinners in the top row and the A series spinners in the row
	 * below.
	 */
	private void createThresholdsPane(JPanel expSettingsTab){
		final JLayeredPane thresholdsPane = new JLayeredPane();
		thresholdsPane.setBounds(10, 115, 760, 140);
		thresholdsPane.setBorder(new TitledBorder(null, "Auto exposure threshold values", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		expSettingsTab.add(thresholdsPane);
		
		createThresholdSpinnersB(thresholdsPane);
		createThresholdSpinnersA(thresholdsPane);
	}

	/**
	 * Label, three spinners and a defaults button for the Dixi2/3 thresholds, bounded 0..4095.
	 */
	private void createThresholdSpinnersB(final JLayeredPane thresholdsPane) {
		m_txtDixi23Thresholds = new JTextField();
		m_txtDixi23Thresholds.setText("Dixi2/3 sensor (B series) thresholds:");
		m_txtDixi23Thresholds.setBackground(Color.WHITE);
		m_txtDixi23Thresholds.setEditable(false);
		m_txtDixi23Thresholds.setBorder(null);
		m_txtDixi23Thresholds.setBounds(50, 20, 500, 20);
		m_txtDixi23Thresholds.setColumns(10);
		thresholdsPane.add(m_txtDixi23Thresholds);

		createSpinnerB0(thresholdsPane);
		createSpinnerB1(thresholdsPane);
		createSpinnerB2(thresholdsPane);
		
		final JButton btnSetDefaults = new JButton("Set defaults");
		btnSetDefaults.setToolTipText("Restores default values");
		btnSetDefaults.setBounds(625, 45, 110, 23);
		
		btnSetDefaults.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// Each setValue fires the spinner's listener, which clamps the value, writes it
				// back to the ini and marks the page dirty. That is why Apply is disabled last.
				m_iniValues.restoreBThresholdDefaults();
				m_spinnerB0.setValue(m_iniValues.Ini_AutoExpThresholdB0);
				m_spinnerB1.setValue(m_iniValues.Ini_AutoExpThresholdB1);
				m_spinnerB2.setValue(m_iniValues.Ini_AutoExpThresholdB2);
				Footer.disableApplyButton();
			}
		});
		thresholdsPane.add(btnSetDefaults);
	}

	/**
	 * The spinner uses an unbounded default model, so the listener does the clamping.
	 */
	private void createSpinnerB2(final JLayeredPane thresholdsPane) {
		m_txtB2 = new JTextField();
		m_txtB2.setText("B2:");
		m_txtB2.setFocusable(false);
		m_txtB2.setEditable(false);
		m_txtB2.setColumns(10);
		m_txtB2.setBorder(null);
		m_txtB2.setBackground(Color.WHITE);
		m_txtB2.setBounds(370, 45, 50, 20);
		thresholdsPane.add(m_txtB2);
		m_spinnerB2 = new JSpinner();
		m_spinnerB2.setBounds(420, 45, 60, 20);
		// Loaded before the listener is attached, so the initial value does not mark the page
		// dirty.
		m_spinnerB2.setValue(m_iniValues.Ini_AutoExpThresholdB2);
		
		// Example: 5000 becomes 4095 and -3 becomes 0. Setting the clamped value fires this
		// listener once more with an in-range value, which is then stored.
		ChangeListener listenerB2 = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				m_isDirty = true;
			    Footer.enableApplyButton();
				JSpinner s = (JSpinner)e.getSource();
				int B2val = (int)s.getValue();
				if(B2val < sensorBThresholdMin) {
					B2val = sensorBThresholdMin;
					s.setValue(B2val);
				}
				else if(B2val > sensorBThresholdMax) {
					B2val = sensorBThresholdMax;
					s.setValue(B2val);
				} 
				m_iniValues.Ini_AutoExpThresholdB2 = B2val;				
			}				
		};
		m_spinnerB2.addChangeListener(listenerB2);
		thresholdsPane.add(m_spinnerB2);
	}

	/**
	 * B1 follows the same 0..4095 clamp and store steps as B2.
	 */
	private void createSpinnerB1(final JLayeredPane thresholdsPane) {
		m_txtB1 = new JTextField();
        m_txtB1.setBorder(null);
		m_txtB1.setFocusable(false);
		m_txtB1.setEditable(false);
		m_txtB1.setBackground(Color.WHITE);
		m_txtB1.setText("B1:");
		m_txtB1.setBounds(220, 45, 50, 20);
		thresholdsPane.add(m_txtB1);
		m_txtB1.setColumns(10);

		m_spinnerB1 = new JSpinner();
		m_spinnerB1.setBounds(270, 45, 60, 20);
		m_spinnerB1.setValue(m_iniValues.Ini_AutoExpThresholdB1);
		
		ChangeListener listenerB1 = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				m_isDirty = true;
			    Footer.enableApplyButton();
				JSpinner s = (JSpinner)e.getSource();
				int B1val = (int)s.getValue();
				if(B1val < sensorBThresholdMin) {
					B1val = sensorBThresholdMin;
					s.setValue(B1val);
				}
				else if(B1val > sensorBThresholdMax) {
					B1val = sensorBThresholdMax;
					s.setValue(B1val);
				} 
				m_iniValues.Ini_AutoExpThresholdB1 = B1val;	
			}
		};
		m_spinnerB1.addChangeListener(listenerB1);
		thresholdsPane.add(m_spinnerB1);
	}

	/**
	 * B0 follows the same 0..4095 clamp and store steps as B2.
	 */
	private void createSpinnerB0(final JLayeredPane thresholdsPane) {
		m_txtB0 = new JTextField();
		m_txtB0.setBackground(Color.WHITE);
		m_txtB0.setEditable(false);
		m_txtB0.setFocusable(false);
		m_txtB0.setBorder(null);
		m_txtB0.setText("B0:");
		m_txtB0.setBounds(75, 45, 50, 20);
		thresholdsPane.add(m_txtB0);
		m_spinnerB0 = new JSpinner();
		m_spinnerB0.setBounds(125, 45, 60, 20);
		m_spinnerB0.setValue(m_iniValues.Ini_AutoExpThresholdB0);
		
		ChangeListener listenerB0 = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				m_isDirty = true;
			    Footer.enableApplyButton();
				JSpinner s = (JSpinner)e.getSource();
				int B0val = (int)s.getValue();
				if(B0val < sensorBThresholdMin) {
					B0val = sensorBThresholdMin;
					s.setValue(B0val);
				}
				else if(B0val > sensorBThresholdMax) {
					B0val = sensorBThresholdMax;
					s.setValue(B0val);
				} 
				m_iniValues.Ini_AutoExpThresholdB0 = B0val;
			}				
		};
		m_spinnerB0.addChangeListener(listenerB0);
		thresholdsPane.add(m_spinnerB0);
	}

	/**
	 * Label, spinners and defaults button for the Dixi1 thresholds, bounded 0..255.
	 */
	private void createThresholdSpinnersA(final JLayeredPane thresholdsPane) {
		m_txtDixi1Thresholds = new JTextField();
		m_txtDixi1Thresholds.setText("Dixi1 sensor (A series) thresholds:");
		m_txtDixi1Thresholds.setBackground(Color.WHITE);
		m_txtDixi1Thresholds.setEditable(false);
		m_txtDixi1Thresholds.setBorder(null);
		m_txtDixi1Thresholds.setBounds(50, 75, 500, 20);
		m_txtDixi1Thresholds.setColumns(10);
		thresholdsPane.add(m_txtDixi1Thresholds);

		createSpinnerA0(thresholdsPane);
		createSpinnerA1(thresholdsPane);
		createSpinnerA2(thresholdsPane);
		
		final JButton btnSetDefaults = new JButton("Set defaults");
		btnSetDefaults.setToolTipText("Restores default values");
		btnSetDefaults.setBounds(625, 100, 110, 23);
		btnSetDefaults.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				m_iniValues.restoreAThresholdDefaults();
				m_spinnerA0.setValue(m_iniValues.Ini_AutoExpThresholdA0);
				m_spinnerA1.setValue(m_iniValues.Ini_AutoExpThresholdA1);
				m_spinnerA2.setValue(m_iniValues.Ini_AutoExpThresholdA2);
				Footer.disableApplyButton();
			}
		});
		thresholdsPane.add(btnSetDefaults);
	}

	/**
	 * A2 clamps to 0..255. For example, 300 becomes 255 and the spinner is set back to 255.
	 */
	private void createSpinnerA2(final JLayeredPane thresholdsPane) {
		m_txtA2 = new JTextField();
		m_txtA2.setText("A2:");
		m_txtA2.setFocusable(false);
		m_txtA2.setEditable(false);
		m_txtA2.setColumns(10);
		m_txtA2.setBorder(null);
		m_txtA2.setBackground(Color.WHITE);
		m_txtA2.setBounds(370, 100, 50, 20);
		thresholdsPane.add(m_txtA2);
		m_spinnerA2 = new JSpinner();
		m_spinnerA2.setBounds(420, 100, 60, 20);
		m_spinnerA2.setValue(m_iniValues.Ini_AutoExpThresholdA2);
		
		ChangeListener listenerA2 = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				m_isDirty = true;
			    Footer.enableApplyButton();
				JSpinner s = (JSpinner)e.getSource();
				int A2val = (int)s.getValue();
				if(A2val < sensorAThresholdMin) {
					A2val = sensorAThresholdMin;
					s.setValue(A2val);
				}
				else if(A2val > sensorAThresholdMax) {
					A2val = sensorAThresholdMax;
					s.setValue(A2val);
				} 
				m_iniValues.Ini_AutoExpThresholdA2 = A2val;						
			}				
		};
		m_spinnerA2.addChangeListener(listenerA2);
		thresholdsPane.add(m_spinnerA2);
	}

	/**
	 * A1 follows the same 0..255 clamp as A2.
	 */
	private void createSpinnerA1(final JLayeredPane thresholdsPane) {
		m_txtA1 = new JTextField();
        m_txtA1.setBorder(null);
		m_txtA1.setFocusable(false);
		m_txtA1.setEditable(false);
		m_txtA1.setBackground(Color.WHITE);
		m_txtA1.setText("A1:");
		m_txtA1.setBounds(220, 100, 50, 20);
		thresholdsPane.add(m_txtA1);
		m_txtA1.setColumns(10);

		m_spinnerA1 = new JSpinner();
		m_spinnerA1.setBounds(270, 100, 60, 20);
		m_spinnerA1.setValue(m_iniValues.Ini_AutoExpThresholdA1);

		ChangeListener listenerA1 = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				m_isDirty = true;
			    Footer.enableApplyButton();
				JSpinner s = (JSpinner)e.getSource();
				int A1val = (int)s.getValue();
				if(A1val < sensorAThresholdMin) {
					A1val = sensorAThresholdMin;
					s.setValue(A1val);
				}
				else if(A1val > sensorAThresholdMax) {
					A1val = sensorAThresholdMax;
					s.setValue(A1val);
				} 
				m_iniValues.Ini_AutoExpThresholdA1 = A1val;						
			}				
		};
		m_spinnerA1.addChangeListener(listenerA1);
		thresholdsPane.add(m_spinnerA1);
	}

	/**
	 * A0 follows the same 0..255 clamp as A2.
	 */
	private void createSpinnerA0(final JLayeredPane thresholdsPane) {
		m_txtA0 = new JTextField();
		m_txtA0.setBackground(Color.WHITE);
		m_txtA0.setEditable(false);
		m_txtA0.setFocusable(false);
		m_txtA0.setBorder(null);
		m_txtA0.setText("A0:");
		m_txtA0.setBounds(75, 100, 50, 20);
		thresholdsPane.add(m_txtA0);
		m_spinnerA0 = new JSpinner();
		m_spinnerA0.setBounds(125, 100, 60, 20);
		m_spinnerA0.setValue(m_iniValues.Ini_AutoExpThresholdA0);
		
		ChangeListener listenerA0 = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				m_isDirty = true;
			    Footer.enableApplyButton();
				JSpinner s = (JSpinner)e.getSource();
				int A0val = (int)s.getValue();
				if(A0val < sensorAThresholdMin) {
					A0val = sensorAThresholdMin;
					s.setValue(A0val);
				}
				else if(A0val > sensorAThresholdMax) {
					A0val = sensorAThresholdMax;
					s.setValue(A0val);
				} 
				m_iniValues.Ini_AutoExpThresholdA0 = A0val;
			}				
		};
		m_spinnerA0.addChangeListener(listenerA0);
		thresholdsPane.add(m_spinnerA0);
	}

	/**
	 * Timing spinners for sync-cable mode plus a defaults button. They are editable only when auto
	 * exposure is off.
	 */
	private void createSyncSettingsPane(JPanel expSettingsTab){
		
		final JLayeredPane synchSettingsPane = new JLayeredPane();
		synchSettingsPane.setBounds(10, 265, 760, 95);
		synchSettingsPane.setBorder(new TitledBorder(null, "Synchronization settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		expSettingsTab.add(synchSettingsPane);
	
		
		createExpTimeSpinner(synchSettingsPane);
		createPreheatTimeSpinner(synchSettingsPane);
		
		final JButton btnSetDefaults = new JButton("Set defaults");
		btnSetDefaults.setToolTipText("Restores default values");
		btnSetDefaults.setBounds(625, 55, 110, 23);
		// Restores both times and pushes them into the spinners. The spinner listeners re-clamp
		// the values and mark the page dirty, then Apply is disabled.
		btnSetDefaults.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				m_iniValues.restoreSynchDefaults();
				m_spinnerExpTime.setValue(m_iniValues.Ini_ExposureTime);
				m_spinnerPreheatTime.setValue(m_iniValues.Ini_PreheatTime);				
				Footer.disableApplyButton();
			}
		});
		synchSettingsPane.add(btnSetDefaults);
	}

	/**
	 * Preheat time spinner in milliseconds, clamped to 10..1500 by its listener.
	 */
	private void createPreheatTimeSpinner(JLayeredPane synchSettingsPane) {
		m_txtPreheatTime = new JTextField();
		m_txtPreheatTime.setText("Preheat time (ms):");
		m_txtPreheatTime.setBackground(Color.WHITE);
		m_txtPreheatTime.setEditable(false);
		m_txtPreheatTime.setBorder(null);
		m_txtPreheatTime.setBounds(50, 50, 125, 20);
		m_txtPreheatTime.setColumns(10);
		synchSettingsPane.add(m_txtPreheatTime);

		m_spinnerPreheatTime = new JSpinner();
		m_spinnerPreheatTime.setBounds(185, 50, 55, 20);
		m_spinnerPreheatTime.setValue(m_iniValues.Ini_PreheatTime);

		ChangeListener preheatTimeListener = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				m_isDirty = true;
			    Footer.enableApplyButton();
				JSpinner s = (JSpinner)e.getSource();
				int preheatTime = (int)s.getValue();
				// Example: 5 becomes 10 and 1600 becomes 1500. The setValue refires this listener,
				// which then stores the in-range value.
				if(preheatTime < preHeatTimeMin) {
					preheatTime = preHeatTimeMin;
					s.setValue(preheatTime);
				}
				else if(preheatTime > preHeatTimeMax) {
					preheatTime = preHeatTimeMax;
					s.setValue(preheatTime);
				}
				m_iniValues.Ini_PreheatTime = preheatTime;
			}
		};
		m_spinnerPreheatTime.addChangeListener(preheatTimeListener);
		synchSettingsPane.add(m_spinnerPreheatTime);
	}

	/**
	 * Exposure time spinner in milliseconds, clamped to 10..2000 by its listener.
	 */
	private void createExpTimeSpinner(final JLayeredPane synchSettingsPane) {
		m_txtExpTime = new JTextField();
		m_txtExpTime.setText("Exposure time (ms):");
		m_txtExpTime.setBackground(Color.WHITE);
		m_txtExpTime.setEditable(false);
		m_txtExpTime.setBorder(null);
		m_txtExpTime.setBounds(50, 20, 125, 20);
		m_txtExpTime.setColumns(10);
		synchSettingsPane.add(m_txtExpTime);

		m_spinnerExpTime = new JSpinner();
		m_spinnerExpTime.setBounds(185, 20, 55, 20);
		m_spinnerExpTime.setValue(m_iniValues.Ini_ExposureTime);
		
		ChangeListener listenerExpTime = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				m_isDirty = true;
			    Footer.enableApplyButton();
				JSpinner s = (JSpinner)e.getSource();
				int expTime = (int)s.getValue();
				// Example: 2500 becomes 2000 and 3 becomes 10. The corrected value is what ends up
				// in Ini_ExposureTime.
				if(expTime < expTimeMin) {
					expTime = expTimeMin;
					s.setValue(expTime);
				}
				else if(expTime > expTimeMax) {
					expTime = expTimeMax;
					s.setValue(expTime);
				}
				m_iniValues.Ini_ExposureTime = expTime;
			}
		};
		m_spinnerExpTime.addChangeListener(listenerExpTime);
		synchSettingsPane.add(m_spinnerExpTime);
	}

	/**
	 * Threshold widgets are editable only in auto exposure, and timing widgets only in sync mode,
	 * so exactly one group is usable at a time.
	 */
	private void updateSynchCoupling() {
				
		m_txtDixi23Thresholds.setEnabled(m_iniValues.Ini_AutoExpEnabled);
		m_txtB0.setEnabled(m_iniValues.Ini_AutoExpEnabled);
		m_spinnerB0.setEnabled(m_iniValues.Ini_AutoExpEnabled);
		m_txtB1.setEnabled(m_iniValues.Ini_AutoExpEnabled);
		m_spinnerB1.setEnabled(m_iniValues.Ini_AutoExpEnabled);
		m_txtB2.setEnabled(m_iniValues.Ini_AutoExpEnabled);
		m_spinnerB2.setEnabled(m_iniValues.Ini_AutoExpEnabled);

		m_txtDixi1Thresholds.setEnabled(m_iniValues.Ini_AutoExpEnabled);
		m_txtA0.setEnabled(m_iniValues.Ini_AutoExpEnabled);
		m_spinnerA0.setEnabled(m_iniValues.Ini_AutoExpEnabled);
		m_txtA1.setEnabled(m_iniValues.Ini_AutoExpEnabled);
		m_spinnerA1.setEnabled(m_iniValues.Ini_AutoExpEnabled);
		m_txtA2.setEnabled(m_iniValues.Ini_AutoExpEnabled);
		m_spinnerA2.setEnabled(m_iniValues.Ini_AutoExpEnabled);
		
		// Exposure time and preheat time are used only in synchronization mode
		m_txtExpTime.setEnabled(!m_iniValues.Ini_AutoExpEnabled);
		// The inverse flag gives sync mode control of both timing spinners and their labels.
		m_spinnerExpTime.setEnabled(!m_iniValues.Ini_AutoExpEnabled);
		m_txtPreheatTime.setEnabled(!m_iniValues.Ini_AutoExpEnabled);
		m_spinnerPreheatTime.setEnabled(!m_iniValues.Ini_AutoExpEnabled);
	}

	/**
	 * Network fields come first, then the ping button and the Activate button.
	 */
	private void createEthSettingsPane(JPanel networkTab){
		final JLayeredPane ethSettingsPane = new JLayeredPane();
		ethSettingsPane.setBounds(10, 10, 760, 105);
		ethSettingsPane.setBorder(new TitledBorder(null, "Ethernet settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		ethSettingsPane.setBackground(Color.WHITE);
		networkTab.add(ethSettingsPane);
		// Each field sets its text before attaching its listener. This matters because the IP
		// field's listener uses m_ping and m_activateBtn, which are created later in this method.
		addIp(ethSettingsPane);
		addIpPort(ethSettingsPane);
		addBoxPort(ethSettingsPane);

		// The ping button starts with the IP stored in the file, not the text in the field.
		m_ping = new PingButton(400, 48, ethSettingsPane, Utils.readIpFromPath(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true)));

		// Ping is usable only when the stored entry is enabled and the field shows an IP.
		if(Utils.isIpEnabled(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true)) && !m_ipAddress.getText().isEmpty()){
			m_ping.enablePingButton(true);
		}
		else{
			m_ping.enablePingButton(false);
		}

		// Created last, and its initial state is read from the file independently of the fields.
		createActivateIpAddressButton(ethSettingsPane);
	}

	/**
	 * Box port field. With no stored IP it is editable and empty. Otherwise it shows the stored
	 * box port and is editable only while the entry is enabled.
	 */
	private void addBoxPort(JLayeredPane ethSettingsPane) {
		JTextField txtBoxPort = new JTextField();
		txtBoxPort.setFocusable(false);
		txtBoxPort.setEditable(false);
		txtBoxPort.setBackground(Color.WHITE);
		txtBoxPort.setBorder(null);
		txtBoxPort.setText("Box port:");
		txtBoxPort.setBounds(320, 25, 81, 22);
		ethSettingsPane.add(txtBoxPort);
		txtBoxPort.setColumns(10);

		final String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true);

		m_boxPort = new JFormattedTextField();
		m_boxPort.setBounds(340, 50, 40, 20);
		if(Utils.readIpFromPath(path).isEmpty()){
			m_boxPort.setEnabled(true);
		}
		else{
			m_boxPort.setEnabled(Utils.isIpEnabled(path));
			m_boxPort.setText(Utils.readBoxPortFromPath(path));
		}
		ethSettingsPane.add(m_boxPort);
		// A changed box port marks the page dirty only when it differs from the value in the file.
		m_boxPort.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
			}
			@Override
			public void removeUpdate(DocumentEvent e) {
				enableButtons();
			}
			@Override
			public void insertUpdate(DocumentEvent e)  {
				enableButtons();
			}
			private void enableButtons() {

				// The path is resolved again on every edit so the comparison follows a pending
				// folder choice.
				final String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true);

				// Mark dirty only if box port differs from the configuration file
				if(!m_boxPort.getText().equals(Utils.readBoxPortFromPath(path))){
					m_isDirty = true;
					Footer.enableApplyButton();
				}
			}
		});
	}

	/**
	 * IP port field with the same initial rules as the box port field.
	 */
	private void addIpPort(JLayeredPane ethSettingsPane) {
		JTextField txtIpPort = new JTextField();
		txtIpPort.setFocusable(false);
		txtIpPort.setEditable(false);
		txtIpPort.setBackground(Color.WHITE);
		txtIpPort.setBorder(null);
		txtIpPort.setText("IP port:");
		txtIpPort.setBounds(255, 25, 50, 22);
		ethSettingsPane.add(txtIpPort);
		txtIpPort.setColumns(10);

		final String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true);

		m_ipPort = new JFormattedTextField();
		m_ipPort.setBounds(270, 50, 40, 20);
		if(Utils.readIpFromPath(path).isEmpty()){
			m_ipPort.setEnabled(true);
		}
		else{
			m_ipPort.setEnabled(Utils.isIpEnabled(path));
			m_ipPort.setText(Utils.readIpPortFromPath(path));
		}
		ethSettingsPane.add(m_ipPort);
		m_ipPort.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
			}
			@Override
			public void removeUpdate(DocumentEvent e) {
				enableButtons();
			}
			@Override
			public void insertUpdate(DocumentEvent e)  {
				enableButtons();
			}
			// Typing back the port already in the file does not mark the page dirty. An earlier
			// change still leaves the flag set.
			private void enableButtons() {

				final String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true);

				// Mark dirty only if IP port differs from the configuration file
				if(!m_ipPort.getText().equals(Utils.readIpPortFromPath(path))){
					m_isDirty = true;
					Footer.enableApplyButton();
				}
			}
		});
	}

	/**
	 * IP address field with the same initial rules as the port fields.
	 */
	private void addIp(JLayeredPane ethSettingsPane) {
		JTextField txtIpAddress = new JTextField();
		txtIpAddress.setFocusable(false);
		txtIpAddress.setEditable(false);
		txtIpAddress.setBackground(Color.WHITE);
		txtIpAddress.setBorder(null);
		txtIpAddress.setText("IP address: ");
		txtIpAddress.setBounds(50, 25, 81, 22);
		ethSettingsPane.add(txtIpAddress);
		txtIpAddress.setColumns(10);

		final String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.DIXI, true);

		m_ipAddress = new JFormattedTextField();
		m_ipAddress.setBounds(80, 50, 170, 20);
		if(Utils.readIpFromPath(path).isEmpty()){
			m_ipAddress.setEnabled(true);
		}
		else{
			m_ipAddress.setEnabled(Utils.isIpEnabled(path));
			m_ipAddress.setText(Utils.readIpFromPath(path));
		}
		ethSettingsPane.add(m_ipAddress);
		// Unlike the port fields, any edit marks the page dirty without comparing against the
		// file.
		m_ipAddress.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
			}
			@Override
			public void removeUpdate(DocumentEvent e) {
				enableButtons();
			}
			@Override
			public void insertUpdate(DocumentEvent e)  {
				enableButtons();
			}
			private void enableButtons() {
				// Update button after IP change
				m_isDirty = true;
				Footer.enableApplyButton();

				// An empty IP disables both ping and Activate, since there is nothing to reach or
				// activate.
				if(m_ipAddress.getText().isEmpty()){
					m_ping.enablePingButton(false);
					m_activateBtn.setEnabled(false);
				}
				else{
					// Ping follows the typed IP immediately, before anything is written to the
					// file.
					m_ping.setNewIp(m_ipAddress.getText());
					m_ping.enablePingButton(true);
					m_activateBtn.setEnabled(true);
				}
			}
		});
	}

	/**
	 * Each default helper stores the DixiIni default and shows it in the matching field. The
	 * setText fires that field's dirty listener.
	 */
	private static void defaultBlackDixi1(){
		DixiIni.Ini_ClipHighPct_Dixi1 = DixiIni.getDefault_Ini_ClipHighPct_Dixi1();
		m_blackValueDixi1.setText(String.valueOf(DixiIni.Ini_ClipHighPct_Dixi1));
	}
	
	private static void defaultWhiteDixi1(){
		DixiIni.Ini_ClipLowPct_Dixi1 = DixiIni.getDefault_Ini_ClipLowPct_Dixi1();
		m_whiteValueDixi1.setText(String.valueOf(DixiIni.Ini_ClipLowPct_Dixi1));
	}
	
	private static void defaultMidDixi1(){
		DixiIni.Ini_Gamma_Dixi1 = DixiIni.getDefault_Ini_Gamma_Dixi1();
		m_midValueDixi1.setText(String.valueOf(DixiIni.Ini_Gamma_Dixi1));
	}
	
	private static void defaultBlackDixi2(){
		DixiIni.Ini_ClipHighPct_Dixi2 = DixiIni.getDefault_Ini_ClipHighPct_Dixi2();
		m_blackValueDixi23.setText(String.valueOf(DixiIni.Ini_ClipHighPct_Dixi2));
	}
	
	private static void defaultWhiteDixi2(){
		DixiIni.Ini_ClipLowPct_Dixi2 = DixiIni.getDefault_Ini_ClipLowPct_Dixi2();
		m_whiteValueDixi23.setText(String.valueOf(DixiIni.Ini_ClipLowPct_Dixi2));
	
	}
	
	private static void defaultMidDixi2(){
		DixiIni.Ini_Gamma_Dixi2 = DixiIni.getDefault_Ini_Gamma_Dixi2();
		m_midValueDixi23.setText(String.valueOf(DixiIni.Ini_Gamma_Dixi2));
	}
	
	/**
	 * Shows the stored brightness of the selected curve and hides the default hint.
	 */
	private static void defaultBrightness(){
		m_spinnerBrightness.setValue(DixiIni.getBrightness("DIXI_S" + DixiIni.Ini_SelectedSCurve));
		m_txtDefaultBrightness.setVisible(false);
	}
}//class
