package res;

import UI.BasePage;
import UI.DixiPage;
import UI.LogPanel;
import UI.ProlinePage;
import UI.PromaxPage;
import UI.ProonePage;
import UI.ProsensorPage;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class Utils {

	private static String m_os = null;
	private static String m_computerName = null;
	private static String m_processor = null;
	private static String m_userName = null;
	
	/**
	 * Binary units: T = 1024^4 = 1,099,511,627,776, well within the long range.
	 */
	private static final long K = 1024;
	private static final long M = K * K;
	private static final long G = M * K;
	private static final long T = G * K;
	
	/**
	 * Fetch and store system information 
	 * that is shown at left top of Summary -tab
	 */
	public static void initOsInfo() {

		m_processor = System.getenv("PROCESSOR_IDENTIFIER");
		m_os = System.getProperty("os.name");
		m_userName = System.getProperty("user.name");
		m_computerName = initComputerName();
		
		// checkOs reads os.name again rather than m_os, so replacing m_os here does not change
		// later checks.
		if (checkOs().equals("WIN")) {
			// Concatenating with "" turns the returned value into text.
			m_os = "" + OSVersionInfo.Istance();
		}
		else if (checkOs().equals("MAC")) {
			m_os = m_os + " " + System.getProperty("os.version");
		}
	}

	/**
	 * Creates panel containing system information:
	 * - operating system
	 * - computer name
	 * - user name
	 * - processor (Windows)
	 * @param summaryTab -panel
	 */
	public static void createSystemPanel(JPanel summaryTab) {
		
		// System information panel constructor
		JLayeredPane systemPane = new JLayeredPane();
		// The system pane covers y 10 to 125 and the Didapi pane y 135 to 335. Fields inside step
		// down by 20 pixels from y 20.
		systemPane.setBounds(10, 10, 760, 115);
		systemPane.setBorder(new TitledBorder(null, "System information", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		systemPane.setBackground(Color.WHITE);
		summaryTab.add(systemPane);
		
		// Text field inside system information panel
		JTextField txtOsInfo = new JTextField();
		txtOsInfo.setText("Operating system: " + m_os);
		txtOsInfo.setBackground(Color.WHITE);
		txtOsInfo.setEditable(false);
		txtOsInfo.setBorder(null);
		txtOsInfo.setBounds(50, 20, 650, 20);
		txtOsInfo.setColumns(10);
		txtOsInfo.setFocusable(false);
		systemPane.add(txtOsInfo);

		// Text field for computer name
		JTextField txtCmpName = new JTextField();
		txtCmpName.setText("Computer name: " + m_computerName);
		txtCmpName.setBackground(Color.WHITE);
		txtCmpName.setColumns(10);
		txtCmpName.setEditable(false);
		txtCmpName.setBorder(null);
		txtCmpName.setBounds(50, 40, 650, 20);
		txtCmpName.setFocusable(false);
		systemPane.add(txtCmpName);

		// Text field for user name
		JTextField txtUserName = new JTextField();
		txtUserName.setText("User name: " + m_userName);
		txtUserName.setBackground(Color.WHITE);
		txtUserName.setColumns(10);
		txtUserName.setEditable(false);
		txtUserName.setBorder(null);
		txtUserName.setBounds(50, 60, 650, 20);
		txtUserName.setFocusable(false);
		systemPane.add(txtUserName);

		// Processor field
		// OBSERVE: shown only in Windows systems
		if (m_os.startsWith("Microsoft")) {
			JTextField txtProcessor = new JTextField();
			txtProcessor.setText("Processor: " + m_processor);
			txtProcessor.setBackground(Color.WHITE);
			txtProcessor.setColumns(10);
			txtProcessor.setEditable(false);
			txtProcessor.setBorder(null);
			txtProcessor.setBounds(50, 80, 650, 20);
			txtProcessor.setFocusable(false);
			systemPane.add(txtProcessor);		
		}
	}

	/**
	 * Creates panel containing particular Didapi -version
	 * and path information: 
	 * - didapi.dll version
	 * - didapi.dll path
	 * - ethernet configuration file path
	 * - calibration path
	 * - Didapi.log path
	 * - Didapi.ini path
	 * - "images" -folder path and its free space
	 * @param summaryTab -panel
	 */
	public static void createDidapiPanel(JPanel summaryTab) {
		
		// Fetch the full path from Didapi.dll
		String didapiPath = BasePage.getDidapiDllPath();		
		// Get the string after the last slash
		String didapiFilename = didapiPath.substring(didapiPath.lastIndexOf(File.separatorChar)+1);

		// Didapi panel
		JLayeredPane didapiPane = new JLayeredPane();
		didapiPane.setBounds(10, 135, 760, 200);
		didapiPane.setBorder(new TitledBorder(null, "Didapi", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		summaryTab.add(didapiPane);

		// Text field for Didapi.dll version
		JTextField txtDidapiVrs = new JTextField();
		String didapiVrs = BasePage.getDidapiVersion();
		// Example: "1.2.0.R" is shown as "1.2.R".
		if (didapiVrs.endsWith(".0.R")) {
			// remove unnecessary ".0" from format
			didapiVrs = didapiVrs.replace(".0.R", ".R");
		}
		txtDidapiVrs.setText(didapiFilename + " version: " + didapiVrs);
		txtDidapiVrs.setBackground(Color.WHITE);
		txtDidapiVrs.setEditable(false);
		txtDidapiVrs.setBorder(null);
		txtDidapiVrs.setBounds(50, 20, 650, 20);
		txtDidapiVrs.setColumns(10);
		txtDidapiVrs.setFocusable(false);
		didapiPane.add(txtDidapiVrs);

		// Text field for didapi.dll path
		JTextField txtDidapiPath = new JTextField();
		txtDidapiPath.setFocusable(false);
		txtDidapiPath.setText(didapiFilename + " path: " + didapiPath);
		txtDidapiPath.setBackground(Color.WHITE);
		txtDidapiPath.setEditable(false);
		txtDidapiPath.setBorder(null);
		txtDidapiPath.setBounds(50, 40, 650, 20);
		txtDidapiPath.setColumns(10);
		didapiPane.add(txtDidapiPath);
		
		// Text field for Ethernet configuration file path
		JTextField txtEthCongfigPath = new JTextField();
		txtEthCongfigPath.setFocusable(false);
		txtEthCongfigPath.setText("Ethernet configuration file path: " + BasePage.getConfigFiles());
		txtEthCongfigPath.setBackground(Color.WHITE);
		txtEthCongfigPath.setEditable(false);
		txtEthCongfigPath.setBorder(null);
		txtEthCongfigPath.setBounds(50, 60, 650, 20);
		txtEthCongfigPath.setColumns(10);
		didapiPane.add(txtEthCongfigPath);
		
		// Text field for calibration path
		JTextField txtCalPath = new JTextField();
		txtCalPath.setFocusable(false);
		txtCalPath.setText("Calibration file(s) path: " + BasePage.getCalibFiles());
		txtCalPath.setBackground(Color.WHITE);
		txtCalPath.setEditable(false);
		txtCalPath.setBorder(null);
		txtCalPath.setBounds(50, 80, 650, 20);
		txtCalPath.setColumns(10);
		didapiPane.add(txtCalPath);

		// Text field for Didapi.log
		String logPath = LogPanel.getDidapiLogPath();
		JTextField txtLogPath = new JTextField();
		txtLogPath.setFocusable(false);
		txtLogPath.setText("Didapi.log file path: " + logPath);
		txtLogPath.setBackground(Color.WHITE);
		txtLogPath.setEditable(false);
		txtLogPath.setBorder(null);
		txtLogPath.setBounds(50, 100, 650, 20);
		txtLogPath.setColumns(10);
		didapiPane.add(txtLogPath);
		
		// Text field for Didapi.ini file path
		JTextField txtDidapiIniPath = new JTextField();
		txtDidapiIniPath.setFocusable(false);
		txtDidapiIniPath.setText("Didapi.ini file path: " + BasePage.getDidapiIniPath());
		txtDidapiIniPath.setBackground(Color.WHITE);
		txtDidapiIniPath.setEditable(false);
		txtDidapiIniPath.setBorder(null);
		txtDidapiIniPath.setBounds(50, 120, 650, 20);
		txtLogPath.setColumns(10);
		didapiPane.add(txtDidapiIniPath);
		
		// Text field for "images -folder" path
		JTextField txtImagesPath = new JTextField();
		txtImagesPath.setFocusable(false);
		txtImagesPath.setText("\"images\" -folder path: " + BasePage.getImageDirPath());
		txtImagesPath.setBackground(Color.WHITE);
		txtImagesPath.setEditable(false);
		txtImagesPath.setBorder(null);
		txtImagesPath.setBounds(50, 140, 650, 20);
		txtLogPath.setColumns(10);
		didapiPane.add(txtImagesPath);
		
		JTextField txtFolderSize = new JTextField();
		txtFolderSize.setEditable(false);
		txtFolderSize.setFocusable(false);
		txtFolderSize.setBorder(null);
		txtFolderSize.setBackground(Color.WHITE);
		txtFolderSize.setText("Free space available in \"images\" -folder: " + convertToStringRepresentation(BasePage.getImagesFolderSize()));
		txtFolderSize.setColumns(10);
		txtFolderSize.setBounds(50, 160, 650, 20);
		didapiPane.add(txtFolderSize);
	}
	
	/**
	 * @return computer name
	 */
	public static String getComputerName() {
		// Null until initOsInfo has run.
		return m_computerName;
	}

	/**
	 * @return operating system architecture (32 or 64)
	 */
	public static String checkOsArch() 
	{
	    String realArch = "";
	    String arch = System.getenv("PROCESSOR_ARCHITECTURE");
	    String wow64Arch = System.getenv("PROCESSOR_ARCHITEW6432"); 

	    // A 32-bit process on 64-bit Windows sees PROCESSOR_ARCHITECTURE as x86 while
	    // PROCESSOR_ARCHITEW6432 holds the real value, so either one ending in "64" means a 64-bit
	    // system. PROCESSOR_ARCHITECTURE must be set, or arch is null and endsWith throws.
	    realArch = arch.endsWith("64") || (wow64Arch != null && wow64Arch.endsWith("64")) ? "64" : "32";
	    return realArch;
	}

	/**
	 * @return operating system type (WIN, MAC or empty)
	 */
	public static String checkOs() {
		
		String retVal = "";
		// The result is empty for any system that is neither Mac nor Windows, and the button width
		// checks then take the non-Windows branch.
		String osName = System.getProperty("os.name").toLowerCase();
		
		if (osName.contains("mac")) {
			retVal = "MAC";
		} 
		else if(osName.contains ("win")) {
			retVal = "WIN";
		} 
		return retVal;
	}
	
	/**
	 * Handles opening of file depending operating system.
	 * @param file to be opened
	 */
	public static void editFile(File file) {
			
		if(Desktop.isDesktopSupported())
		{
			Desktop desktop = Desktop.getDesktop();
	    	try {
	    		if (desktop.isSupported(Desktop.Action.EDIT)) {
	    			// EDIT; open with default editor
	    			desktop.edit(file);
	    		}
	    		else {
	    			// Off Windows this does nothing, so without EDIT support the file is not
	    			// opened.
	    			openFileAtNotepad(file);
	    		}
	    	} 
	    	catch (IOException e) {
	    		// Edit didn't work so open with Notepad (WIN)
	    		System.out.println("ERROR: desktop.edit(" + file + ") throws: " + e.getMessage());
	    		openFileAtNotepad(file);
	    	}
		}
		else {
			// there is no correct repr. of class Desktop so open with Notepad (WIN)
			openFileAtNotepad(file);
		}
	}
	
	/**
	 * Create empty file, creating the given folder first if it doesn't exist.
	 * @param file - handle to file to be created
	 * @param folderPath - folder of the file
	 * @throws IOException - file creation throws exception
	 */
	public static void createEmptyFile(File file, String folderPath) throws IOException {
		
		File path = new File(folderPath);
		if (!path.exists())
		{
			// The result of mkdirs is not checked. createNewFile leaves an existing file
			// untouched.
			path.mkdirs();
		}
		file.createNewFile();
	}
	
	/**
	 * Create "open images folder" button.
	 * @param summaryTab -panel
	 */
	public static void openImagesButton(JPanel summaryTab) {

		JButton btnOpenImages = new JButton("Open images -folder");
		btnOpenImages.setToolTipText("Open images -folder where raw images are temporarily stored");
		
		btnOpenImages.addActionListener(new ActionListener() {
			@Override		
			public void actionPerformed(ActionEvent event) {

				String path = BasePage.getImageDirPath();
				
				if(Desktop.isDesktopSupported()) {
					Desktop desktop = Desktop.getDesktop();			
					try {
						if (desktop.isSupported(Desktop.Action.OPEN)) {
							desktop.open(new File(path));
						}
					}
					catch (IOException e) {
			    		System.out.println("ERROR: desktop.open(" + path + ") throws: " + e.getMessage());
					}				
				}
			}
		});
		
		if (checkOs().equalsIgnoreCase("win")) {
			// The buttons sit under the Didapi pane in rows 30 pixels apart: ini file at 345,
			// images at 375, delete calibration at 405. Non-Windows systems get 200 pixels of
			// width instead of 170.
			btnOpenImages.setBounds(10, 375, 170, 23);
		}
		else {
			btnOpenImages.setBounds(10, 375, 200, 23);			
		}
		summaryTab.add(btnOpenImages);	
	}
	
	/**
	 * Create "open ini -file" button.
	 * @param summaryTab -panel
	 */
	public static void openIniButton(JPanel summaryTab) {

		// Open Didapi.ini button constructor
		JButton btnOpenIniFile = new JButton("Open ini -file");
		btnOpenIniFile.setToolTipText("Open Didapi.ini file to default editor");
		btnOpenIniFile.addActionListener(new ActionListener() {
			@Override		
			public void actionPerformed(ActionEvent event) {
				
				// Get current path
				File file = new File(BasePage.getDidapiIniPath());

				if (file.exists()) {
					editFile(file);
				}
			}
		});
		
		if (checkOs().equalsIgnoreCase("win")) {
			btnOpenIniFile.setBounds(10, 345, 170, 23);
		}
		else {
			btnOpenIniFile.setBounds(10, 345, 200, 23);			
		}
		summaryTab.add(btnOpenIniFile);
	}
	
	/**
	 * Create "delete calibration files" button.
	 * Asks confirmation before deleting *.dark files from calibration folder.
	 * @param summaryTab -panel
	 */
	public static void deleteCalibrationButton(JPanel summaryTab) {

		JButton btnDeleteCalib = new JButton("Delete calibration files");
		btnDeleteCalib.setToolTipText("Delete calibration (*.dark) file(s) from didapi folder");
		btnDeleteCalib.addActionListener(new ActionListener() {
			@Override		
			public void actionPerformed(ActionEvent event) {
				
				Object[] options = {"Delete", "Cancel"};
				int response = JOptionPane.showOptionDialog(null,
						"Do you really want to delete calibration (*.dark) files?", "Warning!",
						JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, options,
						options[1]);
				
				// Index 0 is "Delete". Cancel, the default button, and closing the dialog (-1) all
				// fall to the else branch.
				if (response == 0) {
					// "Delete" chosen -> remove all *.dark files from calibration folder
					String path = BasePage.getCalibFiles();
					List<String> darkFilesToDelete = seekFiles(path, ".dark");
					Iterator<String> darkIterator = darkFilesToDelete.listIterator();
					
					while (darkIterator.hasNext()) {
						String darkFilePath = null;
						// The separator is added only when the calibration path lacks a trailing
						// one.
						if (path.endsWith(File.separator)) {
							darkFilePath = path + darkIterator.next();
						}
						else {
							darkFilePath = path + File.separatorChar + darkIterator.next();
						}
						System.out.println("DELETE file: " + darkFilePath);
						File dark = new File(darkFilePath);
						if (!dark.delete()) {
							System.out.println("ERROR: Failed to delete calibration file: " + darkFilePath);
						}
					}
				}
				else {
					System.out.println("Calibration file delete cancelled");
				}
			}
		});
		
		if (checkOs().equalsIgnoreCase("win")) {
			btnDeleteCalib.setBounds(10, 405, 170, 23);
		}
		else {
			btnDeleteCalib.setBounds(10, 405, 200, 23);			
		}
		summaryTab.add(btnDeleteCalib);
	}
	
	/**
	 * Copy file from srFile path to dtFile path (overwrites the destination).
	 * Uses Java implementation.
	 * @param srFile source path and file
	 * @param dtFile destination path and file
	 * @return true if the file was copied
	 */
	public static boolean copyfile(String srFile, String dtFile) {
		
	      try {
	         File f1 = new File(srFile);
	         File f2 = new File(dtFile);
	         InputStream in = new FileInputStream(f1);
	         OutputStream out = new FileOutputStream(f2);

	         byte[] buf = new byte[1024];
	         int len;
	         // FileOutputStream truncates an existing destination before writing. The method
	         // returns true only after both streams are closed.
	         while ((len = in.read(buf)) > 0){
	            out.write(buf, 0, len);
	         }
	         in.close();
	         out.close();
	         return true;
	      }
	      catch (FileNotFoundException ex) {
	         System.out.println(ex.getMessage() + " in the specified directory.");
	      }
	      catch (IOException e) {
	         System.out.println(e.getMessage());
	      }
	      return false;
	   }
	
	/**
	 * Converts given byte size value into string representation.
	 * Used for determining free space size.
	 * @param value
	 * @return size with largest fitting unit, or null if value is below one byte
	 */
	public static String convertToStringRepresentation(final long value){
		
		// Dividers run from largest to smallest and the first one not above the value wins.
		// Example: 1,610,612,736 / G = 1.5, so the result is "1.5 GB"; 1023 gives "1,023 B". A
		// value of 0 or less matches no divider and stays null.
		final long[] dividers = new long[] { T, G, M, K, 1 };
		final String[] units = new String[] { "TB", "GB", "MB", "KB", "B" };
		String result = null;
	    
	    for(int i = 0; i < dividers.length; i++){
	    	final long divider = dividers[i];
	        if(value >= divider){
	        	result = format(value, divider, units[i]);
	            break;
	        }
	    }
	    return result;
	}

	/**
	 * Create "Open SCurve quick guide V3" button.
	 * @param destPane - where button is put
	 * @param x - component's x-coordinate
	 * @param y - component's y-coordinate
	 */
	public static void createQuickGuideButton(JLayeredPane destPane, int x, int y) {
	
		// Quick guide button constructor
		JButton quickGuideBtn = new JButton("SCurve quick guide");
		quickGuideBtn.setToolTipText("Copies ScurveQuickGuide.pdf into didapi.ini -folder and opens it with system default pdf-reader");
	
		// Observe: quick guide is kept in 'res' -folder in Java -project
		// with name ScurveQuickGuideV3.pdf. Update filename (string) when necessary. 
		quickGuideBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {	
	
				if(Desktop.isDesktopSupported()) {
					try {
						// Get destination path and filename
						String destPath = BasePage.getDocsPath();
						destPath = addFilenameToEndOfPath(destPath, "ScurveQuickGuideV3.pdf");
						// Check if desired file exists at docs folder
						File guidePdf = new File(destPath);
						// A copy in the docs folder wins. Otherwise the resource is copied into
						// the config folder once and opened from there.
						if(guidePdf.exists()) 
						{
							// Open directly from docs -folder
							Desktop.getDesktop().open(guidePdf);
						}
						else 
						{
							// Get source path and filename
							String sourcePath = "res/ScurveQuickGuideV3.pdf";
							// Get destination path and filename
							destPath = BasePage.getConfigPath();
							destPath = addFilenameToEndOfPath(destPath, "ScurveQuickGuideV3.pdf");
							// Copy from project resources to Didapi.ini folder
							copyFromProjectSource(sourcePath, destPath);
							// Update guidePdf
							guidePdf = new File(destPath);
							// Open file after copy
							Desktop.getDesktop().open(guidePdf);
						}
					} 
					catch (IOException e) {
						System.out.println("Open ScurveQuickGuide -pdf throws: " + e.getMessage());
					}
				}
			}
		});
			
		quickGuideBtn.setBounds(x, y, 150, 23);
		destPane.add(quickGuideBtn);		
	}
	
	/**
	 * Replaces every '\' and '/' in given file path with File.separatorChar.
	 * @param pathToTrim
	 * @return trimmed file path
	 */
	public static String trimPath(String pathToTrim) {
		
		String path = "";
		
		for (int ii=0; ii < pathToTrim.length(); ii++) {
			if(pathToTrim.charAt(ii) == '\\' || pathToTrim.charAt(ii) == '/')
			{
				path += File.separatorChar;
			}
			else
			{
				path = path + pathToTrim.charAt(ii);
			}
		}
		return path;
	}
	
	/**
	 * Checks if IP is enabled in given file.
	 * IP is enabled if file exists and the line read for this computer
	 * is not empty and does not start with #
	 * @param path full path and file name of ethernet config.txt file
	 */
	public static boolean isIpEnabled(String path) {
		
		boolean isEnabled = false;		
		File ethConfigFile = new File(path);
		
		try {
			if (ethConfigFile.exists())
			{
				// Get line of this computer
				String line = readLine(ethConfigFile);
				// Check if IP is disabled with an #
				if (!line.isEmpty() && !line.startsWith("#"))
				{
					isEnabled = true;
				}
			}
		}
		catch (Exception e) {
			System.out.println("isIpEnabled throws: " + e.getMessage());
		}
		return isEnabled;
	}

	/**
	 * Read IP from given path's Ethernet configuration file.
	 * @param path path to ethernet config -file 
	 * @return read IP without port number
	 */
	public static String readIpFromPath(String path) {
		
		String ipAddress = "";	
		File ethConfigFile = new File(path);
		// Check access rights
		if (ethConfigFile.exists()) {
			if (!ethConfigFile.canRead() || !ethConfigFile.canWrite()) {
				accessRightsPromt(ethConfigFile.getPath());
			}
		}
		
		try {
			if (ethConfigFile.exists())
			{
				String line = readLine(ethConfigFile);
				if (!line.isEmpty()) {
					if (line.contains("=")) {
						ipAddress = getIpFromLine(line);
					}
				}
			}
		}
		catch (Exception e) {
			System.out.println("readIpFromPath throws: " + e.getMessage());
		}		
		return ipAddress;
	}

	/**
	 * Read Reco.IP from given path's Ethernet configuration file.
	 * @param path path to ethernet config -file 
	 * @return read Reco.IP without port number
	 */
	public static String readRecoIpFromPath(String path) {
		
		String recoIpAddress = "";	
		File ethConfigFile = new File(path);
		
		try {
			if (ethConfigFile.exists())
			{
				String line = readLine(ethConfigFile);
				if (!line.isEmpty()) {
					if (line.contains(";")) {
						recoIpAddress = getRecoIpFromLine(line);
					}
				}
			}
		}
		catch (Exception e) {
			System.out.println("readRecoIpFromPath throws: " + e.getMessage());
		}		
		return recoIpAddress;
	}

	/**
	 * Read port number of IP from given path's Ethernet configuration file.
	 * @param path path to ethernet config -file 
	 * @return read port number
	 */
	public static String readIpPortFromPath(String path) 
	{
		String port = "";
		try {
			File ethConfigFile = new File(path);
			
			if(ethConfigFile.exists())
			{
				String line = readLine(ethConfigFile);
				port = getIpPortFromLine(line);
			}
		}
		catch (Exception e) {
			System.out.println("readIpPortFromPath/createEmptyEthConfigFile() throws: " + e.getMessage());
		}		
		return port;
	}

	/**
	 * Read port number of Reco.IP from given path's Ethernet configuration file.
	 * @param path path to ethernet config -file 
	 * @return read port number
	 */
	public static String readRecoIpPortFromPath(String path) 
	{
		String port = "";
		try {
			File ethConfigFile = new File(path);
			
			if(ethConfigFile.exists())
			{
				String line = readLine(ethConfigFile);
				port = getRecoIpPortFromLine(line);
			}
		}
		catch (Exception e) {
			System.out.println("readRecoIpPortFromPath/createEmptyEthConfigFile() throws: " + e.getMessage());
		}		
		return port;
	}
	
	/**
	 * Read box port number from given path's Ethernet configuration file.
	 * @param path path to ethernet config -file 
	 * @return read box port
	 */
	public static String readBoxPortFromPath(String path) {

		String boxPort = "";
		
		try {
			File ethConfigFile = new File(path);
			
			if (ethConfigFile.exists()) {
				String line = readLine(ethConfigFile);
				boxPort = getBoxPortFromLine(line);
			}
		}
		catch (Exception e) {
			System.out.println("readBoxPortFromPath/createEmptyEthConfigFile() throws: " + e.getMessage());
		}		
		return boxPort;
	}

	/**
	 * Read password from given path's Ethernet configuration file.
	 * Creates an empty configuration file if it doesn't exist.
	 * @param folderPath path to configuration folder path
	 * @param filename of ProMax, ProOne or ProLine configuration file
	 * @param withBoxPort whether the line contains box port before password
	 * @return read password
	 */
	public static String readPasswordFromPath(String folderPath, String filename, boolean withBoxPort) {

		String passWd = "";
		String fullPath = addFilenameToEndOfPath(folderPath, filename);

		try {
			File ethConfigFile = new File(fullPath);
			
			if (ethConfigFile.exists()) {
				String line = readLine(ethConfigFile);
				passWd = getPasswordFromLine(line, withBoxPort);
			}
			else {
				// Create config -file into given folder
				createEmptyFile(ethConfigFile, folderPath);
			}
		}
		catch (Exception e) {
			System.out.println("readPasswordFromPath/createEmptyEthConfigFile() throws: " + e.getMessage());
		}
		return passWd;
	}
	
	/**
	 * Read password from given path's Ethernet configuration file.
	 * @param path to configuration file
	 * @param withBoxPort whether the line contains box port before password
	 * @return read password
	 */
	public static String readPasswordFromPath(String path, boolean withBoxPort) {

		String passWd = "";

		try {
			File ethConfigFile = new File(path);
			if (ethConfigFile.exists()) {
				String line = readLine(ethConfigFile);
				passWd = getPasswordFromLine(line, withBoxPort);
			}
		}
		catch (Exception e) {
			System.out.println("readPasswordFromPath/createEmptyEthConfigFile() throws: " + e.getMessage());
		}
		return passWd;
	}

	/**
	 * Check if given ethernet configuration path contains 'localhost'
	 * and return it if true.
	 * Returns systems computer name if localhost not found.
	 * @param path given path of configuration file
	 * @return 'localhost' or computer name of current machine
	 */
	public static String readComputerIdFromPath(String path) {
		
		String id = getComputerName();
		File ethConfigFile = new File(path);
		
		// Check before reading
		if (ethConfigFile.exists()) {
			if (!ethConfigFile.canRead() || !ethConfigFile.canWrite()) {
				accessRightsPromt(ethConfigFile.getPath());
			}
		}
		
		try {
			if (ethConfigFile.exists())
			{
				String line = readLine(ethConfigFile);
				if (!line.isEmpty()) {
					// A 'localhost' line takes priority over the computer name as the identifier
					// used when rewriting.
					if (line.contains("localhost")) {
						id = "localhost";
					}
				}
			}
		}
		catch (Exception e) {
			System.out.println("readComputerIdFromPath throws: " + e.getMessage());
		}		
		return id;
	}
	
	/**
	 * Adds the given filename to the end of the given path.
	 * Adds 'File.separatorChar' to the end of the path only
	 * if needed.
	 * @param path without file name
	 * @param filename to add to end of the path
	 * @return string representation of full path, or empty if path already contains filename
	 */
	public static String addFilenameToEndOfPath(String path, String filename) {
		
		String fullPath = "";
		
		if(!path.contains(filename)) {
			if (!path.endsWith("/") && !path.endsWith("\\")) {
				fullPath = path + File.separatorChar + filename;
			}
			else {
				fullPath = path + filename;
			}
		}
		return fullPath;
	}
	
	/**
	 * Remove & replace line in given ethernet configuration file.
	 * Lines containing the computer identifier ('localhost' or computer name)
	 * are replaced with the given line; all other lines are written as read.
	 * Finally if the given line was not written, adds it into the end of the file.
	 * @param file configuration file (for details see BasePage.getConfigFilesPath())
	 * @param lineGiven line to be written into the file.
	 * @return always false
	 */
	public static boolean writeLineToFile(File file, String lineGiven) {
		
		boolean retVal = false;
		String originalPath = file.getPath();
		String newPath = originalPath.replace(file.getName(), "");
		newPath = addFilenameToEndOfPath(newPath, "tmpDestFile.txt");
		// The identifier is read before the file is rewritten and comes from the line chosen for
		// this computer. When that line holds 'localhost', only lines containing 'localhost' are
		// replaced below, and lines that name this computer are copied as read.
		String computerId = readComputerIdFromPath(originalPath);
		
		File newFile = new File(newPath);
		try {
			BufferedReader br = new BufferedReader(new FileReader(file));
			BufferedWriter bw = new BufferedWriter(new FileWriter(newFile));
			boolean givenLineWritten = false;
			String lineRead = br.readLine();
			
			// An empty file gets only lineGiven, with no line break after it. A line appended
			// after the loop also ends without a line break.
			if (lineRead == null) {
				/** EMPTY FILE -> Write the current line into config file */
				bw.write(lineGiven);
			}
			else {
				/** FILE NOT EMPTY -> Writer/Compare line read from the file */
				while(lineRead != null) {
					// Every line containing the identifier is replaced, so two matching lines both
					// become lineGiven. The test is a substring match, so a computer name that is
					// part of a longer name also matches.
					if (lineRead.contains(computerId)) {
						bw.write(lineGiven);
						givenLineWritten = true;
					}
					else {
						bw.write(lineRead);
					}
					bw.newLine();
					// Read new line
					lineRead = br.readLine();
				}			
				if (!givenLineWritten) {
					bw.write(lineGiven);
					givenLineWritten = true;
				}
			}
			// Destination file updated -> close streams
			bw.close();
			br.close();
			// Delete the original file
			file.delete();
			//	Rename the new file to file's old name
			newFile.renameTo(new File(originalPath));
		}
		catch (Exception e) {
			System.out.println("writeLineToFile() throws: " + e.getMessage());
		}
		return retVal;
	}
	
	/**
	 * Disables the IP addresses of the other devices in the same group
	 * as the given device.
	 * Disable means inserting character '#' in front of the line.
	 * @param device - the device being actively used
	 */
	public static void disableIp(String device) {

        /** 
         * Groups and their ethernet configuration files:
         * ProMax, Proline and ProOne:
         *   Promax -> PromaxEthernetConfig.txt
         *   Proline -> ProlineEthernetConfig.txt
         *   Proone -> ProoneEthernetConfig.txt
         * ProSensor and Dixi:
         *   DIXI -> DixiEthernetConfig.txt
         *   ProSensor -> ProSensorEthernetConfig.txt.
         */
		// Init ethernet config folder path
		String folderPath = Utils.trimPath(BasePage.getConfigFiles());
		
		// Device names are compared exactly and are case-sensitive. The active device's own file
		// is never touched, and only files of the same group are disabled.
		if (device.equals("ProMax") || device.equals("Proline") ||
			device.equals("ProOne")) {
			
			// Disable the other ProMax, Proline and Proone ethernet configurations of IP
			if (!device.equals("ProMax")) {
				disableIpFromFile(folderPath, "PromaxEthernetConfig.txt");				
			}
			if (!device.equals("Proline")) {
				disableIpFromFile(folderPath, "ProlineEthernetConfig.txt");
			}
			if (!device.equals("ProOne")) {
				disableIpFromFile(folderPath, "ProoneEthernetConfig.txt");
			}
		}
		else if (device.equals("ProSensor") || device.equals("Dixi1/2/3")) {
			// Disable the other of ProSensor and Dixi ethernet configurations of IP
			if (!device.equals("ProSensor")) {
				disableIpFromFile(folderPath, "ProSensorEthernetConfig.txt");				
			}
			if (!device.equals("Dixi1/2/3")) {
				disableIpFromFile(folderPath, "DixiEthernetConfig.txt");
			}
		}
		else {
			// Unknown device type
			System.out.println("ERROR: disableIp(" + device + ") unknown device.");
		}
	}
	
	/**
	 * Checks if given path can be resolved to a canonical path
	 * @param testFile test file
	 * @return whether path is valid or not
	 */
	public static boolean isPathValid(File testFile) {

		boolean retVal = false;
		
		try {
			// The canonical path itself is discarded; only whether the call throws matters.
			testFile.getCanonicalPath();
			retVal = true;
		} catch (IOException e) {
    		System.out.println("ERROR: getCanonicalPath throws: " + e.getMessage());
    		JOptionPane.showMessageDialog(null, e.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
		}		
		return retVal;
	}

	/**
	 * Checks if given non-empty path can be resolved to a canonical path
	 * @param testPath test path
	 * @return whether path is valid or not
	 */
	public static boolean isPathValid(String testPath) {

		boolean retVal = false;
		
		// An empty path is rejected without a dialog.
		if (!testPath.isEmpty()) {
			File testFile = new File(testPath);
			try {
				testFile.getCanonicalPath();
				retVal = true;
			} catch (IOException e) {
	    		System.out.println("ERROR: getCanonicalPath throws: " + e.getMessage());
	    		JOptionPane.showMessageDialog(null, e.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
			}			
		}
		return retVal;
	}

	/**
	 * Define full path to ethernet configurations -file.
	 * @param newPath path chosen by user, used if the page is dirty
	 * @param sourcePage identifier of the page the user was
	 * working on, to allow checking its dirty flag.
	 * @param withFileName whether filename is returned with the path
	 * @return full path to ethernet configuration file
	 */
	public static String getEthConfigFilePath(String newPath, BasePage.page sourcePage, boolean withFileName)
	{
		String path = "";
		String fileName = "";
		boolean isDirty = false;
		
		if (sourcePage == BasePage.page.PROSENSOR) {
			isDirty = ProsensorPage.isDirty();
			fileName = ProsensorPage.getEthConfigFilename();
		}
		else if (sourcePage == BasePage.page.DIXI) {
			isDirty = DixiPage.isDirty();
			fileName = DixiPage.getEthConfigFilename();
		}
		else if (sourcePage == BasePage.page.PROMAX) {
			isDirty = PromaxPage.isDirty();
			fileName = PromaxPage.getEthConfigFilename();
		}
		else if (sourcePage == BasePage.page.PROONE) {
			isDirty = ProonePage.isDirty();
			fileName = ProonePage.getEthConfigFilename();
		}
		else if (sourcePage == BasePage.page.PROLINE) {
			isDirty = ProlinePage.isDirty();
			fileName = ProlinePage.getEthConfigFilename();
		}
		
		// The user's new path is used only while the page is dirty. An unrecognised page leaves
		// isDirty false, so the Didapi.ini path is used.
		if(isDirty && ((newPath != null))) {
			// use just pressed open ethernet configfile -button path
			path = newPath;
		}
		else {
			// Get path from Didapi.ini -file
			path = BasePage.getConfigFiles();
		}

		// Initial check
		if (!isPathValid(path)) {
			// No valid path -> use default config path
			path = BasePage.getConfigPathDefault();
		}
		// Normalize path separators
		path = Utils.trimPath(path);
		// Add full filename to the end of the path
		if (withFileName) {
			path = Utils.addFilenameToEndOfPath(path, fileName);
		}
		return path;
	}
	
	/**
	 * Write prompt window to user to ask for WRITE/READ permission
	 * @param fileName name of file that has no rights
	 */
	public static void accessRightsPromt(String fileName) {
		
		JOptionPane.showMessageDialog(null, "No access (read/write) rights for file: " + fileName, 
				"ERROR", JOptionPane.WARNING_MESSAGE);
	}
	
	/**
	 * Ensures numerical range for given value.
	 * @param min possible value
	 * @param max possible value
	 * @param valueToCheck
	 * @return given value rangechecked
	 */
	public static double rangeCheck(double min, double max, double valueToCheck) {

		double retVal = valueToCheck;
		int comparsion;
		
		/** Double implementation */
		comparsion = Double.compare(valueToCheck, min);
		// Double.compare orders NaN above every value, so NaN returns max. It also orders -0.0
		// below 0.0, so rangeCheck(0.0, 1.0, -0.0) returns 0.0.
		if(comparsion < 0) {
			// Given value smaller than minimum -> new given value is minimum
			retVal = min;
		}
		else {
			comparsion = Double.compare(valueToCheck, max);
			if (comparsion > 0) {
				// Given value bigger than maximum -> new given value is maximum
				retVal = max;
			}
		}
		// Return rangechecked value
		return retVal;
	}
	
	/**
	 * Ensures numerical range for given value.
	 * @param min possible value
	 * @param max possible value
	 * @param valueToCheck
	 * @return given value rangechecked
	 */
	public static int rangeCheck(int min, int max, int valueToCheck) {

		int retVal;
		
		/** Int implementation */
		if(valueToCheck < min) {
			// Given value smaller than minimum -> new given value is minimum
			retVal = min;
		}
		else if (valueToCheck > max) {
			// Given value bigger than maximum -> new given value is maximum
			retVal = max;
		}
		else {
			// OK for range => return given value
			retVal = valueToCheck;
		}
		// Return rangechecked value
		return retVal;
	}
	
	/**
	 * @return computer name or "<not available>" if hostname is not known
	 */
	private static String initComputerName() {
		
		// The host name is looked up only once and then cached. A failed lookup caches the
		// placeholder instead.
		if(m_computerName == null) {
			try {
				m_computerName = InetAddress.getLocalHost().getHostName();
			} 
			catch (UnknownHostException e) {
				m_computerName = "<not available>";
			}
		}
		return m_computerName;
	}
	
	/**
	 * Call WIN-command "notepad.exe file_name" to open
	 * given file with Windows Notepad.
	 * @param file to be opened
	 */
	private static void openFileAtNotepad(File file) {

		// On other systems nothing is opened and nothing is reported.
		if(checkOs().equals("WIN")) {
			Runtime runtime = Runtime.getRuntime();
			try {
				// The array form passes the path as a single argument, so spaces in it do not
				// split it.
				runtime.exec(new String[] { "notepad.exe", file.getPath() });
			}
			catch (IOException e) {
	    		System.out.println("ERROR: openFileAtNotepad(" + file + ") throws: " + e.getMessage());
			}
		}
	}
	
	/**
	 * Returns all file names found from given path 
	 * which ends with given suffix
	 * @param path given path to seek
	 * @param suffix given suffix to be found
	 * @return list of all filenames found
	 */
	private static List<String> seekFiles(String path, String suffix) {
		
		List<String> filesFound = new ArrayList<String>();
		
		File dir = new File(path);
		File[] files = dir.listFiles();
		// listFiles gives null when the path is not a readable directory; the list is then empty
		// and nothing is deleted.
		if (files != null) {
			for (File file : files) {
			    // Only names are returned, not paths. The suffix match is case-sensitive, so
			    // "A.DARK" is not found.
			    if (file.getName().endsWith(suffix)) {
			    	filesFound.add(file.getName());
			    }
			}
		}
		return filesFound;
	}
	
	/**
	 * Format given value into its corresponding unit
	 * @param value to format
	 * @param divider to use in format
	 * @param unit to use in formatted value
	 * @return formatted value
	 */
	private static String format(final long value, final long divider, final String unit){
	    final double result =
	        divider > 1 ? (double) value / (double) divider : (double) value;
	    // One optional decimal with grouping separators, e.g. 1536 bytes gives "1.5 KB".
	    // DecimalFormat rounds half-even, so 1.25 prints as "1.2".
	    return new DecimalFormat("#,##0.#").format(result) + " " + unit;
	}
	
	
	/**
	 * Copy given resource to given dest file, if dest file doesn't exist.
	 * @param sourceFile resource name in "res" -folder
	 * @param destFile destination file name and path
	 */
	private static void copyFromProjectSource(String sourceFile, String destFile) {
		
		File f = new File(destFile);
		// An existing destination is kept as is and never overwritten by the resource.
		if (!f.exists()) {
			try {
				// The name is resolved on the classpath, not against the working folder.
				URL url = ClassLoader.getSystemResource(sourceFile);
	    		InputStream is = url.openStream();
	    		
	    		OutputStream os = new FileOutputStream(destFile);
	    		byte[] b = new byte[2048];
	    		int length;

	    		while ((length = is.read(b)) != -1) {
	    			os.write(b, 0, length);
	    		}
	    		is.close();
	    		os.close();
			} 
			catch (IOException ex) {
				System.out.println("copyFromProjectSource(" + sourceFile + ", " + destFile + ") throws: " + ex.getMessage());
			}
		}
	}
	
	/**
	 * Reads the line of this computer from the file: the first line containing
	 * the computer name, otherwise the last line containing 'localhost'.
	 * @param file ethernet configuration file
	 * @return line containing IP address from the given file
	 */
	private static String readLine(File file) {
		
		String line = "";
		String returnLine = "";
		// The name is set by initOsInfo. If that has not run, the name is null, contains throws,
		// and the catch below returns an empty line.
		String computerName = Utils.getComputerName();
		
		// Check before reading
		if (!file.canRead() || !file.canWrite()) {
			accessRightsPromt(file.getPath());
    	}
		try {	
			BufferedReader br = new BufferedReader(new InputStreamReader
	                (new DataInputStream(new FileInputStream(file))));
			// Get current line
			if ((line = br.readLine()) != null) {
				
				// Priority 1: Non-empty line with 'localhost' inside
				if (line.contains("localhost")) {
					returnLine = line;
				}
				// Priority 2: Line with 'computer name' inside
				else if (line.contains(computerName)) {
					returnLine = line;
				}
				
				// A line naming this computer ends the search at once. Each later 'localhost' line
				// replaces the one held before, so the last 'localhost' line wins when no line
				// names the computer. A first line with 'localhost' is kept only until a later
				// line names the computer.
				if (!returnLine.contains(computerName)) {
					// Check rest of the file
					while ((line = br.readLine()) != null) {
						if (line.contains(computerName)) {
							// Line with computer name inside
							returnLine = line;
							break;
						}
						else if(line.contains("localhost")) {
							// Line with 'localhost' inside
							returnLine = line;
						}
					}
				}
			}
			br.close();
		}
		catch (Exception e) {
			System.out.println("readLine(" + file.getName() + ") throws: " + e.getMessage());
			returnLine = "";
		}			
		return returnLine;
	}
	
	/**
	 * Parses IP address without port from given line.
	 * @param line containing IP address, port number, Reco.IP address and pwd
	 * @return IP address without port number
	 */
	private static String getIpFromLine(String line) {
		
		String ipLine = "";
		
		if (!line.isEmpty()) {
			if (line.contains("=")) {
				// ipLine possible with port number
				// Get start index for substring = first char after "="
				int startIndx = line.indexOf("=") + 1;

				// Reduce unnecessary details
				if (line.contains(";")) {
					// possible Reco.IP inside -> cut off
					line = line.substring(0, line.indexOf(";"));
				}
				else if(line.contains("/")) {
					// possible pwd inside -> cut off
					line = line.substring(0, line.indexOf("/"));
				}
				// Get end index for substring: 
				// no ':' -> IP without port => end index is end of the line
				if (line.contains(":")) {
					int endIndx = line.indexOf(":");
					// Check for invalid start index
					if (endIndx > startIndx) {
						// Get IP address without port
						ipLine = line.substring(startIndx, endIndx);
					}
				}
				else {
					// IP without port number
					ipLine = line.substring(startIndx);
				}
			}
		}
		return ipLine;
	}
	
	/**
	 * Parses Reco. IP address without port from given line.
	 * @param line containing IP address, port number, Reco.IP address and pwd
	 * @return IP address without port number
	 */
	private static String getRecoIpFromLine(String line) {
		
		String recoIpLine = "";
		
		if (!line.isEmpty()) {
			if (line.contains(";")) {
				
				line = line.substring(line.indexOf(";")+1);
				
				// Start index for substring = first char after ";"
				int startIndx = 0;

				// Get end index of the IP
				if (line.contains(":") || line.contains("/")) {
					// Observe: pwd requires "/" to be inside => check both ":" and "/"!!!
					int endIndx;
					// ':' is checked before '/'. With a Reco port the IP ends at ':'; without one
					// it ends at the '/' that starts the box port or password.
					if (line.contains(":")) {
						// port number follows, cut from here:
						endIndx = line.indexOf(":");
					}
					else {
						// port number is omitted, cut from here:
						endIndx = line.indexOf("/");
					}
					
					// Check for invalid start index
					if (endIndx > startIndx) {
						// Get IP address without port
						recoIpLine = line.substring(startIndx, endIndx);
					}
				}
				else {
					// IP without port number
					recoIpLine = line.substring(startIndx);
				}
			}
		}
		return recoIpLine;
	}

	/**
	 * Parses port number of the IP from given line.
	 * @param line containing IP address and port number
	 * @return port number
	 */
	private static String getIpPortFromLine(String line) {

		String ipPort = "";
		
		if(!line.isEmpty()) 
		{
			if (line.contains(";")) 
			{
				line = line.substring(0, line.indexOf(";"));
			}
			else if (line.contains("/")) 
			{
				line = line.substring(0, line.indexOf("/"));				
			}
			
			if (line.contains(":"))
			{
				ipPort = line.substring(line.indexOf(":") + 1);
			}
		}
		return ipPort;
	}

	/**
	 * Parses port number of the Reco.IP from given line.
	 * @param line containing Reco.IP address and port number
	 * @return port number
	 */
	private static String getRecoIpPortFromLine(String line) {

		String RecoIpPort = "";
		
		if (!line.isEmpty()) 
		{
			if (line.contains(";")) 
			{
				// Get line from Reco IP address onwards
				String recoLine = line.substring(line.indexOf(";"));
				if (recoLine.contains("/"))
				{
					recoLine = recoLine.substring(0, recoLine.indexOf("/"));
				}
				// Port follows the ':' of the part before "/"
				if (recoLine.contains(":"))
				{
					RecoIpPort = recoLine.substring(recoLine.indexOf(":") + 1);
				}
			}
		}
		return RecoIpPort;
	}
	
	/**
	 * Parses box port number (from either Proline, Promax or Proone 
	 * ethernet configuration file) from given line.
	 * Port number is located after the first /-character, up to the next one.
	 * @param line containing box and password
	 * @return box port number
	 */
	private static String getBoxPortFromLine(String line) {
		
		String boxPort = "";
		
		if (!line.isEmpty() && line.contains("/")) {
			
			// Cut the same paths as used in getPasswordFromLine()
			int startIndx = line.indexOf("/") + 1;
			String subLine = line.substring(startIndx);
			if (subLine.contains("/")) {
				boxPort = subLine.substring(0, subLine.indexOf("/"));
			}
			else {
				boxPort = subLine;
			}
		}
		return boxPort;
	}

	/**
	 * Parses password from given line.
	 * Line formats:
	 * 		IP = xx.xx.xx.xx:xxxx/pwd
	 * 		IP = xx.xx.xx.xx:xxxx/1000/pwd (with box port)
	 * @param line containing box port and password
	 * @param withBoxPort whether the line contains box port before password
	 * @return password
	 */
	private static String getPasswordFromLine(String line, boolean withBoxPort) {
		
		String passWd = "";
		
		if (!line.isEmpty() && line.contains("/")) 
		{
			// Cut the same paths as used in getBoxPortFromLine()
			int startIndx = line.indexOf("/") + 1;
			String subLine = line.substring(startIndx);
		
			// Check if password follows a box port
			if (withBoxPort)
			{
				if (subLine.contains("/"))
				{
					// password after the box port
					passWd = subLine.substring(subLine.indexOf("/") + 1);
				}
			}
			else {
				// Password only => rest of the line after the first "/"
				passWd = subLine;
			}
		}
		return passWd;
	}

	/**
	 * Disable IP address by adding '#' in front of the line
	 * @param folderPath folder path to ethernet configuration file
	 * @param fileName ethernet configuration file name whose IP address is to be disabled
	 */
	private static void disableIpFromFile(String folderPath, String fileName) 
	{
		String path = addFilenameToEndOfPath(folderPath, fileName);
		File file = new File(path);
		
		// The isIpEnabled guard means a line that already starts with '#' is not given a second
		// one.
		if (file.exists() && isIpEnabled(path)) 
		{
			// Read the line and disable the IP
			String line = readLine(file);
			if (!line.isEmpty()) {
				// IP enabled in the file -> disable it
				line = "#" + line;
				writeLineToFile(file, line);
			}
		}
	}
	

}
