/*
 * Builds the panel shared by the ProMax, ProOne and Proline pages: a Summary tab, the image
 * processing tab, a Network settings tab and a Log tab. The Network settings tab edits this
 * computer's line in the device's Ethernet configuration file and the folder that holds the file.
 * All state is static and reset by the constructor, so the public static methods act on the page
 * built last, and that constructor must have run first because they read the text fields it
 * creates. Document listeners set m_isDirty and enable the Footer apply button. updateConfigPath
 * and updateIpAddress write the pending changes, and the Activate IP button calls Utils.disableIp
 * and then updateIpAddress.
 */
package UI;

import ini.IniHandler;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.function.Function;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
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
 * Page shared by the Dimax devices: ProMax, ProOne and Proline.
 * PromaxPage, ProonePage and ProlinePage only give the device name,
 * the Ethernet configuration file name and the BasePage.page value.
 * Only one page is alive at a time, so the state is static and shared.
 */
public class DimaxPage extends JPanel {

	private static final long serialVersionUID = -3081604425874016470L;

	/** Page of the device shown, needed by Utils.getEthConfigFilePath() */
	private static BasePage.page m_page = null;
	/** Device name as Utils.disableIp() knows it: "ProMax", "ProOne" or "Proline" */
	private static String m_device = null;
	/** Name of the device's Ethernet configuration file */
	private static String m_ethConfigFile = null;

	/**Value set to true, if some values in tabs has changed comparing to INI and Ethernet configuration files*/
	private static boolean m_isDirty = false;

	/**
	 * Folder typed or browsed but not yet saved to Didapi.ini, or null when nothing is pending;
	 * ethConfigPath passes it to Utils.getEthConfigFilePath.
	 */
	private static String m_newConfigPath = null;
	private static JButton m_activateBtn = null;
	/**
	 * Set when the user confirms the Activate IP dialog. It makes updateIpAddress write even if no
	 * field changed and keeps the '#' off a line with no previous IP. It is reset after that write
	 * or when the write fails.
	 */
	private static boolean m_activateIpPushed = false;
	private static JFormattedTextField m_pathEthConfig = null;
	private static JFormattedTextField m_ipAddress = null;
	private static JFormattedTextField m_ipPort = null;
	/**
	 * An empty box port also drops the password from the written line.
	 */
	private static JFormattedTextField m_boxPort = null;
	/** Reco IP and port for SmartPan, only on the ProMax page (null otherwise) */
	private static JFormattedTextField m_recoIp = null;
	private static JFormattedTextField m_recoIpPort = null;
	/**
	 * Kept so the tab change listener can rebuild the summary panels each time the tab is selected
	 * again.
	 */
	private static JPanel m_summaryTab = null;

	private static PingButton m_ping = null;

	/**
	 * The subclasses supply the page value, the device name for Utils.disableIp and the file name,
	 * which are stored before any tab is built because every file read goes through ethConfigPath.
	 */
	protected DimaxPage(IniHandler iniHandler, BasePage.page page, String device, String ethConfigFile) {

		m_page = page;
		m_device = device;
		m_ethConfigFile = ethConfigFile;
		// Nothing left over from the previously shown Dimax page
		m_isDirty = false;
		m_newConfigPath = null;
		m_activateIpPushed = false;
		// The reco fields are only recreated on the ProMax page; while they are null,
		// enableFields, setRecoText and updateIpAddress skip them.
		m_recoIp = null;
		m_recoIpPort = null;

		setBounds(0, 120, 800, 540);
		setLayout(null);

		final JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		tabbedPane.setFocusable(false);
		tabbedPane.setBounds(0, 0, 800, 540);

		// Index 0 is the Summary tab because createSummaryTab adds it before the other tabs.
		tabbedPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// refresh summary panels when the summary tab is selected
				if (tabbedPane.getSelectedIndex() == 0 && m_summaryTab != null) {
					Utils.createSystemPanel(m_summaryTab);
					Utils.createDidapiPanel(m_summaryTab);
				}
			}
		});

		setBackground(Resources.BACKGROUND_COLOR_HEADER);
		add(tabbedPane);

		// The tab order here fixes the indexes, so the summary tab must stay first for the
		// listener above.
		createSummaryTab(tabbedPane);
		DimaxImageProcessingTab.createImagepTab(iniHandler, tabbedPane);
		createNetworkSettingsTab(tabbedPane);

		JPanel logTab = new LogPanel(iniHandler);
		tabbedPane.addTab("Log", null, logTab, null);
		logTab.setLayout(null);
		logTab.setBackground(Color.WHITE);
	}

	public static boolean isDirty(){
		return m_isDirty;
	}

	public static void cleanDirty(){
		m_isDirty = false;
	}

	/**
	 * Saves the pending folder to [PATHS] ConfigFiles in Didapi.ini and clears it, so a second
	 * call writes nothing.
	 */
	public static void updateConfigPath(){
		if(m_newConfigPath != null){
			BasePage.saveConfigFilesPath(m_newConfigPath);
			m_newConfigPath = null;
		}
	}

	/**
	 * Writes this computer's line into the device's Ethernet configuration file:
	 * NAME=ip:port;recoIp:recoPort/boxPort/password
	 * (the reco part only for ProMax with SmartPan).
	 */
	public static void updateIpAddress(){

		// path includes the file name and folderPath does not; when path is null nothing is read
		// or written.
		String path = ethConfigPath(true);
		String folderPath = ethConfigPath(false);
		File configFile = null;
		if(path != null){
			configFile = new File(path);

			// If the path given by user not valid
			if(!Utils.isPathValid(configFile)){
				System.out.println("ERROR: path is NOT valid");
				// Return the path to default
				folderPath = BasePage.getConfigFilesDefault();
				BasePage.saveConfigFilesPath(folderPath);
				// setText fires the path field's listener, which records this default folder as
				// pending and marks the page dirty.
				m_pathEthConfig.setText(folderPath);
				path = Utils.addFilenameToEndOfPath(folderPath, m_ethConfigFile);
				configFile = new File(path);
			}
			try {
				// Creates the file too, if it doesn't exist
				String passWd = Utils.readPasswordFromPath(folderPath, m_ethConfigFile, true);
				// Each old value is read from the file, so the comparison below is against the
				// file and not against what was shown.
				String oldIp = Utils.readIpFromPath(path);
				String oldPort = Utils.readIpPortFromPath(path);
				String oldRecoIp = Utils.readRecoIpFromPath(path);
				String oldRecoPort = Utils.readRecoIpPortFromPath(path);
				String oldBoxPort = Utils.readBoxPortFromPath(path);
				String ipFromUi = m_ipAddress.getText();
				String portFromUi = m_ipPort.getText();
				String boxPortFromUi = m_boxPort.getText();
				// Without the SmartPan fields the old reco values count as unchanged
				String recoIpFromUi = (m_recoIp != null) ? m_recoIp.getText() : oldRecoIp;
				String recoPortFromUi = (m_recoIpPort != null) ? m_recoIpPort.getText() : oldRecoPort;
				String newLine = "";

				// A write happens only if some field differs from the file or Activate IP was
				// confirmed. For example, if the IP and ports still equal the file's, the method
				// ends without touching the file or the fields.
				if(!oldIp.equals(ipFromUi) || !oldPort.equals(portFromUi) || !oldBoxPort.equals(boxPortFromUi)
						|| !oldRecoIp.equals(recoIpFromUi) || !oldRecoPort.equals(recoPortFromUi) || m_activateIpPushed)
				{
					System.out.println("Changes done, IP will be updated for " + m_device);
					if(ipFromUi.isEmpty() && !oldIp.startsWith("#"))
					{
						// If IP field is empty, IP will be turned to comment
						// Any possible changes made in label will be ignored
						if(oldIp.isEmpty()){
							// If Ethernet connection is not set, all fields will be turned empty
							m_ipPort.setText("");
							m_boxPort.setText("");
							setRecoText("", "");
						}
						else
						{
							newLine = "#" + Utils.getComputerName() + "=" + oldIp;
							if(!oldPort.isEmpty())
								newLine += ":" + oldPort;
							if(!oldRecoIp.isEmpty()){
								newLine += ";" + oldRecoIp;
								if(!oldRecoPort.isEmpty())
									newLine += ":" + oldRecoPort;
							}
							if(!oldBoxPort.isEmpty())
								newLine += "/" + oldBoxPort;

							// The fields show the old values again and are locked, and only
							// Activate IP can turn the now commented line back on.
							m_ipAddress.setText(oldIp);
							m_ipPort.setText(oldPort);
							m_boxPort.setText(oldBoxPort);
							setRecoText(oldRecoIp, oldRecoPort);
							enableFields(false);
							m_activateBtn.setEnabled(true);
							m_ping.enablePingButton(false);
						}// else
					}// if
					else{

						if(oldIp.isEmpty() && !m_activateIpPushed){
							newLine += "#";
						}
						newLine += Utils.getComputerName() + "=" + ipFromUi;
						if(!ipFromUi.equals(oldIp)){
							// The ping button follows the new IP only when it differs from the
							// file's.
							m_ping.setNewIp(ipFromUi);
						}

						if(!portFromUi.isEmpty()){
							newLine += ":" + portFromUi;
						}

						// Reco IP for SmartPan (ProMax only), only when a reco IP is given
						if(m_page == BasePage.page.PROMAX && !recoIpFromUi.isEmpty()){
							newLine += ";" + recoIpFromUi;
							if(!recoPortFromUi.isEmpty()){
								newLine += ":" + recoPortFromUi;
							}
						}
						else{
							recoPortFromUi = "";
						}

						if(!boxPortFromUi.isEmpty()){
							newLine += "/" + boxPortFromUi;
						}
						else{
							// Without a box port the password is dropped, so the line ends after
							// the IP part.
							passWd = "";
						}

						m_ipAddress.setText(ipFromUi);
						m_ipPort.setText(portFromUi);
						m_boxPort.setText(boxPortFromUi);
						setRecoText(recoIpFromUi, recoPortFromUi);

						// If no previous IP address has been set, activation button needs to be pressed
						if(oldIp.isEmpty() && !ipFromUi.isEmpty() && !m_activateIpPushed){
							m_activateBtn.setEnabled(true);
							enableFields(false);
						}
						else
						{
							m_activateBtn.setEnabled(false);
						}
					}// else

					if(!passWd.isEmpty()){
						newLine += "/" + passWd;
					}
					Utils.writeLineToFile(configFile, newLine);

					// After an activation write, nothing is left for the apply button to do, so
					// the dirty state is cleared here.
					if(m_activateIpPushed){
						// There should not be anything set as dirty
						m_isDirty = false;
						Footer.disableApplyButton();
						m_activateIpPushed = false;
					}

				}// if((oldIp !== ipFromUi || ...

			}catch (Exception e) {
				System.out.println("updateIpAddress() throws: " + e.getMessage());
				m_activateIpPushed = false;
				Footer.statusMsg("Saving the IP address failed: " + path, "" + e.getMessage());
			}
		}// if(path != null)
	}

	/**
	 * Every read and write of the Ethernet file goes through here, so a pending folder in
	 * m_newConfigPath takes effect before it is saved.
	 */
	private static String ethConfigPath(boolean withFileName){
		return Utils.getEthConfigFilePath(m_newConfigPath, m_page, withFileName);
	}

	private static void enableFields(boolean enabled){
		m_ipAddress.setEnabled(enabled);
		m_ipPort.setEnabled(enabled);
		m_boxPort.setEnabled(enabled);
		if(m_recoIp != null){
			m_recoIp.setEnabled(enabled);
			m_recoIpPort.setEnabled(enabled);
		}
	}

	/**
	 * Only ProMax pages have reco fields; elsewhere the given values are ignored.
	 */
	private static void setRecoText(String recoIp, String recoPort){
		if(m_recoIp != null){
			m_recoIp.setText(recoIp);
			m_recoIpPort.setText(recoPort);
		}
	}

	/**
	 * The system and Didapi panels are built now and rebuilt whenever the tab is selected again;
	 * the two buttons are added only once.
	 */
	private void createSummaryTab(JTabbedPane tabbedPane){
		m_summaryTab = new JPanel();
		tabbedPane.addTab("Summary", null, m_summaryTab, null);
		m_summaryTab.setBorder(null);
		m_summaryTab.setLayout(null);
		m_summaryTab.setBackground(Color.WHITE);
		Utils.createSystemPanel(m_summaryTab);
		Utils.createDidapiPanel(m_summaryTab);

		Utils.openIniButton(m_summaryTab);
		Utils.openImagesButton(m_summaryTab);
	}

	private void createNetworkSettingsTab(JTabbedPane tabbedPane){
		JPanel networkTab = new JPanel();
		networkTab.setLayout(null);
		networkTab.setBackground(Color.WHITE);

		tabbedPane.addTab("Network settings", null, networkTab, null);
		// The system information pane starts 10 pixels below the Ethernet pane: at y = 185 for
		// ProMax (height 165, room for SmartPan) and at y = 125 for the other devices (height
		// 105).
		int ethHeight = createEthSettingsPane(networkTab);
		createSysInfoPanel(networkTab, 10 + ethHeight + 10);
	}

	/**
	 * @return height of the Ethernet settings pane
	 */
	private static int createEthSettingsPane(JPanel networkTab){
		final String path = ethConfigPath(true);
		final boolean smartPan = (m_page == BasePage.page.PROMAX);
		final int height = smartPan ? 165 : 105;

		final JLayeredPane ethSettingsPane = new JLayeredPane();
		ethSettingsPane.setBounds(10, 10, 760, height);
		ethSettingsPane.setBorder(new TitledBorder(null, "Ethernet settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		ethSettingsPane.setBackground(Color.WHITE);
		networkTab.add(ethSettingsPane);

		m_ipAddress = addField(ethSettingsPane, "IP address: ", 50, 81, 80, 170, 25, Utils.readIpFromPath(path));
		m_ipPort = addField(ethSettingsPane, "IP port:", 255, 50, 270, 40, 25, Utils.readIpPortFromPath(path));
		m_boxPort = addField(ethSettingsPane, "Box port:", 320, 81, 340, 40, 25, Utils.readBoxPortFromPath(path));
		// The listeners are added after addField has set the loaded text, so filling the fields
		// does not mark the page dirty.
		addIpListener();
		// The ports are marked dirty only when they differ from the file, while the IP listener
		// marks dirty on any edit because it also drives the ping and activate buttons.
		markDirtyOnChange(m_ipPort, Utils::readIpPortFromPath);
		markDirtyOnChange(m_boxPort, Utils::readBoxPortFromPath);

		if(smartPan){
			final JLayeredPane smartPanPane = new JLayeredPane();
			smartPanPane.setBounds(40, 78, 530, 75);
			smartPanPane.setBorder(new TitledBorder(null, "ProMax with SmartPan", TitledBorder.LEADING, TitledBorder.TOP, null, null));
			ethSettingsPane.add(smartPanPane);

			m_recoIp = addField(smartPanPane, "Reco IP for SmartPan:", 10, 160, 40, 170, 20, Utils.readRecoIpFromPath(path));
			m_recoIpPort = addField(smartPanPane, "Reco IP port for SmartPan:", 215, 170, 230, 40, 20, Utils.readRecoIpPortFromPath(path));
			markDirtyOnChange(m_recoIp, Utils::readRecoIpFromPath);
			markDirtyOnChange(m_recoIpPort, Utils::readRecoIpPortFromPath);
		}

		// The ping button starts with the file's IP and is enabled only while that IP is active in
		// the file and the field is not empty.
		m_ping = new PingButton(400, 48, ethSettingsPane, Utils.readIpFromPath(path));

		if(Utils.isIpEnabled(path) && !m_ipAddress.getText().isEmpty()){
			m_ping.enablePingButton(true);
		}
		else{
			m_ping.enablePingButton(false);
		}

		// This is created after the IP listener is added but before any edit can fire it, since
		// that listener uses m_activateBtn.
		createActivateIpAddressButton(ethSettingsPane);
		return height;
	}

	/**
	 * Adds a label and below it a text field showing the given value from the Ethernet configuration file.
	 * The field is disabled while this computer's IP is disabled (commented out) in the file.
	 */
	private static JFormattedTextField addField(JLayeredPane pane, String label, int labelX, int labelWidth,
			int fieldX, int fieldWidth, int y, String value) {
		JTextField txtLabel = new JTextField();
		txtLabel.setFocusable(false);
		txtLabel.setEditable(false);
		txtLabel.setBackground(Color.WHITE);
		txtLabel.setBorder(null);
		txtLabel.setText(label);
		txtLabel.setBounds(labelX, y, labelWidth, 22);
		pane.add(txtLabel);
		txtLabel.setColumns(10);

		final String path = ethConfigPath(true);

		JFormattedTextField field = new JFormattedTextField();
		field.setBounds(fieldX, y + 25, fieldWidth, 20);
		// When the file has no IP for this computer, the field stays empty and editable so one can
		// be typed; otherwise it shows the value and is editable only while the IP is enabled.
		if(Utils.readIpFromPath(path).isEmpty()){
			field.setEnabled(true);
		}
		else{
			field.setEnabled(Utils.isIpEnabled(path));
			field.setText(value);
		}
		pane.add(field);
		return field;
	}

	/**
	 * Marks the page dirty when the field's text differs from the value read from the configuration file.
	 */
	private static void markDirtyOnChange(final JFormattedTextField field, final Function<String, String> readFromPath) {
		field.getDocument().addDocumentListener(new DocumentListener() {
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
				// Mark dirty only if the value differs from the configuration file
				if(!field.getText().equals(readFromPath.apply(ethConfigPath(true)))){
					m_isDirty = true;
					Footer.enableApplyButton();
				}
			}
		});
	}

	private static void addIpListener() {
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

				// An empty IP cannot be pinged or activated; any other text becomes the ping
				// target and enables Activate IP.
				if(m_ipAddress.getText().isEmpty()){
					m_ping.enablePingButton(false);
					m_activateBtn.setEnabled(false);
				}
				else{
					m_ping.setNewIp(m_ipAddress.getText());
					m_ping.enablePingButton(true);
					m_activateBtn.setEnabled(true);
				}
			}
		});
	}

	private static void createSysInfoPanel(JPanel networkTab, int y){
		final JLayeredPane sysInfoPane = new JLayeredPane();
		sysInfoPane.setBounds(10, y, 760, 170);

		sysInfoPane.setBorder(new TitledBorder(null, "System information", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		networkTab.add(sysInfoPane);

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
		// The client name line is added only when the CLIENTNAME environment variable is set.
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
		// The field starts from [PATHS] ConfigFiles in Didapi.ini, or the default folder, before
		// the listener is added, so loading it marks nothing dirty.
		m_pathEthConfig.setText(BasePage.getConfigFiles());
		m_pathEthConfig.setBounds(70, 50, 515, 22);
		m_pathEthConfig.setColumns(10);

		sysInfoPane.add(m_pathEthConfig);
		m_pathEthConfig.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
				pathChanged();
			}
			@Override
			public void removeUpdate(DocumentEvent e) {
				pathChanged();
			}
			@Override
			public void insertUpdate(DocumentEvent e)  {
				pathChanged();
			}
			// Every edit, even a partial one, becomes the pending folder that updateConfigPath
			// later saves.
			private void pathChanged() {
				Footer.enableApplyButton();
				m_isDirty = true;
				m_newConfigPath = m_pathEthConfig.getText();
			}
		});

		createOpenEthConfigFileButton(sysInfoPane);
		createBrowseEthConfigBtn(sysInfoPane);
		createSetDefaultPathButton(sysInfoPane);
	}

	private static void createOpenEthConfigFileButton(JLayeredPane destPane) {
		final JButton button = new JButton("Open");
		button.setToolTipText("Open Ethernet configuration file to default editor");
		button.setBounds(590, 49, 130, 23);
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// A missing file is first created empty in the current folder. Both failures are
				// only printed, so the editor may still be asked to open a file that does not
				// exist.
				File ethConfigFile = new File(ethConfigPath(true));
				if(!ethConfigFile.exists()){
					try {
						Utils.createEmptyFile(ethConfigFile, ethConfigPath(false));
					} catch (IOException e) {
						System.out.println("createEmptyEthConfigFile(" + ethConfigFile + ") throws: " + e.getMessage());
					}
				}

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

	private static void createBrowseEthConfigBtn(final JLayeredPane sysInfoPane) {
		final JButton btnBrowseEthConfig = new JButton("Browse...");
		btnBrowseEthConfig.setBounds(590, 76, 130, 23);
		btnBrowseEthConfig.setToolTipText("Browse alternative location for Ethernet configuration file");

		// One chooser serves every click; it shows directories only and starts at the first file
		// system root.
		final JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fc.setDialogTitle("Browse ethrnet config file path");
		fc.setCurrentDirectory(File.listRoots()[0]);
		fc.setApproveButtonText("Select path");

		btnBrowseEthConfig.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int returnVal = fc.showOpenDialog(m_pathEthConfig);
				if (returnVal == JFileChooser.APPROVE_OPTION){
					Footer.enableApplyButton();
					m_isDirty = true;
					// The chosen folder is shown and recorded as pending; it is saved by
					// updateConfigPath, not here.
					String newPath = fc.getSelectedFile().toString();
					m_pathEthConfig.setText(newPath);
					m_newConfigPath = newPath;
				}//if
			}//actionPerformed
		});
		sysInfoPane.add(btnBrowseEthConfig);
	}

	private static void createSetDefaultPathButton(JLayeredPane destPane) {
		final JButton button = new JButton("Default location");
		button.setToolTipText("Sets path to Didapi default folder");
		button.setBounds(590, 105, 130, 23);
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// setText fires the path listener, which records the default folder as pending and
				// marks the page dirty. updateConfigPath then saves it at once, and the next two
				// lines undo the dirty state the listener set.
				m_pathEthConfig.setText(BasePage.getConfigFilesDefault());
				updateConfigPath();
				m_isDirty = false;
				Footer.disableApplyButton();
			}
		});
		destPane.add(button);
	}

	private static void createActivateIpAddressButton(JLayeredPane destPane) {
		m_activateBtn = new JButton("Activate IP");
		m_activateBtn.setToolTipText("Activates this device's IP address");
		m_activateBtn.setBounds(590, 24, 130, 23);

		final String path = ethConfigPath(true);

		// The button is enabled only when the file holds an IP for this computer that is disabled
		// (commented out).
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
					File configFile = new File(ethConfigPath(true));
					if(!configFile.exists())
						Utils.createEmptyFile(configFile, ethConfigPath(false));

					// Ask if IP should really be enabled
					Object[] options = {"Enable IP address", "Cancel"};
					int response = JOptionPane.showOptionDialog(null, "Note that enabling this IP address " +
							"disables all other PAN device's IP adresses (if any of them set).", "Enable " + m_device + " IP address",
							JOptionPane.YES_NO_CANCEL_OPTION,
							JOptionPane.WARNING_MESSAGE,
							null, //do not use a custom Icon
							options,  //the titles of buttons
							options[1]);

					if (response == JOptionPane.YES_OPTION) {
						m_activateIpPushed = true;
						// The other devices' IPs are disabled before this line is rewritten. The
						// fields are unlocked so updateIpAddress reads them, and the flag makes it
						// write the line without '#'.
						Utils.disableIp(m_device);
						enableFields(true);
						updateIpAddress();
					}
				}
				catch (IOException e){
					System.out.println("createActivateIpAddressButton listener throws: " + e.getMessage());
				}
			}
		});
		destPane.add(m_activateBtn);
	}
}
