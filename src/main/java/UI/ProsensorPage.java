/*
 * Builds a Swing panel with Summary, Image processing, Network settings and Log tabs that edits
 * values kept in static fields of ProsensorIni and in the Ethernet configuration file. Widget
 * listeners either write straight into ProsensorIni statics or record a pending value (new config
 * path, new brightness). They also set the shared m_isDirty flag and enable the footer's Apply
 * button. The public static update methods later read the widgets and pending values and commit
 * them, so they need a page to have been built first. Because the widgets are static fields, those
 * methods act on the most recently built page. One coupling method keeps auto levels and
 * logarithmic mapping mutually exclusive.
 */
package UI;

import ini.IniHandler;
import ini.ProsensorIni;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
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
 * <h1>Prosensor page</h1>
 * 
 */
public class ProsensorPage extends JPanel
{

  private static final long serialVersionUID = 3893159752014714976L;

  /**
   * Shared change flag for the whole page. Edit listeners set it; cleanDirty, a finished
   * activation in updateIpAddress and the default location button clear it; isDirty reports it.
   */
  private static boolean m_isDirty = false;

  /**
   * Instance wrapper built from the ini handler. It is read only for the S-curve list of the combo
   * box; every other value goes through static members of ProsensorIni.
   */
  private ProsensorIni m_iniValues = null;

  /**
   * Pending folder for the Ethernet configuration file; null means nothing is pending. It is
   * passed to every Utils.getEthConfigFilePath call, so file actions use an unsaved path at once.
   * updateConfigPath and cleanDirty reset it to null.
   */
  private static String m_newConfigPath = null;

  /**
   * Static so updateIpAddress and the IP field listener can enable or disable activation from
   * outside the builder method.
   */
  private static JButton m_activateBtn = null;

  /**
   * True only from the activation confirmation until updateIpAddress finishes or fails. It forces
   * a write even when the field text equals the stored IP and keeps the written line from being
   * prefixed with '#'.
   */
  private static boolean m_activateIpPushed = false;

  // Image processing tab
  private JCheckBox m_autoLevels = null;

  private JTextField m_txtScurve = null;

  /**
   * Selected index equals the S-curve number used in the "PROS_S" brightness keys.
   */
  private JComboBox m_scurveValue = null;

  private JTextField m_txtBrightness = null;

  /**
   * Static so defaultBrightness and the S-curve combo listener can set it; setting it runs its
   * change listener.
   */
  private static JSpinner m_spinnerBrightness = null;

  /**
   * Pending brightness for the selected S-curve. Zero means none pending; otherwise it is already
   * clamped to 10..90, so a real value is never zero.
   */
  private static int m_newBrightness = 0;

  /**
   * Shows the stored default brightness and is visible only while the shown brightness differs
   * from that default.
   */
  private static JTextField m_txtDefaultBrightness = null;

  private JCheckBox m_logMap = null;

  private JTextField m_txtWhite = null;

  /**
   * Text is parsed only when updateWhite runs; the listener only marks the page changed.
   */
  private static JFormattedTextField m_whiteValue = null;

  private JTextField m_txtBlack = null;

  private static JFormattedTextField m_blackValue = null;

  private JTextField m_txtMid = null;

  private static JFormattedTextField m_midValue = null;

  /**
   * Disabled while the stored IP is commented out in the configuration file, so the user has to
   * use Activate IP first.
   */
  static JFormattedTextField m_ipAddress = null;

  static JTextField m_txtIpAddress = null;

  JCheckBox m_chckbxDice = null;

  JCheckBox m_chckbxFmh = null;

  /**
   * S0 to S2 spinners; their listeners clamp values to 0..4095 and write them straight into
   * ProsensorIni.
   */
  static JSpinner m_spinnerS0 = null;

  static JSpinner m_spinnerS1 = null;

  static JSpinner m_spinnerS2 = null;

  /**
   * Folder (not file) of the Ethernet configuration file; the file name from ethConfigFile is
   * joined to it by Utils.
   */
  private static JFormattedTextField m_pathEthConfig = null;

  static PingButton m_ping = null;

  /**
   * Kept so the tab change listener can rebuild the summary panels; null until createSummaryTab
   * runs.
   */
  private static JPanel m_summaryTab = null;

  /**
   * File name joined to the chosen folder to form the full configuration file path.
   */
  static public final String ethConfigFile = "ProSensorEthernetConfig.txt";

  /**
   * Constructor for Prosensor page. Creates the tabbed pane with summary, image processing,
   * network settings and log tabs.
   * 
   * @param iniHandler
   *          - ini handler used by ProsensorIni and the log panel
   */
  public ProsensorPage(IniHandler iniHandler)
  {
    // Absolute layout: every child gets explicit bounds, and without them nothing is shown.
    setBounds(0, 120, 800, 540);
    setLayout(null);
    // Must exist before the tabs are built, because createScurveSelect reads the S-curve list from
    // it.
    m_iniValues = new ProsensorIni(iniHandler);
    final JTabbedPane prosensorTabbedPane = new JTabbedPane(JTabbedPane.TOP);
    prosensorTabbedPane.setFocusable(false);
    prosensorTabbedPane.setBounds(0, 0, 800, 540);
    // Rebuilds the system and library panels each time the first tab is selected again, so the
    // summary shows current information rather than what was true at construction.
    prosensorTabbedPane.addChangeListener(new ChangeListener()
    {
      @Override
      public void stateChanged(ChangeEvent e)
      {
        // Index 0 is the Summary tab only because createSummaryTab runs before the other tab
        // builders; changing that order changes which tab refreshes.
        if (prosensorTabbedPane.getSelectedIndex() == 0 && m_summaryTab != null)
        {
          Utils.createSystemPanel(m_summaryTab);
          Utils.createDidapiPanel(m_summaryTab);
        }
      }
    });
    setBackground(Resources.BACKGROUND_COLOR_HEADER);
    this.add(prosensorTabbedPane);
    // Tab order sets the indexes: Summary 0, Image processing 1, Network settings 2, Log 3.
    createSummaryTab(prosensorTabbedPane);
    createImageProcessingTab(prosensorTabbedPane);
    createNetworkSettingsTab(prosensorTabbedPane);
    JPanel logTab = new LogPanel(iniHandler);
    prosensorTabbedPane.addTab("Log", null, logTab, null);
    logTab.setLayout(null);
    logTab.setBackground(Color.WHITE);

  }

  /**
   * Reads the white value from the UI, range-checks it and stores it to the ini values.
   */
  public static void updateWhite()
  {
    String value = "";
    value = m_whiteValue.getText();
    // A decimal comma is accepted: "1,5" becomes "1.5" before parsing.
    if (value.contains(","))
    {
      value = value.replace(",", ".");
    }
    // Any failure, including empty text or "abc", falls into the catch and stores the default
    // instead of leaving the old value.
    try
    {
      double doubleValue = Double.parseDouble(value);
      // Passes the value through Utils.rangeCheck with the bounds 0.0 and 10.0.
      doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
      // Keeps two decimals: 3.14159 becomes 314.159, rounds to 314, and ends as 3.14.
      doubleValue = Math.round(doubleValue * 100.0) / 100.0;
      // The white field is stored in Ini_ClipLowPct.
      ProsensorIni.Ini_ClipLowPct = doubleValue;
    }
    catch (Exception e)
    {
      System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
      ProsensorIni.Ini_ClipLowPct = ProsensorIni.getDefault_Ini_ClipLowPct();
    }
    // Shows the normalized value so the field matches what is stored. Setting the text runs the
    // field's document listener, which sets m_isDirty and enables Apply again.
    m_whiteValue.setText(String.valueOf(ProsensorIni.Ini_ClipLowPct));
  }

  /**
   * Reads the black value from the UI, range-checks it and stores it to the ini values.
   */
  public static void updateBlack()
  {
    String value = "";
    value = m_blackValue.getText();
    if (value.contains(","))
    {
      value = value.replace(",", ".");
    }
    try
    {
      double doubleValue = Double.parseDouble(value);
      // Same parsing as updateWhite with bounds 0.0..10.0, but the black field is stored in
      // Ini_ClipHighPct.
      doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
      doubleValue = Math.round(doubleValue * 100.0) / 100.0;
      ProsensorIni.Ini_ClipHighPct = doubleValue;
    }
    catch (Exception e)
    {
      System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
      ProsensorIni.Ini_ClipHighPct = ProsensorIni.getDefault_Ini_ClipHighPct();
    }
    // Writing the normalized text back runs the black field's document listener, marking the page
    // changed again.
    m_blackValue.setText(String.valueOf(ProsensorIni.Ini_ClipHighPct));
  }

  /**
   * Reads the gamma value from the UI, range-checks it and stores it to the ini values.
   */
  public static void updateGamma()
  {
    String value = "";
    value = m_midValue.getText();
    if (value.contains(","))
    {
      value = value.replace(",", ".");
    }
    try
    {
      double doubleValue = Double.parseDouble(value);
      // Gamma uses bounds 0.1..2.0; an input of "1,234" becomes 1.234 and is stored as 1.23.
      doubleValue = Utils.rangeCheck(0.1, 2.0, doubleValue);
      doubleValue = Math.round(doubleValue * 100.0) / 100.0;
      ProsensorIni.Ini_Gamma = doubleValue;
    }
    catch (Exception e)
    {
      System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
      ProsensorIni.Ini_Gamma = ProsensorIni.getDefault_Ini_Gamma();
    }
    // The written-back text also runs the gamma field's document listener.
    m_midValue.setText(String.valueOf(ProsensorIni.Ini_Gamma));
  }

  /**
   * Sets the S0 threshold spinner from the ini value.
   */
  public static void updateThresholdS0()
  {
    // If the value differs from the spinner's, the S0 listener runs, clamps it to 0..4095, writes
    // it back to the ini and marks the page changed.
    m_spinnerS0.setValue(ProsensorIni.Ini_AutoExpThresholdS0);
  }

  /**
   * Sets the S1 threshold spinner from the ini value.
   */
  public static void updateThresholdS1()
  {
    m_spinnerS1.setValue(ProsensorIni.Ini_AutoExpThresholdS1);
  }

  /**
   * Sets the S2 threshold spinner from the ini value.
   */
  public static void updateThresholdS2()
  {
    m_spinnerS2.setValue(ProsensorIni.Ini_AutoExpThresholdS2);
  }

  /**
   * Saves the changed Ethernet configuration file path, if any.
   */
  public static void updateConfigPath()
  {
    // Saves only when a path was typed, browsed or set by the fallback. Clearing it afterwards
    // stops a second apply from saving it again.
    if (m_newConfigPath != null)
    {
      BasePage.saveConfigFilesPath(m_newConfigPath);
      m_newConfigPath = null;
    }
  }

  /**
   * Writes IP address changes to the Ethernet configuration file.
   */
  public static void updateIpAddress()
  {
    // The flag true gives the full file path and false its folder; the fallback branch below
    // rebuilds the file path by joining ethConfigFile to the folder.
    String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR,
        true);
    String folderPath = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR,
        false);
    File configFile = null;
    // With no path from Utils nothing is read or written and the UI is left as it is.
    if (path != null)
    {
      configFile = new File(path);
      // An invalid path falls back to the default folder. That folder is saved and shown in the
      // path field, which runs the path listener and records it as a pending path again.
      if (!Utils.isPathValid(configFile))
      {
        System.out.println("ERROR: path is NOT valid");
        folderPath = BasePage.getConfigFilesDefault();
        BasePage.saveConfigFilesPath(folderPath);
        m_pathEthConfig.setText(folderPath);
        path = Utils.addFilenameToEndOfPath(folderPath, ethConfigFile);
        configFile = new File(path);
      }
      try
      {
        // A missing file is created empty so the IP and password reads below have a file to read.
        if (!configFile.exists())
        {
          // create file
          Utils.createEmptyFile(configFile, folderPath);
        }
        String oldIp = Utils.readIpFromPath(path);
        String passWd = Utils.readPasswordFromPath(path, false);
        String ipFromUi = m_ipAddress.getText();
        // Nothing is written when the field still holds the stored IP, unless this call comes from
        // the activation button.
        if (oldIp.equals(ipFromUi) && !m_activateIpPushed)
        { // nothing changed
          return;
        }
        else
        {
          System.out.println("Changes done, IP will be updated for ProSensor");
          String newLine = "";
          // Clearing the field while an active IP exists comments the line out instead of deleting
          // it: the line becomes '#' + computer name + '=' + old IP. The field shows the old IP
          // again, locked, with Activate enabled and ping off.
          if (ipFromUi.isEmpty() && !oldIp.startsWith("#"))
          {
            // disable ip
            newLine = "#" + Utils.getComputerName() + "=" + oldIp;
            m_ipAddress.setText(oldIp);
            m_ipAddress.setEnabled(false);
            m_activateBtn.setEnabled(true);
            m_ping.enablePingButton(false);
          } else
          {
            // new ip stays commented out until activated
            if (oldIp.isEmpty() && !m_activateIpPushed)
            {
              newLine += "#";
            }
            newLine += Utils.getComputerName() + "=";
            // A changed IP is written and the ping button is pointed at it; an unchanged one (the
            // activation case) rewrites the old value.
            if (!ipFromUi.equals(oldIp))
            {
              // Edit IP - address
              newLine += ipFromUi;
              m_ipAddress.setText(ipFromUi);
              m_ping.setNewIp(ipFromUi);
            }
            else
            {
              newLine += oldIp;
              m_ipAddress.setText(oldIp);
            }
            // Entering a first IP locks the field and offers activation; every other path in this
            // branch disables the Activate button.
            if (oldIp.isEmpty() && !ipFromUi.isEmpty() && !m_activateIpPushed)
            {
              m_activateBtn.setEnabled(true);
              m_ipAddress.setEnabled(false);
            } else
            {
              m_activateBtn.setEnabled(false);
            }
          }
          // A stored password is kept after a slash, so the line reads name=ip/password.
          if (!passWd.isEmpty())
          {
            newLine += ("/" + passWd);
          }
          Utils.writeLineToFile(configFile, newLine);
          // Activation commits straight away, so the page is marked clean, Apply is disabled and
          // the flag is reset for the next call.
          if (m_activateIpPushed)
          {
            m_isDirty = false;
            Footer.disableApplyButton();
            m_activateIpPushed = false;
          }
        }

      }
      catch (Exception e)
      {
        e.printStackTrace();
        // The flag is reset so a later apply is not treated as an activation; the failure is
        // reported in the footer with the path.
        m_activateIpPushed = false;
        Footer.statusMsg("Saving the IP address failed: " + path, "" + e.getMessage());
      }
    }
  }

  /**
   * Stores a changed brightness for the selected S-curve. The previous brightness is saved as
   * default value if no default exists yet.
   */
  public static void updateBrightness()
  {
    // Zero means no brightness change is pending, so nothing is written.
    if (m_newBrightness > 0)
    {
      String scurve = "PROS_S" + ProsensorIni.Ini_SelectedSCurve;
      // On the first change of a curve, its current brightness is saved as the default. Example:
      // S-curve 2 at 50 set to 60 stores default 50 under "PROS_S2" (if none existed), then
      // brightness 60.
      if (!ProsensorIni.defaultBrightnessExists(scurve))
      {
        ProsensorIni.setDefaultBrightness(scurve, ProsensorIni.getBrightness(scurve));
      }
      ProsensorIni.setBrightness(scurve, m_newBrightness);
      // Cleared after writing so a repeated apply does not write again.
      m_newBrightness = 0;
    }
  }

  /**
   * Returns true if fields changed in this page.
   * 
   * @return - m_isDirty
   */
  public static boolean isDirty()
  {
    return m_isDirty;
  }

  /**
   * Clears the changed state of this page.
   */
  public static void cleanDirty()
  {
    // Drops the pending path and brightness without saving them; values already written into
    // ProsensorIni by listeners are not reverted.
    m_isDirty = false;
    m_newConfigPath = null;
    m_newBrightness = 0;
  }

  public static String getEthConfigFilename()
  {
    return ethConfigFile;
  }

  private void createSummaryTab(JTabbedPane tabbedPane)
  {
    m_summaryTab = new JPanel();
    m_summaryTab.setBorder(null);
    m_summaryTab.setLayout(null);
    m_summaryTab.setBackground(Color.WHITE);
    tabbedPane.addTab("Summary", null, m_summaryTab, null);
    // Built once here; the tab change listener in the constructor rebuilds these two panels
    // whenever this tab is selected again.
    Utils.createSystemPanel(m_summaryTab);
    Utils.createDidapiPanel(m_summaryTab);
    Utils.openIniButton(m_summaryTab);
    Utils.openImagesButton(m_summaryTab);
    Utils.deleteCalibrationButton(m_summaryTab);
  }

  /**
   * A method that creates image processing tab.
   */
  private void createImageProcessingTab(JTabbedPane tabbedPane)
  {
    JPanel imagepTab = new JPanel();
    tabbedPane.addTab("Image processing", null, imagepTab, null);
    imagepTab.setLayout(null);
    imagepTab.setBackground(Color.WHITE);
    // The filtering panel creates every auto level, logarithmic and S-curve widget that the
    // coupling logic and the defaults button use.
    createFilteringPanel(imagepTab);
    createThresholdsPanel(imagepTab);
  }

  private void createNetworkSettingsTab(final JTabbedPane tabbedPane)
  {
    JPanel networkTab = new JPanel();
    networkTab.setLayout(null);
    networkTab.setBackground(Color.WHITE);
    tabbedPane.addTab("Network settings", null, networkTab, null);
    // The Ethernet panel comes first because it creates m_ipAddress, m_ping and m_activateBtn.
    createEthSettingsPanel(networkTab);
    createPlanetPanel(networkTab);
    createSysInfoPanel(networkTab);
  }

  private static void createSysInfoPanel(JPanel networkTab)
  {
    final JTextField txtCmpName;
    JLayeredPane sysInfoPane = new JLayeredPane();
    sysInfoPane.setBounds(10, 230, 760, 170);
    sysInfoPane.setBorder(new TitledBorder(null, "System information", TitledBorder.LEADING,
        TitledBorder.TOP, null, null));
    networkTab.add(sysInfoPane);
    // The configuration path row and its buttons take the top of this pane; the name rows sit
    // below it.
    configFilePath(sysInfoPane);
    txtCmpName = new JTextField();
    txtCmpName.setFocusable(false);
    txtCmpName.setText("Computer name: " + Utils.getComputerName());
    txtCmpName.setBackground(Color.WHITE);
    txtCmpName.setColumns(10);
    txtCmpName.setEditable(false);
    txtCmpName.setBorder(null);
    txtCmpName.setBounds(70, 77, 500, 20);
    sysInfoPane.add(txtCmpName);
    // if a client name is available -> add client name to the panel
    String clientName = BasePage.getClientName();
    // The client name row is added only when BasePage reports a client name.
    if (null != clientName)
    {
      JTextField txtClientName = new JTextField();
      txtClientName.setFocusable(false);
      txtClientName.setText("Client name: " + clientName);
      txtClientName.setBackground(Color.WHITE);
      txtClientName.setColumns(10);
      txtClientName.setEditable(false);
      txtClientName.setBorder(null);
      txtClientName.setBounds(70, 102, 500, 20);
      sysInfoPane.add(txtClientName);
    }
  }

  private static void configFilePath(JLayeredPane sysInfoPane)
  {
    JTextField txtPathEthConfig;

    // Text: Path to Ethernet configuration file:
    txtPathEthConfig = new JTextField();
    txtPathEthConfig.setFocusable(false);
    txtPathEthConfig.setEditable(false);
    txtPathEthConfig.setBackground(Color.WHITE);
    txtPathEthConfig.setBorder(null);
    txtPathEthConfig.setText("Path to Ethernet configuration file:");
    txtPathEthConfig.setBounds(50, 25, 250, 22);
    sysInfoPane.add(txtPathEthConfig);
    txtPathEthConfig.setColumns(10);

    // Setting current path to JFormattedTextField
    m_pathEthConfig = new JFormattedTextField();
    // Text is set before the listener is attached, so showing the saved path does not mark the
    // page changed.
    m_pathEthConfig.setText(BasePage.getConfigFiles());
    m_pathEthConfig.setBounds(70, 50, 515, 22);
    m_pathEthConfig.setColumns(10);
    sysInfoPane.add(m_pathEthConfig);
    // Every edit, including one made by code through setText, records the field text as the
    // pending path and marks the page changed.
    m_pathEthConfig.getDocument().addDocumentListener(new DocumentListener()
    {
      @Override
      public void changedUpdate(DocumentEvent e)
      {
        Footer.enableApplyButton();
        m_isDirty = true;
        m_newConfigPath = m_pathEthConfig.getText();
      }

      @Override
      public void removeUpdate(DocumentEvent e)
      {
        Footer.enableApplyButton();
        m_isDirty = true;
        m_newConfigPath = m_pathEthConfig.getText();
      }

      @Override
      public void insertUpdate(DocumentEvent e)
      {
        Footer.enableApplyButton();
        m_isDirty = true;
        m_newConfigPath = m_pathEthConfig.getText();
      }
    });
    createOpenEthConfigFileButton(sysInfoPane);
    createBrowseEthConfigBtn(sysInfoPane);
    createSetDefaultPathButton(sysInfoPane);
  }

  private static void createOpenEthConfigFileButton(JLayeredPane destPane)
  {
    // create open ethernet configuration button
    JButton button = new JButton("Open");
    button.setToolTipText("Open Ethernet configuration file to default editor");
    button.setBounds(590, 49, 130, 23);
    button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        // Uses the pending path, so an unsaved folder is opened there and the file is created
        // there if it is missing.
        File ethConfigFile = new File(Utils.getEthConfigFilePath(m_newConfigPath,
            BasePage.page.PROSENSOR, true));
        // A missing file is created empty. The footer reports the outcome either way: a done
        // message on success, or the path and exception text on failure.
        if (!ethConfigFile.exists())
        {
          String msg1 = "";
          String msg2 = "";
          try
          {
            Utils.createEmptyFile(ethConfigFile,
                Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR, false));
            msg2 = "Utils.createEmpty... done";
          }
          catch (IOException e)
          {
            System.out
                .println("createEmptyEthConfigFile(" + ethConfigFile + ") throws: " + e.getMessage());
            msg1 = ethConfigFile + " throws:";
            msg2 = e.getMessage();
          }
          Footer.statusMsg(msg1, msg2);
        }
        // An editor failure is only printed to the console and does not show in the footer.
        try
        {
          Utils.editFile(ethConfigFile);
        }
        catch (Exception e)
        {
          System.out.println("ERROR: Utils.editFile throws: " + e.getMessage());
        }
      }
    });
    destPane.add(button);
  }

  private static void createBrowseEthConfigBtn(JLayeredPane sysInfoPane)
  {
    // create browse ethernet configuration button and browse window
    JButton btnBrowseEthConfig = new JButton("Browse...");
    btnBrowseEthConfig.setBounds(590, 76, 130, 23);
    btnBrowseEthConfig.setToolTipText("Browse alternative location for Ethernet configuration file");
    final JFileChooser fc = new JFileChooser();
    // Only folders can be picked; the file name is joined to the folder later.
    fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    fc.setDialogTitle("Browse ethrnet config file path");
    // The dialog starts at the first file system root.
    fc.setCurrentDirectory(File.listRoots()[0]);
    fc.setApproveButtonText("Select path");
    btnBrowseEthConfig.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Only an approved choice changes anything. setText already runs the path listener, and
        // the explicit assignments set the same values.
        int returnVal = fc.showOpenDialog(m_pathEthConfig);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
          Footer.enableApplyButton();
          m_isDirty = true;
          String newPath = fc.getSelectedFile().toString();
          m_pathEthConfig.setText(newPath);
          m_newConfigPath = newPath;
        }
      }
    });
    sysInfoPane.add(btnBrowseEthConfig);
  }

  private static void createPlanetPanel(JPanel networkTab)
  {
    final JFormattedTextField comPort;
    final JCheckBox chckbxPlanet;
    JLayeredPane planetPane = new JLayeredPane();
    planetPane.setBounds(10, 120, 760, 100);
    planetPane.setBorder(new TitledBorder(null, "Planet connection settings", TitledBorder.LEADING,
        TitledBorder.TOP, null, null));
    networkTab.add(planetPane);
    comPort = new JFormattedTextField();
    // The port text comes from the ini and is set before the listener, so building the panel does
    // not mark it changed.
    comPort.setText(ProsensorIni.Ini_PlanetPort);
    // Windows uses a short field for names such as COM1; other systems get a wider one for full
    // device paths, as the help text describes.
    if (Utils.checkOs().equals("WIN"))
    {
      comPort.setBounds(70, 50, 100, 22);
    } else
    {
      comPort.setBounds(70, 50, 300, 22);
    }
    comPort.setColumns(10);
    planetPane.add(comPort);
    chckbxPlanet = new JCheckBox("Planmeca Planet cable connected");
    chckbxPlanet.setBackground(Color.WHITE);
    chckbxPlanet.setBounds(46, 25, 300, 23);
    // The port field is editable only while the connection checkbox is selected.
    if (ProsensorIni.Ini_PlanetConnected)
    {
      chckbxPlanet.setSelected(true);
      comPort.setEnabled(true);
    } else
    {
      chckbxPlanet.setSelected(false);
      comPort.setEnabled(false);
    }
    planetPane.add(chckbxPlanet);
    chckbxPlanet.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent event)
      {
        // The checkbox writes its state into the ini at once and enables or disables the port
        // field to match.
        if (chckbxPlanet.isSelected())
        {
          ProsensorIni.Ini_PlanetConnected = true;
          comPort.setEnabled(true);
        } else
        {
          ProsensorIni.Ini_PlanetConnected = false;
          comPort.setEnabled(false);
        }
        m_isDirty = true;
        Footer.enableApplyButton();
      }
    });
    // Each edit writes the port into the ini immediately rather than on apply.
    comPort.getDocument().addDocumentListener(new DocumentListener()
    {
      @Override
      public void changedUpdate(DocumentEvent e)
      {
        m_isDirty = true;
        Footer.enableApplyButton();
        ProsensorIni.Ini_PlanetPort = comPort.getText();
      }

      @Override
      public void removeUpdate(DocumentEvent e)
      {
        m_isDirty = true;
        Footer.enableApplyButton();
        // Clearing the port completely marks the connection as not connected in the ini.
        if (comPort.getText().isEmpty())
        {
          ProsensorIni.Ini_PlanetConnected = false;
        }
        ProsensorIni.Ini_PlanetPort = comPort.getText();
      }

      @Override
      public void insertUpdate(DocumentEvent e)
      {
        m_isDirty = true;
        Footer.enableApplyButton();
        // Typing re-syncs the connected flag with the checkbox, undoing the flag set when the
        // field was cleared.
        ProsensorIni.Ini_PlanetConnected = chckbxPlanet.isSelected();
        ProsensorIni.Ini_PlanetPort = comPort.getText();
      }
    });
    JButton helpButton = new JButton("Help");
    helpButton.setBounds(590, 50, 130, 23);
    helpButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        planetHelpPromt();
      }
    });
    planetPane.add(helpButton);
  }

  private static void createSetDefaultPathButton(JLayeredPane destPane)
  {
    // create default location button
    JButton button = new JButton("Default location");
    button.setToolTipText("Sets path to Didapi default folder");
    button.setBounds(590, 103, 130, 23);
    button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        // setText runs the path listener, which records the default as pending. updateConfigPath
        // then saves it at once, so this button commits without Apply.
        m_pathEthConfig.setText(BasePage.getConfigFilesDefault());
        updateConfigPath();
        // m_isDirty is shared, so this also clears the flag for any other unsaved edits on the
        // page.
        m_isDirty = false;
        Footer.disableApplyButton();
      }
    });
    destPane.add(button);
  }

  private static void createActivateIpAddressButton(JLayeredPane destPane)
  {
    // create activate ip address button
    m_activateBtn = new JButton("Activate IP");
    m_activateBtn.setToolTipText("Activates this device's IP address");
    m_activateBtn.setBounds(590, 24, 130, 23);
    // Read once while building, only to choose the initial enabled state.
    final String path = Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR,
        true);
    // No stored IP means nothing to activate; otherwise the button is enabled only while
    // Utils.isIpEnabled reports the stored IP as not enabled.
    if (Utils.readIpFromPath(path).isEmpty())
    {
      m_activateBtn.setEnabled(false);
    } else
    {
      m_activateBtn.setEnabled(!Utils.isIpEnabled(path));
    }
    m_activateBtn.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        try
        {
          // The path is recomputed at click time, so a pending folder is used; a missing file is
          // created empty first.
          File configFile = new File(Utils.getEthConfigFilePath(m_newConfigPath,
              BasePage.page.PROSENSOR, true));
          if (!configFile.exists())
          {
            // create file
            Utils.createEmptyFile(configFile,
                Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR,
                    false));
          }
          Object[] options =
          { "Enable IP address", "Cancel" };
          final String device = "ProSensor";
          // With custom options the dialog returns the chosen option's index. Index 0, "Enable IP
          // address", equals YES_OPTION; Cancel returns 1 and closing the dialog returns -1.
          int response = JOptionPane.showOptionDialog(null,
              "Note that enabling this IP address disables all other INTRA device's IP adresses (if any of them set).",
              "Enable " + device + " IP address", JOptionPane.YES_NO_CANCEL_OPTION,
              JOptionPane.WARNING_MESSAGE, null, options, options[1]);
          if (response == JOptionPane.YES_OPTION)
          {
            // Set before updateIpAddress so that it writes an uncommented line even when the field
            // text equals the stored IP.
            m_activateIpPushed = true;
            // Called with the device name string before this device's line is rewritten.
            Utils.disableIp(device);
            m_ipAddress.setEnabled(true);
            updateIpAddress();
          }
        }
        catch (IOException e)
        {
          System.out.println("createActivateIpAddressButton listener throws: " + e.getMessage());
        }
      }
    });
    destPane.add(m_activateBtn);
  }

  /**
   * Method for creating Filtering panel on the image processing tab.
   * 
   * @param imagepTab
   */
  private void createFilteringPanel(final JPanel imagepTab)
  {

    final JLayeredPane filteringPane = new JLayeredPane();
    filteringPane.setBounds(10, 10, 760, 215);
    filteringPane.setBorder(new TitledBorder(null, "Image processing", TitledBorder.LEADING,
        TitledBorder.TOP, null, null));
    filteringPane.setBackground(Color.WHITE);
    imagepTab.add(filteringPane);
    // Creation order sets the layout. The auto levels call also builds the level fields, the
    // logarithmic checkbox, the S-curve select and the brightness spinner.
    createDiceCheckbox(filteringPane);
    createAutolvAndLogmapCheckboxes(filteringPane);
    createFmhCheckbox(filteringPane);
    filteringDefaultsBtn(filteringPane);

  }

  private void filteringDefaultsBtn(final JLayeredPane destPane)
  {
    // create set filtering defaults button
    JButton btnSetDefaults = new JButton("Set defaults");
    btnSetDefaults.setToolTipText("Restores default values");
    btnSetDefaults.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // The ini defaults are restored first, then pushed into the widgets. Those setters run the
        // widgets' own listeners, which set m_isDirty and enable Apply; the final call disables
        // Apply but does not clear m_isDirty.
        ProsensorIni.restoreFilteringDefaults();
        updateDice();
        updateAutoLevelsEnabled();
        defaultBlack();
        defaultWhite();
        defaultGamma();
        updateUseLogarithm();
        updateFmh();
        // Selecting the curve runs the combo listener, which loads that curve's brightness into
        // the spinner.
        updateSelectedSCurve();
        // Runs last so the spinner shows the restored curve's stored brightness and the default
        // label is hidden.
        defaultBrightness();
        Footer.disableApplyButton();
      }
    });
    btnSetDefaults.setBounds(625, 182, 110, 23);
    destPane.add(btnSetDefaults);
  }

  private void createAutolvAndLogmapCheckboxes(JLayeredPane filteringPane)
  {
    createAutoLevelsCheckbox(filteringPane);
    createLogMappingCheckbox(filteringPane);
    // The initial checkbox states come from this call, not from the creators. If it selects a box,
    // that box's listener runs and calls the coupling again.
    updateAutolvLogmapCoupling();
  }

  private void createScurveSelect(JLayeredPane filteringPane)
  {
    // SCurve select
    m_txtScurve = new JTextField();
    m_txtScurve.setFocusable(false);
    m_txtScurve.setBackground(Color.WHITE);
    m_txtScurve.setEditable(false);
    m_txtScurve.setBorder(null);
    m_txtScurve.setText("SCurve:");
    m_txtScurve.setBounds(90, 125, 62, 20);
    m_txtScurve.setColumns(10);
    filteringPane.add(m_txtScurve);
    final JComboBox comboBoxScurve = new JComboBox();
    // The entries come from m_iniValues; an entry's index is taken as its S-curve number.
    comboBoxScurve.setModel(new DefaultComboBoxModel(m_iniValues.getProSensorScurves()));
    // Selects the stored curve only when it is inside the count. Example: with 3 curves, a stored
    // index of 3 is skipped and the combo keeps its own default selection.
    if (ProsensorIni.Ini_NoSCurves > ProsensorIni.Ini_SelectedSCurve)
    {
      comboBoxScurve.setSelectedIndex(ProsensorIni.Ini_SelectedSCurve);
    }
    if (Utils.checkOs().equals("WIN"))
    {
      comboBoxScurve.setBounds(160, 125, 150, 20);
    } else
    {
      comboBoxScurve.setBounds(165, 125, 150, 20);
    }
    comboBoxScurve.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent event)
      {
        int selected = comboBoxScurve.getSelectedIndex();
        // only selections within the S-curves of the ini are taken
        if (selected < ProsensorIni.Ini_NoSCurves)
        {
          ProsensorIni.Ini_SelectedSCurve = selected;
          m_isDirty = true;
          Footer.enableApplyButton();
          // The brightness key is built from the index, so index 2 gives "PROS_S2".
          String scurve = "PROS_S" + selected;
          int thisCurveBrightness = ProsensorIni.getBrightness(scurve);
          // Setting the spinner runs its listener. Because the value equals the stored brightness,
          // the listener clears m_newBrightness instead of recording a change.
          m_spinnerBrightness.setValue(thisCurveBrightness);
          int defaultBrightness = ProsensorIni.getDefaultBrightness(scurve);
          // The default hint is shown only when the curve's stored brightness differs from its
          // default.
          if (thisCurveBrightness != defaultBrightness)
          {
            m_txtDefaultBrightness.setText("(Default value: " + defaultBrightness + ")");
            m_txtDefaultBrightness.setVisible(true);
          }
          else
          {
            m_txtDefaultBrightness.setVisible(false);
          }
        }
      }
    });

    filteringPane.add(comboBoxScurve);
    m_scurveValue = comboBoxScurve;

  }

  private void createScurveBrightnessSetting(JLayeredPane filteringPane)
  {
    // Text: Brightness control:
    m_txtBrightness = new JTextField();
    m_txtBrightness.setFocusable(false);
    m_txtBrightness.setBackground(Color.WHITE);
    m_txtBrightness.setEditable(false);
    m_txtBrightness.setBorder(null);
    m_txtBrightness.setText("Brightness control:");
    m_txtBrightness.setBounds(90, 150, 120, 20);
    filteringPane.add(m_txtBrightness);

    String scurve = "PROS_S" + ProsensorIni.Ini_SelectedSCurve;
    // Captured once as the spinner's starting value; the listener reads the current curve each
    // time instead.
    final int brightness = ProsensorIni.getBrightness(scurve);

    ChangeListener listener = new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
        m_isDirty = true;
        Footer.enableApplyButton();
        JSpinner s = (JSpinner) (e.getSource());
        // The default spinner model holds Integer values, so the cast unboxes directly.
        int givenBrightness = (int) s.getValue();
        String scurve = "PROS_S" + ProsensorIni.Ini_SelectedSCurve;
        int currentBrightness = ProsensorIni.getBrightness(scurve);
        int defaultBrightness = ProsensorIni.getDefaultBrightness(scurve);
        // The hint compares the entered value with the curve's default, so it appears as soon as
        // the user moves away from the default.
        if (givenBrightness != defaultBrightness)
        {
          m_txtDefaultBrightness.setText("(Default value: " + defaultBrightness + ")");
          m_txtDefaultBrightness.setVisible(true);
        }
        else
        {
          m_txtDefaultBrightness.setVisible(false);
        }
        // A value differing from the stored one is clamped and kept pending. Example: stored 50,
        // typed 120 gives pending 90, and the spinner shows 90. That re-runs this listener with
        // 90, which stays pending, and setting 90 again causes no further event.
        if (givenBrightness != currentBrightness)
        {
          m_newBrightness = brightnessRangeCheck(givenBrightness);
          m_spinnerBrightness.setValue(m_newBrightness);
        }
        else
        {
          // Returning to the stored value clears the pending change, so updateBrightness writes
          // nothing.
          m_newBrightness = 0;
        }

      }
    };
    m_spinnerBrightness = new JSpinner();
    m_spinnerBrightness.setBounds(249, 150, 61, 20);
    // The value is set before the listener is added, so building the spinner does not mark the
    // page changed.
    m_spinnerBrightness.setValue(brightness);
    m_spinnerBrightness.addChangeListener(listener);
    JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor) m_spinnerBrightness.getEditor();
    JTextField textField = editor.getTextField();
    // Marks the page changed while the user types in the spinner's editor, before the value is
    // committed and the change listener runs.
    textField.getDocument().addDocumentListener(new DocumentListener()
    {
      @Override
      public void changedUpdate(DocumentEvent e)
      {
      }

      @Override
      public void removeUpdate(DocumentEvent e)
      {
      }

      @Override
      public void insertUpdate(DocumentEvent e)
      {
        m_isDirty = true;
        Footer.enableApplyButton();
      }
    });
    filteringPane.add(m_spinnerBrightness);

    int defaultBrightness = ProsensorIni.getDefaultBrightness(scurve);
    int currentBrightness = ProsensorIni.getBrightness(scurve);
    m_txtDefaultBrightness = new JTextField();
    m_txtDefaultBrightness.setFocusable(false);
    m_txtDefaultBrightness.setBackground(Color.WHITE);
    m_txtDefaultBrightness.setEditable(false);
    m_txtDefaultBrightness.setBorder(null);
    m_txtDefaultBrightness.setText("(Default value: " + defaultBrightness + ")");
    m_txtDefaultBrightness.setBounds(330, 150, 120, 20);
    filteringPane.add(m_txtDefaultBrightness);
    // The hint starts visible only when the selected curve's stored brightness differs from its
    // default.
    if (currentBrightness != defaultBrightness)
    {
      m_txtDefaultBrightness.setVisible(true);
    }
    else
    {
      m_txtDefaultBrightness.setVisible(false);
    }
  }

  private int brightnessRangeCheck(int brightness)
  {
    // Clamps to 10..90: 5 becomes 10, 95 becomes 90, and 42 is returned unchanged.
    if (brightness < 10)
    {
      brightness = 10;
    }
    else if (brightness > 90)
    {
      brightness = 90;
    }
    return brightness;
  }

  private void createFmhCheckbox(JLayeredPane filteringPane)
  {
    // FMH checkbox
    JCheckBox chckbxFmh = new JCheckBox("FMH");
    chckbxFmh.setBackground(Color.WHITE);
    chckbxFmh.setBounds(50, 175, 97, 23);
    // The selection is set before the listener is attached, so building the checkbox does not mark
    // the page changed.
    if (ProsensorIni.Ini_Fmh)
    {
      chckbxFmh.setSelected(true);
    } else
    {
      chckbxFmh.setSelected(false);
    }
    filteringPane.add(chckbxFmh);
    chckbxFmh.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent event)
      {
        // The checkbox writes its state into Ini_Fmh immediately.
        if (chckbxFmh.isSelected())
        {
          ProsensorIni.Ini_Fmh = true;
        } else
        {
          ProsensorIni.Ini_Fmh = false;
        }
        m_isDirty = true;
        Footer.enableApplyButton();
      }
    });
    m_chckbxFmh = chckbxFmh;

  }

  private void createAutoLevelsCheckbox(JLayeredPane filteringPane)
  {
    final JCheckBox chckbxAutoLevelsEnabled = new JCheckBox("Auto Levels Enabled");
    chckbxAutoLevelsEnabled.setBackground(Color.WHITE);
    chckbxAutoLevelsEnabled.setBounds(50, 50, 250, 23);
    filteringPane.add(chckbxAutoLevelsEnabled);
    m_autoLevels = chckbxAutoLevelsEnabled;
    // The level fields are created here, before the listener, so the coupling can always reach
    // them once the user clicks.
    autoLvWhite(filteringPane);
    autoLvBlack(filteringPane);
    autoLvMid(filteringPane);
    chckbxAutoLevelsEnabled.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent event)
      {
        // Selecting auto levels turns logarithmic mapping off in the ini, and the coupling then
        // unchecks that box. Unselecting changes only the auto levels flag.
        if (chckbxAutoLevelsEnabled.isSelected())
        {
          ProsensorIni.Ini_AutoLevelsEnabled = true;
          ProsensorIni.Ini_UseLogarithm = false;
        } else
        {
          ProsensorIni.Ini_AutoLevelsEnabled = false;
        }
        m_isDirty = true;
        Footer.enableApplyButton();
        updateAutolvLogmapCoupling();
      }
    });
  }

  private void createLogMappingCheckbox(JLayeredPane filteringPane)
  {
    // Logarithmic mapping checkbox
    final JCheckBox chckbxLogMap = new JCheckBox("Logarithmic mapping");
    chckbxLogMap.setBackground(Color.WHITE);
    chckbxLogMap.setBounds(50, 100, 250, 23);
    chckbxLogMap.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent event)
      {
        // Selecting logarithmic mapping turns auto levels off in the ini, and the coupling then
        // unchecks that box.
        if (chckbxLogMap.isSelected())
        {
          ProsensorIni.Ini_UseLogarithm = true;
          ProsensorIni.Ini_AutoLevelsEnabled = false;
        } else
        {
          ProsensorIni.Ini_UseLogarithm = false;
        }
        m_isDirty = true;
        Footer.enableApplyButton();
        updateAutolvLogmapCoupling();
      }
    });
    filteringPane.add(chckbxLogMap);
    m_logMap = chckbxLogMap;
    // The readiness check in the coupling covers only the level and checkbox widgets. These
    // S-curve and brightness widgets must therefore exist before any coupling call, which is why
    // they are built here.
    createScurveSelect(filteringPane);
    createScurveBrightnessSetting(filteringPane);
  }

  private void createDiceCheckbox(JLayeredPane filteringPane)
  {
    // DICE-checkbox
    JCheckBox chckbxDice = new JCheckBox("DICE");
    // The DICE checkbox is backed by Ini_LogFilter; its selection is set before the listener.
    if (ProsensorIni.Ini_LogFilter)
    {
      chckbxDice.setSelected(true);
    } else
    {
      chckbxDice.setSelected(false);
    }
    chckbxDice.setBackground(Color.WHITE);
    chckbxDice.setBounds(50, 25, 62, 23);
    filteringPane.add(chckbxDice);
    chckbxDice.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent event)
      {
        if (chckbxDice.isSelected())
        {
          ProsensorIni.Ini_LogFilter = true;
        } else
        {
          ProsensorIni.Ini_LogFilter = false;
        }
        m_isDirty = true;
        Footer.enableApplyButton();
      }
    });
    m_chckbxDice = chckbxDice;

  }

  private void updateAutolvLogmapCoupling()
  {
    // auto levels and logarithmic mapping exclude each other
    if (isAutoLvAndLogFilteringInitialized())
    {
      // auto levels selected -> levels configurable, S-curve settings disabled
      if (ProsensorIni.Ini_AutoLevelsEnabled)
      {
        m_autoLevels.setSelected(true);
        m_autoLevels.setEnabled(true);
        m_whiteValue.setEnabled(true);
        m_txtWhite.setEnabled(true);
        m_blackValue.setEnabled(true);
        m_txtBlack.setEnabled(true);
        m_midValue.setEnabled(true);
        m_txtMid.setEnabled(true);
        ProsensorIni.Ini_UseLogarithm = false;
        // Unchecking the logarithmic box runs its item listener when the state changes, which
        // calls this coupling again, nested.
        m_logMap.setSelected(false);
        m_txtScurve.setEnabled(false);
        m_scurveValue.setEnabled(false);
        m_txtBrightness.setEnabled(false);
        m_spinnerBrightness.setEnabled(false);
        m_txtDefaultBrightness.setEnabled(false);
      } else
      {
        // Auto levels off only re-enables the S-curve controls; whether the level fields stay
        // enabled is decided by the second block.
        m_autoLevels.setSelected(false);
        m_txtScurve.setEnabled(true);
        m_scurveValue.setEnabled(true);
        m_txtBrightness.setEnabled(true);
        m_spinnerBrightness.setEnabled(true);
        m_txtDefaultBrightness.setEnabled(true);
      }
      // logarithmic mapping selected -> S-curve settings enabled, levels disabled
      if (ProsensorIni.Ini_UseLogarithm)
      {
        // Logarithmic on: S-curve controls enabled, auto levels forced off, level fields disabled.
        // If neither mode is on, both else branches run and every control ends up enabled.
        m_logMap.setSelected(true);
        m_logMap.setEnabled(true);
        m_txtScurve.setEnabled(true);
        m_scurveValue.setEnabled(true);
        m_txtBrightness.setEnabled(true);
        m_spinnerBrightness.setEnabled(true);
        m_txtDefaultBrightness.setEnabled(true);
        ProsensorIni.Ini_AutoLevelsEnabled = false;
        m_autoLevels.setSelected(false);
        m_whiteValue.setEnabled(false);
        m_txtWhite.setEnabled(false);
        m_blackValue.setEnabled(false);
        m_txtBlack.setEnabled(false);
        m_midValue.setEnabled(false);
        m_txtMid.setEnabled(false);
      } else
      {
        m_logMap.setSelected(false);
        m_whiteValue.setEnabled(true);
        m_txtWhite.setEnabled(true);
        m_blackValue.setEnabled(true);
        m_txtBlack.setEnabled(true);
        m_midValue.setEnabled(true);
        m_txtMid.setEnabled(true);
      }
    }
  }

  private boolean isAutoLvAndLogFilteringInitialized()
  {
    // True only when all eight widgets exist; this guards calls made before the filtering widgets
    // are built.
    return m_autoLevels != null && m_logMap != null && m_txtWhite != null && m_txtBlack != null
        && m_txtMid != null && m_whiteValue != null && m_blackValue != null && m_midValue != null;
  }

  private void autoLvWhite(JLayeredPane filteringPane)
  {
    // Text : "White(%):"
    m_txtWhite = new JTextField();
    m_txtWhite.setFocusable(false);
    m_txtWhite.setBackground(Color.WHITE);
    m_txtWhite.setEditable(false);
    m_txtWhite.setBorder(null);
    m_txtWhite.setText("White(%):");
    m_txtWhite.setBounds(229, 75, 62, 20);
    m_txtWhite.setColumns(10);
    filteringPane.add(m_txtWhite);

    // White - value in precent.
    m_whiteValue = new JFormattedTextField();
    // Starts from Ini_ClipLowPct; the text is set before the listener so building the field does
    // not mark the page changed.
    m_whiteValue.setText(String.valueOf(ProsensorIni.Ini_ClipLowPct));
    m_whiteValue.setBounds(295, 76, 41, 20);
    m_whiteValue.getDocument().addDocumentListener(new DocumentListener()
    {
      // Attribute changes are ignored; only text inserts and removals count as edits.
      @Override
      public void changedUpdate(DocumentEvent e)
      {}

      @Override
      public void removeUpdate(DocumentEvent e)
      {
        m_isDirty = true;
        Footer.enableApplyButton();
      }

      @Override
      public void insertUpdate(DocumentEvent e)
      {
        m_isDirty = true;
        Footer.enableApplyButton();
      }
    });
    filteringPane.add(m_whiteValue);
  }

  private void autoLvBlack(JLayeredPane filteringPane)
  {
    // Text : "Black(%):"
    m_txtBlack = new JTextField();
    m_txtBlack.setBorder(null);
    m_txtBlack.setText("Black(%):");
    m_txtBlack.setBounds(90, 75, 62, 20);
    m_txtBlack.setColumns(10);
    m_txtBlack.setFocusable(false);
    m_txtBlack.setEditable(false);
    m_txtBlack.setBackground(Color.WHITE);
    filteringPane.add(m_txtBlack);

    // Black - value in precent.
    m_blackValue = new JFormattedTextField();
    // The black field starts from Ini_ClipHighPct, which updateBlack writes back.
    m_blackValue.setText(String.valueOf(ProsensorIni.Ini_ClipHighPct));
    m_blackValue.setBounds(163, 76, 41, 20);
    m_blackValue.getDocument().addDocumentListener(new DocumentListener()
    {
      @Override
      public void changedUpdate(DocumentEvent e)
      {}

      @Override
      public void removeUpdate(DocumentEvent e)
      {
        m_isDirty = true;
        Footer.enableApplyButton();
      }

      @Override
      public void insertUpdate(DocumentEvent e)
      {
        m_isDirty = true;
        Footer.enableApplyButton();
      }
    });
    filteringPane.add(m_blackValue);
  }

  private void autoLvMid(JLayeredPane filteringPane)
  {
    // Text : "Midtones (gamma):"
    m_txtMid = new JTextField();
    m_txtMid.setBorder(null);
    m_txtMid.setText("Midtones (gamma):");
    m_txtMid.setBounds(405, 75, 124, 20);
    m_txtMid.setColumns(10);
    m_txtMid.setFocusable(false);
    m_txtMid.setEditable(false);
    m_txtMid.setBackground(Color.WHITE);
    filteringPane.add(m_txtMid);

    // Midtones (gamma) - value
    m_midValue = new JFormattedTextField();
    // The gamma field starts from Ini_Gamma, which updateGamma writes back.
    m_midValue.setText(String.valueOf(ProsensorIni.Ini_Gamma));
    m_midValue.setBounds(540, 76, 41, 20);
    m_midValue.getDocument().addDocumentListener(new DocumentListener()
    {
      @Override
      public void changedUpdate(DocumentEvent e)
      {}

      @Override
      public void removeUpdate(DocumentEvent e)
      {
        m_isDirty = true;
        Footer.enableApplyButton();
      }

      @Override
      public void insertUpdate(DocumentEvent e)
      {
        m_isDirty = true;
        Footer.enableApplyButton();
      }
    });
    filteringPane.add(m_midValue);
  }

  private void createThresholdsPanel(JPanel imagepTab)
  {
    JLayeredPane thresholdPane = new JLayeredPane();
    thresholdPane.setBorder(new TitledBorder(null, "Auto exposure threshold values",
        TitledBorder.LEADING, TitledBorder.TOP, null, null));
    thresholdPane.setBounds(10, 235, 760, 115);
    imagepTab.add(thresholdPane);

    createS0Spinner(thresholdPane);
    createS1Spinner(thresholdPane);
    createS2Spinner(thresholdPane);

    // Threshold defaults button
    JButton thresholdDefaultBtn = new JButton("Set defaults");
    thresholdDefaultBtn.setBounds(625, 82, 110, 23);
    thresholdDefaultBtn.setToolTipText("Restores sensor threshold default values");
    thresholdDefaultBtn.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent arg0)
      {
        // The ini defaults are restored, then pushed into the spinners. Each spinner listener runs
        // and sets m_isDirty before Apply is disabled here.
        ProsensorIni.restoreThresholdDefaults();
        updateThresholdS0();
        updateThresholdS1();
        updateThresholdS2();
        Footer.disableApplyButton();
      }

    });
    thresholdPane.add(thresholdDefaultBtn);
  }

  private void createS2Spinner(JLayeredPane thresholdPane)
  {
    // Text: Sensor size 2 (S2) threshold:
    JTextField txtThS2 = new JTextField();
    txtThS2.setBackground(Color.WHITE);
    txtThS2.setFocusable(false);
    txtThS2.setEditable(false);
    txtThS2.setBorder(null);
    txtThS2.setText("Sensor size 2 (S2) threshold:");
    txtThS2.setBounds(50, 75, 190, 20);
    thresholdPane.add(txtThS2);

    ChangeListener listenerS2 = new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
        m_isDirty = true;
        Footer.enableApplyButton();
        JSpinner s = (JSpinner) (e.getSource());
        int S2val = (int) s.getValue();
        // Clamps to 0..4095: 5000 becomes 4095 and -3 becomes 0. setValue re-runs this listener
        // once with the clamped value, which is in range and is stored.
        if (S2val < 0)
        {
          S2val = 0;
          s.setValue(S2val);
        }
        else if (S2val > 4095)
        {
          S2val = 4095;
          s.setValue(S2val);
        }
        ProsensorIni.Ini_AutoExpThresholdS2 = S2val;
      }
    };
    m_spinnerS2 = new JSpinner();
    m_spinnerS2.setBounds(244, 76, 61, 20);
    // The value is set before the listener is added, so building the spinner does not mark the
    // page changed.
    m_spinnerS2.setValue(ProsensorIni.Ini_AutoExpThresholdS2);
    m_spinnerS2.addChangeListener(listenerS2);
    thresholdPane.add(m_spinnerS2);
  }

  private void createS1Spinner(JLayeredPane thresholdPane)
  {
    // Text: Sensor size 1 (S1) threshold:
    JTextField txtThS1 = new JTextField();
    txtThS1.setFocusable(false);
    txtThS1.setEditable(false);
    txtThS1.setBackground(Color.WHITE);
    txtThS1.setBorder(null);
    txtThS1.setText("Sensor size 1 (S1) threshold:");
    txtThS1.setBounds(50, 51, 190, 20);
    thresholdPane.add(txtThS1);

    ChangeListener listenerS1 = new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
        m_isDirty = true;
        Footer.enableApplyButton();
        JSpinner s = (JSpinner) (e.getSource());
        int S1val = (int) s.getValue();
        // Same clamping to 0..4095 as the S2 spinner, stored in Ini_AutoExpThresholdS1.
        if (S1val < 0)
        {
          S1val = 0;
          s.setValue(S1val);
        }
        else if (S1val > 4095)
        {
          S1val = 4095;
          s.setValue(S1val);
        }
        ProsensorIni.Ini_AutoExpThresholdS1 = S1val;
      }
    };
    m_spinnerS1 = new JSpinner();
    m_spinnerS1.setBounds(244, 50, 61, 20);
    m_spinnerS1.setValue(ProsensorIni.Ini_AutoExpThresholdS1);
    m_spinnerS1.addChangeListener(listenerS1);
    thresholdPane.add(m_spinnerS1);
  }

  private void createS0Spinner(JLayeredPane thresholdPane)
  {
    // Text: Sensor size 0 (S0) threshold:
    JTextField txtThS0 = new JTextField();
    txtThS0.setBackground(Color.WHITE);
    txtThS0.setEditable(false);
    txtThS0.setFocusable(false);
    txtThS0.setBorder(null);
    txtThS0.setText("Sensor size 0 (S0) threshold:");
    txtThS0.setBounds(50, 25, 190, 20);
    thresholdPane.add(txtThS0);

    ChangeListener listenerS0 = new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
        m_isDirty = true;
        Footer.enableApplyButton();
        JSpinner s = (JSpinner) (e.getSource());
        int S0val = (int) s.getValue();
        // Same clamping to 0..4095 as the S2 spinner, stored in Ini_AutoExpThresholdS0.
        if (S0val < 0)
        {
          S0val = 0;
          s.setValue(S0val);
        }
        else if (S0val > 4095)
        {
          S0val = 4095;
          s.setValue(S0val);
        }
        ProsensorIni.Ini_AutoExpThresholdS0 = S0val;
      }
    };
    m_spinnerS0 = new JSpinner();
    m_spinnerS0.setBounds(244, 26, 61, 20);
    m_spinnerS0.setValue(ProsensorIni.Ini_AutoExpThresholdS0);
    m_spinnerS0.addChangeListener(listenerS0);
    thresholdPane.add(m_spinnerS0);
  }

  /**
   * A method that creates ethernet panel on the network settings tab.
   * 
   */
  private void createEthSettingsPanel(JPanel networkTab)
  {
    JLayeredPane ethSettingsPane = new JLayeredPane();
    ethSettingsPane.setBounds(10, 10, 760, 100);
    ethSettingsPane.setBorder(new TitledBorder(null, "Ethernet settings", TitledBorder.LEADING,
        TitledBorder.TOP, null, null));
    networkTab.add(ethSettingsPane);
    // The IP field is created first. Its listener uses m_ping and m_activateBtn, which are
    // assigned only later in this method.
    addIp(ethSettingsPane);
    // The ping button is given the IP read from the configuration file at the current (possibly
    // pending) path.
    m_ping = new PingButton(270, 48, ethSettingsPane,
        Utils.readIpFromPath(Utils.getEthConfigFilePath(m_newConfigPath,
            BasePage.page.PROSENSOR, true)));
    // enable ping button
    if (Utils.isIpEnabled(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR, true))
        && !m_ipAddress.getText().isEmpty())
    {
      m_ping.enablePingButton(true);
    } else
    {
      m_ping.enablePingButton(false);
    }
    // Created last, after the field and ping button that its handlers and updateIpAddress work
    // with.
    createActivateIpAddressButton(ethSettingsPane);
  }

  private void addIp(JLayeredPane ethSettingsPane)
  {
    // Text: "IP address:"
    m_txtIpAddress = new JTextField();
    m_txtIpAddress.setFocusable(false);
    m_txtIpAddress.setEditable(false);
    m_txtIpAddress.setBackground(Color.WHITE);
    m_txtIpAddress.setBorder(null);
    m_txtIpAddress.setText("IP address: ");
    m_txtIpAddress.setBounds(50, 25, 81, 22);
    m_txtIpAddress.setColumns(10);
    ethSettingsPane.add(m_txtIpAddress);

    // Formatted text field for IP - address
    m_ipAddress = new JFormattedTextField();
    m_ipAddress.setBounds(70, 50, 170, 20);
    // With no stored IP the field is left empty and enabled for a new entry. Otherwise it shows
    // the stored IP and is editable only if Utils reports that IP as enabled.
    if (Utils.readIpFromPath(Utils.getEthConfigFilePath(m_newConfigPath, BasePage.page.PROSENSOR,
        true)).isEmpty())
    {
      m_ipAddress.setEnabled(true);
    } else
    {
      m_ipAddress.setEnabled(Utils.isIpEnabled(Utils.getEthConfigFilePath(m_newConfigPath,
          BasePage.page.PROSENSOR, true)));
      m_ipAddress.setText(Utils.readIpFromPath(Utils.getEthConfigFilePath(m_newConfigPath,
          BasePage.page.PROSENSOR, true)));
    }
    ethSettingsPane.add(m_ipAddress);
    // Attached after the initial text, so loading the stored IP does not mark the page changed.
    m_ipAddress.getDocument().addDocumentListener(new DocumentListener()
    {
      @Override
      public void changedUpdate(DocumentEvent e)
      {}

      @Override
      public void removeUpdate(DocumentEvent e)
      {
        enableButtons();
      }

      @Override
      public void insertUpdate(DocumentEvent e)
      {
        enableButtons();
      }

      /**
       * enables buttons if there is a change in ipAddress
       */
      private void enableButtons()
      {
        m_isDirty = true;
        Footer.enableApplyButton();
        // An empty field turns off ping and activation; any other text points ping at the new
        // address and offers activation.
        if (m_ipAddress.getText().isEmpty())
        {
          m_ping.enablePingButton(false);
          m_activateBtn.setEnabled(false);
        }
        else
        {
          m_ping.setNewIp(m_ipAddress.getText());
          m_ping.enablePingButton(true);
          m_activateBtn.setEnabled(true);
        }
      }
    });
  }

  /**
   * sets selected state of the DICE checkbox on the image processing tab of UI. Called from the
   * filtering defaults button.
   */
  private void updateDice()
  {
    // setSelected runs the checkbox's item listener only when the state actually changes.
    m_chckbxDice.setSelected(ProsensorIni.Ini_LogFilter);
  }

  /**
   * sets selected state of the auto levels checkbox on the image processing tab of UI. Called
   * from the filtering defaults button.
   */
  private void updateAutoLevelsEnabled()
  {
    // A change of state runs the auto levels listener, which calls the coupling.
    m_autoLevels.setSelected(ProsensorIni.Ini_AutoLevelsEnabled);
  }

  private void updateUseLogarithm()
  {
    m_logMap.setSelected(ProsensorIni.Ini_UseLogarithm);
  }

  private void updateFmh()
  {
    m_chckbxFmh.setSelected(ProsensorIni.Ini_Fmh);
  }

  private void updateSelectedSCurve()
  {
    // Same bound check as in createScurveSelect; a selection change runs the combo listener, which
    // reloads the brightness spinner.
    if (ProsensorIni.Ini_NoSCurves > ProsensorIni.Ini_SelectedSCurve)
    {
      m_scurveValue.setSelectedIndex(ProsensorIni.Ini_SelectedSCurve);
    }
  }

  private static void planetHelpPromt()
  {
    // Windows gets COM port guidance; every other system gets device path guidance for a USB
    // serial adapter.
    if (Utils.checkOs().equals("WIN"))
    {
      JOptionPane
          .showMessageDialog(
              null,
              "Available COM ports can be found from Windows Device manager:"
                  + "\n1.) Open Device Manager (usually Start - Control Panel - Device Manager)"
                  + "\n2.) Check what COM ports are present: Ports(COM & LPT)"
                  + "\n\nAs default COM-port is COM1. If Planet is connected to any other"
                  + "\nCOM port, write correct COM port to text field instead of COM1.\nSave changes with Apply or OK.",
              "Planet setup help", JOptionPane.INFORMATION_MESSAGE);
    }
    else
    {
      JOptionPane
          .showMessageDialog(
              null,
              "Available USB-COM port adapter devices can be found from Terminal:"
                  + "\n1.) Open terminal program (spotlight search: Terminal)."
                  + "\n2.) Write: \"ls /dev/tty.*\" to the terminal program"
                  + "\n3.) Find out which device is your USB - COM port adapter of the devices listed."
                  + "\nThis can be done by plugging in and unplugging device and checking"
                  + "\nwhich device appears and disappears.\n"
                  + "\nPath can be for example: /dev/tty.usbserial-FTFWVI7G"
                  + "\n\nWrite this full path of the device to the text field and save with Apply or OK.",
              "Planet setup help", JOptionPane.INFORMATION_MESSAGE);
    }
  }

  /**
   * sets default black value and textfield
   */
  private static void defaultBlack()
  {
    // Writes the default into the ini and shows it; setText runs the field listener, which marks
    // the page changed.
    ProsensorIni.Ini_ClipHighPct = ProsensorIni.getDefault_Ini_ClipHighPct();
    m_blackValue.setText(String.valueOf(ProsensorIni.Ini_ClipHighPct));
  }

  /**
   * sets default white value and textfield
   */
  private static void defaultWhite()
  {
    ProsensorIni.Ini_ClipLowPct = ProsensorIni.getDefault_Ini_ClipLowPct();
    m_whiteValue.setText(String.valueOf(ProsensorIni.Ini_ClipLowPct));
  }

  /**
   * sets default gamma value and textfield
   */
  private static void defaultGamma()
  {
    ProsensorIni.Ini_Gamma = ProsensorIni.getDefault_Ini_Gamma();
    m_midValue.setText(String.valueOf(ProsensorIni.Ini_Gamma));
  }

  private static void defaultBrightness()
  {
    // Sets the spinner to the selected curve's stored brightness, not to its saved default. The
    // listener sees no difference from the stored value and clears m_newBrightness.
    m_spinnerBrightness.setValue(
        ProsensorIni.getBrightness("PROS_S" + ProsensorIni.Ini_SelectedSCurve));
    m_txtDefaultBrightness.setVisible(false);
  }

}
