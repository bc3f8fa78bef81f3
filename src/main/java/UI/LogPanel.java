/*
 * Builds the Swing settings panel for the Didapi log file and the calibration files path. All of
 * its settings live in static fields that every instance shares, along with the static save and
 * path methods. The constructor loads the LOGFILE values from the ini handler into those fields
 * and then builds the widgets. Widget listeners write each edit straight back into the fields, set
 * the dirty flag and enable the footer Apply button. saveAllIniValues writes the pending values
 * through the ini handler and BasePage, and cleanDirty resets the flag. getDidapiLogPath and
 * createLogFilePath join the chosen folder, or the default one, with a log file name built from
 * the workstation ID.
 */
package UI;

import exceptions.EmptyIniStringException;

import ini.IniHandler;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import res.PmCalibrationFileFilter;
import res.Utils;

/**
 * All settings state is static, so building a second panel rereads the ini and overwrites the
 * values the first panel was using.
 */
public class LogPanel extends JPanel {

    /**
     * This class is panel which consist log file view and calibration
     * configurations
     */
    private static final long serialVersionUID = -5226635090935896075L;
    /**
     * Any edit listener sets this to true; while it is true, getDidapiLogPath skips rereading the
     * ini, so path building sees the unsaved edits.
     */
    private static boolean m_isDirty = false; // Global save flag for this panel
    /**
     * Assigned only by the constructor when it gets a non-null handler; saveAllIniValues and
     * readLogIniValues return early while it is null.
     */
    private static IniHandler m_iniHandler = null;
    /**
     * Level passed to BasePage.filterLog: 2, 3 or 5 from the filter radio buttons, and reset to 2
     * each time the filtering pane is built.
     */
    private static int m_logFilterLevel = 2; // Default 2 for error
    /**
     * Accepted values are 0 (Normal) and 1 (Full); readLogLevel and createChooseLogLvPane replace
     * anything else with defIni_LogLevel.
     */
    private static int Ini_LogLevel = -1; // -1 is undefined
    /**
     * Empty means the default folder defIni_LogFilePath; saveAllIniValues also stores the default
     * folder as an empty value.
     */
    private static String Ini_LogFilePath = ""; // Initially empty
    private static String Ini_WorkstationID = ""; // Initially empty
    public static final int defIni_LogLevel = 1;
    /**
     * Read from BasePage once when the class is initialised; saveAllIniValues compares
     * Ini_LogFilePath to it with equals.
     */
    public static final String defIni_LogFilePath = BasePage.getDidapiLogPathDefault();
    public static final String defIni_WorkstationID = "";
    private static String m_logFileName = "";  // Built from workstation ID, or defaults to Didapi.log
    /**
     * null means no pending change, while an empty string means the default location was chosen;
     * updateCalibPath saves it only when it is non-null.
     */
    private static String m_newCalibPath = null;  // New calibration path set by user


    /**
     * Consturctor to initialize panel values and contents.
     */
    public LogPanel(IniHandler iniHandler) {
        // Without a handler the static fields keep their current values, so Ini_LogLevel can still
        // be -1 when the level pane is built; that pane then replaces it with the default.
        if (iniHandler != null) {
            m_iniHandler = iniHandler;
            readLogIniValues();
        } else {
            System.out.println("ERROR, cannot read/write to Didapi.in file");
        }

        this.setBounds(0, 120, 800, 540); // X, Y, w, h
        // With a null layout, every child below is placed only by its own setBounds call.
        setLayout(null);
        setBackground(Color.WHITE);
        setFocusable(false);

        createLogFilePanel();
        createCalibPanel();
    }

    /**
     * Writes the pending calibration path through BasePage, then the LOGFILE keys LogLevel,
     * LogFilePath and WorkstationID. It then rebuilds m_logFileName so that getDidapiLogPath uses
     * the saved workstation ID. The dirty flag is left set; cleanDirty clears it.
     */
    public static void saveAllIniValues() {
        if (m_iniHandler == null) {
            System.out.println("ERROR, cannot write to Didapi.ini file");
            return;
        }
        // Save calibration files path
        updateCalibPath();
        // Save to Didapi ini file
        m_iniHandler.addTo("LOGFILE", "LogLevel", Ini_LogLevel);
        // Ini_LogFilePath also stays empty in memory after this, and getDidapiLogPath and
        // createLogFilePath map the empty value back to the default folder.
        if (Ini_LogFilePath.equals(defIni_LogFilePath)) { // If at default value, store it as empty
            Ini_LogFilePath = "";
        }
        updateLogFilePath();
        // Save Workstation ID
        m_iniHandler.addTo("LOGFILE", "WorkstationID", Ini_WorkstationID);
        // Whitespace is removed both for the test and for the name, so an ID made only of spaces
        // gives "Didapi.log" and " WS 12 " gives "Didapi_WS12.log".
        if (!Ini_WorkstationID.replaceAll("\\s", "").isEmpty()) {
            m_logFileName = "Didapi_" + Ini_WorkstationID.replaceAll("\\s", "") + ".log";
        } else {
            m_logFileName = "Didapi.log";
        }
    }

    /**
     * Writes the LogFilePath key, and for a non-empty path creates the folder with any missing
     * parents. It calls m_iniHandler without a null check, so the handler must already be set.
     */
    private static void updateLogFilePath() {
        m_iniHandler.addTo("LOGFILE", "LogFilePath", Ini_LogFilePath);
        if (!Ini_LogFilePath.isEmpty()) { // if not empty, log file path is changed!
            File newLogFilePath = new File(Ini_LogFilePath);
            if (!newLogFilePath.exists()) {
                newLogFilePath.mkdirs();
            }
        }
    }

    public static boolean isDirty() {
        return m_isDirty;
    }

    /**
     * Also drops any pending calibration path, so a later saveAllIniValues will not save it again
     * until the user edits it.
     */
    public static void cleanDirty() {
        m_isDirty = false;
        m_newCalibPath = null;
    }

    /**
     * Getter for Didapi log file path
     *
     * @return Didapi log file path
     */
    public static String getDidapiLogPath() {
        if (!m_isDirty) { // edits not yet applied are kept
            readLogIniValues();
        }
        String path = Ini_LogFilePath;
        if (Ini_LogFilePath.isEmpty()) {
            path = defIni_LogFilePath;
        }
        // Utils.addFilenameToEndOfPath joins the folder and the name built by readLogIniValues or
        // saveAllIniValues.
        path = Utils.addFilenameToEndOfPath(path, m_logFileName);
        return path;
    }

    private void createLogFilePanel() {
        // Create log file pane and its buttons
        JLayeredPane logFilePane = new JLayeredPane();
        logFilePane.setBounds(10, 10, 760, 340); // X, Y, w, h
        logFilePane.setBorder(new TitledBorder(null, "Log file", TitledBorder.LEADING, TitledBorder.TOP, null, null));
        add(logFilePane);

        // Create chooser pnel for log levels
        createChooseLogLvPane(logFilePane);
        createFilteringPane(logFilePane);
        JTextField pathLog = createLogPath(logFilePane);// Path of Didapi.log file panel

        createOpenLogButton(logFilePane);
        createSaveAsButton(logFilePane);
        createBrowseLogButton(logFilePane, pathLog);
        createDefaultLogPathButton(logFilePane, pathLog);
        createWorkstationId(logFilePane);
    }

    /**
     * Deletes and recreates the target, then copies the source line by line, so line endings in
     * the copy become the separator that println writes. Returns true only after every line is
     * copied and the streams are closed. Any IOException gives false with a console message; a
     * missing source still leaves an empty target file behind.
     */
    private boolean saveFileFromTo(File fileToRead, File fileToWrite) {
        boolean retVal = false;

        try {
            if (!fileToWrite.exists()) {
                fileToWrite.createNewFile();
            } else {
                fileToWrite.delete();
                fileToWrite.createNewFile();
            }
            FileInputStream inStream = new FileInputStream(fileToRead);
            DataInputStream in = new DataInputStream(inStream);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String strLine;
            PrintWriter writer = new PrintWriter(new FileWriter(fileToWrite));
            while ((strLine = reader.readLine()) != null) {
                writer.println(strLine);
            }
            writer.close();
            reader.close();
            in.close();
            inStream.close();
            retVal = true;
        } catch (FileNotFoundException e) {
            System.out.println("ERROR: saveFileFromTo() throws FileNotFoundException: " + e.getMessage());
        } catch (IOException e) {
            System.out.println("ERROR: saveFileFromTo() throws IOException: " + e.getMessage());
        }

        return retVal;
    }

    private void createOpenLogButton(final JLayeredPane logFilePane) {
        // Button to open Didapi log file to default text editor
        JButton btnOpen = new JButton("Open Didapi.log");
        btnOpen.setToolTipText("Open Didapi.log -file to default editor");
        btnOpen.setBounds(570, 175, 155, 23);

        btnOpen.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                // createLogFilePath creates the folder and an empty log file when they are absent,
                // and returns an empty string when the file cannot be created.
                String path = createLogFilePath();

                if (!path.isEmpty()) {
                    File logFile = new File(path);
                    if (logFile.exists()) {
                        Utils.editFile(logFile);
                    } else {
                        System.out.println("ERROR: Cannot open or create log-file: " + path);
                    }
                } else {
                    System.out.println("ERROR: Cannot create log file path.");
                }
            }
        });

        logFilePane.add(btnOpen);
    }

    private void createSaveAsButton(final JLayeredPane logFilePane) {
        // Button to save Didapi.log as file to some folder
        JButton btnSaveCopyAs = new JButton("Save copy as...");
        btnSaveCopyAs.setToolTipText("Save and rename Didapi.log -file to chosen folder");
        btnSaveCopyAs.setBounds(570, 203, 155, 23);
        final JFileChooser fc = new JFileChooser();
        fc.setDialogTitle("Save Didapi.log file as...");
        // Browsing starts at the first file system root.
        fc.setCurrentDirectory(File.listRoots()[0]);

        btnSaveCopyAs.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                int retVal = fc.showSaveDialog(null);
                if (retVal == JFileChooser.APPROVE_OPTION) {
                    File saveAsFile = fc.getSelectedFile();
                    String toSavePath = saveAsFile.getPath();
                    // Only names without any dot get ".log": "backup" becomes "backup.log", while
                    // "backup.txt" or "my.backup" are kept as typed.
                    if (!saveAsFile.getName().contains(".")) {
                        saveAsFile = new File(toSavePath + ".log");
                    }
                    // The source is found through createLogFilePath, so a missing log file is
                    // created empty before it is copied.
                    String path = createLogFilePath();

                    if (!path.isEmpty()) {
                        File logFile = new File(path);
                        if (!saveFileFromTo(logFile, saveAsFile)) {
                            System.out.println("ERROR: Save copy as -button failed to read or write a file.");
                        }
                    } else {
                        System.out.println("ERROR: Cannot create log file path.");
                    }
                }
            }
        });

        logFilePane.add(btnSaveCopyAs);
    }

    private void createBrowseLogButton(final JLayeredPane logFilePane, final JTextField pathLog) {
        // Button to open file browser and choose a new log file path
        JButton btnBrowseLogPath = new JButton("Browse...");
        btnBrowseLogPath.setBounds(570, 231, 155, 23);
        btnBrowseLogPath.setToolTipText("Browse alternative location for Didapi.log -file");
        final JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fc.setDialogTitle("Browse Didapi.log file path");
        fc.setCurrentDirectory(File.listRoots()[0]);
        fc.setApproveButtonText("Select path");

        btnBrowseLogPath.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Setting the text below also fires the path field's DocumentListener, which
                // stores the same value into Ini_LogFilePath again.
                int returnVal = fc.showOpenDialog(pathLog);
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    Footer.enableApplyButton();
                    m_isDirty = true;
                    Ini_LogFilePath = fc.getSelectedFile().toString();
                    pathLog.setText(Ini_LogFilePath);
                }
            }
        });

        logFilePane.add(btnBrowseLogPath);
    }

    /**
     * Unlike Browse, this button writes the ini at once instead of waiting for Apply, and so it
     * needs m_iniHandler to be set.
     */
    private void createDefaultLogPathButton(final JLayeredPane logFilePane, final JTextField pathLog) {
        // Button to reset the log file path to the default and save it
        JButton btnDefaultLocation = new JButton("Default location");
        btnDefaultLocation.setToolTipText("Sets path to Didapi default folder");
        btnDefaultLocation.setBounds(570, 259, 155, 23);

        btnDefaultLocation.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                // setText fires the field's DocumentListener, which sets Ini_LogFilePath to the
                // default text and enables Apply. The following lines must run after it: they
                // replace that with an empty value, write it to the ini and disable Apply.
                pathLog.setText(defIni_LogFilePath); // Set default path on path field
                Ini_LogFilePath = "";
                updateLogFilePath();
                Footer.disableApplyButton();
            }
        });

        logFilePane.add(btnDefaultLocation);
    }

    /**
     * Returns the editable path field; the first field built here is only a read-only label styled
     * as plain text.
     */
    private JTextField createLogPath(final JLayeredPane logFilePane) {
        // Log file path textfiels, showing where file can be found
        JTextField txtLogPath = new JTextField();
        txtLogPath.setEditable(false);
        txtLogPath.setFocusable(false);
        txtLogPath.setBorder(null);
        txtLogPath.setBackground(Color.WHITE);
        txtLogPath.setText("Log file path: ");
        txtLogPath.setBounds(50, 150, 230, 22);
        logFilePane.add(txtLogPath);
        txtLogPath.setColumns(10);

        final JTextField pathLog = new JTextField();
        // Set text from ini if found, otherwise set default path
        if (!Ini_LogFilePath.isEmpty()) {
            pathLog.setText(Ini_LogFilePath);
        } else {
            pathLog.setText(defIni_LogFilePath);
        }
        pathLog.setBounds(70, 175, 470, 22);
        logFilePane.add(pathLog);
        pathLog.setColumns(10);

        // All three callbacks do the same thing: any change, typed or from setText, copies the
        // whole text to Ini_LogFilePath, marks the panel dirty and enables Apply.
        pathLog.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void changedUpdate(DocumentEvent e) {
                Footer.enableApplyButton();
                m_isDirty = true;
                Ini_LogFilePath = pathLog.getText();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                Footer.enableApplyButton();
                m_isDirty = true;
                Ini_LogFilePath = pathLog.getText();
            }

            @Override
            public void insertUpdate(DocumentEvent e) {
                Footer.enableApplyButton();
                m_isDirty = true;
                Ini_LogFilePath = pathLog.getText();
            }
        });

        return pathLog;
    }

    private void createChooseLogLvPane(final JLayeredPane logFilePane) {
        // Create Pane for log levels
        JLayeredPane logLvlPane = new JLayeredPane();
        logLvlPane.setBounds(47, 20, 230, 85); // X, Y, w, h
        logLvlPane.setBorder(new TitledBorder(null, "Choose log level:", TitledBorder.LEADING, TitledBorder.TOP, null, null));
        logFilePane.add(logLvlPane);

        // choose log level RadioButtons
        final JRadioButton rdbtnNormal = new JRadioButton("Normal");
        rdbtnNormal.setBackground(Color.WHITE);
        rdbtnNormal.setBounds(10, 20, 150, 25);

        final JRadioButton rdbtnFull = new JRadioButton("Full/debug (recommended)");
        rdbtnFull.setBackground(Color.WHITE);
        rdbtnFull.setBounds(10, 40, 210, 25);
        logLvlPane.add(rdbtnFull);

        ButtonGroup group = new ButtonGroup();
        group.add(rdbtnNormal);
        group.add(rdbtnFull);

        // An unread (-1) or out-of-range level is replaced by the default and flagged dirty, so
        // that Apply writes a valid value.
        if (Ini_LogLevel < 0 || Ini_LogLevel > 1) { // Checks if log level value read from Didapi.ini gives valid value
            Ini_LogLevel = defIni_LogLevel;
            m_isDirty = true;
        }
        setLogLvRdioButton(rdbtnNormal, rdbtnFull);
        logLvlPane.add(rdbtnNormal);

        rdbtnNormal.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                rdbtnNormal.setSelected(true);
                // 0 is Normal and 1 is Full, the only values readLogLevel accepts.
                Ini_LogLevel = 0;
                m_isDirty = true;
                Footer.enableApplyButton();
            }
        });

        rdbtnFull.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                rdbtnFull.setSelected(true);
                Ini_LogLevel = 1;
                m_isDirty = true;
                Footer.enableApplyButton();
            }
        });
    }

    /**
     * Values other than 0 and 1 leave both buttons unchanged; createChooseLogLvPane makes sure the
     * value is 0 or 1 before calling this.
     */
    private void setLogLvRdioButton(JRadioButton rdbtnNormal, JRadioButton rdbtnFull) {
        if (Ini_LogLevel == 0) {
            rdbtnNormal.setSelected(true);
            rdbtnFull.setSelected(false);
        } else if (Ini_LogLevel == 1) {
            rdbtnFull.setSelected(true);
            rdbtnNormal.setSelected(false);
        }
    }

    private void createFilteringPane(final JLayeredPane logFilePane) {
        // Create Pane for Filtering
        JLayeredPane filteringPane = new JLayeredPane();
        filteringPane.setBounds(285, 20, 443, 135); // X, Y, w, h
        filteringPane.setBorder(new TitledBorder(null, "Log filtering:", TitledBorder.LEADING, TitledBorder.TOP, null, null));
        logFilePane.add(filteringPane);

        // Choose filter level RadioButtons
        final JRadioButton rdbtnError = new JRadioButton("Error (levels 1 and 2)");
        rdbtnError.setToolTipText("Shows levels: FATAL and ERROR");
        rdbtnError.setBackground(Color.WHITE);
        rdbtnError.setBounds(10, 20, 210, 25);
        // Error is preselected and the filter level is reset to 2 to match, so each new panel
        // starts on the Error filter whatever was chosen before.
        rdbtnError.setSelected(true);
        m_logFilterLevel = 2;
        rdbtnError.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (rdbtnError.isSelected()) {
                    // Each button stores the highest level its tooltip lists: Error 2, Warning 3,
                    // Info 5.
                    m_logFilterLevel = 2;
                }
            }
        });
        filteringPane.add(rdbtnError);

        final JRadioButton rdbtnWarning = new JRadioButton("Warning (levels 1, 2 and 3)");
        rdbtnWarning.setToolTipText("Shows levels: FATAL, ERROR and WARNING");
        rdbtnWarning.setSelected(false);
        rdbtnWarning.setBackground(Color.WHITE);
        rdbtnWarning.setBounds(10, 40, 210, 25);
        rdbtnWarning.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (rdbtnWarning.isSelected()) {
                    m_logFilterLevel = 3;
                }
            }
        });
        filteringPane.add(rdbtnWarning);

        final JRadioButton rdbtnInfo = new JRadioButton("Info (levels 1, 2, 3, 4 and 5)");
        rdbtnInfo.setToolTipText("Shows levels: FATAL, ERROR, WARNING, NOTE and INFO");
        rdbtnInfo.setSelected(false);
        rdbtnInfo.setBackground(Color.WHITE);
        rdbtnInfo.setBounds(10, 60, 210, 25);
        rdbtnInfo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (rdbtnInfo.isSelected()) {
                    m_logFilterLevel = 5;
                }
            }
        });
        filteringPane.add(rdbtnInfo);

        // Group radio buttons
        ButtonGroup group = new ButtonGroup();
        group.add(rdbtnError);
        group.add(rdbtnWarning);
        group.add(rdbtnInfo);

        // Function to create button "Filter and Open"
        JButton filterBtn = createFilterButton();
        filteringPane.add(filterBtn);

        // Function to create TextArea for a help text of filtering
        JTextArea helpText = createFilteringHelpText();
        filteringPane.add(helpText);
    }

    private JButton createFilterButton() {
        // Button to open filter level selected log file to default txt editor
        JButton btnFiltered = new JButton("Filter and open");
        btnFiltered.setToolTipText("Filters log by selected log filter level, and opens it");
        btnFiltered.setBounds(230, 20, 155, 23);

        btnFiltered.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                // Uses getDidapiLogPath, so no missing folder or file is created here, and unsaved
                // path edits are used while the panel is dirty.
                String fullLogFilePath = getDidapiLogPath();
                // The path is split at the last backslash, or at the last slash if there is no
                // backslash. "C:\logs\Didapi.log" gives index 7, the name "Didapi.log" and the
                // output "C:\logs\FilteredDidapi.log". With no separator the index stays -1 and
                // the output is "Filtered" plus the whole path.
                int index = -1; // if file is extracted from whole path, index is greater than 0
                if (fullLogFilePath.contains("\\")) {
                    index = fullLogFilePath.lastIndexOf("\\");
                } else if (fullLogFilePath.contains("/")) {
                    index = fullLogFilePath.lastIndexOf("/");
                }
                String logFilename = fullLogFilePath.substring(index + 1);
                String filteredFile = fullLogFilePath.substring(0, index + 1) + "Filtered" + logFilename; // add filtered file name

                short errCode = BasePage.filterLog(fullLogFilePath, filteredFile, m_logFilterLevel);
                File file = new File(filteredFile);
                // Checks error code from Didapi, if succeed open, if fails show the log file path
                if (errCode != 1) {
                    Footer.statusMsg("Filtering failed, Didapi error code: #" + errCode, "Log file path: " + fullLogFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                } else {
                    Footer.clearStatusMsg();
                    Utils.editFile(file);
                }
            }
        });

        return btnFiltered;
    }

    private JTextArea createFilteringHelpText() {
        // TextArea to describe use of Filtering in simple terms
        JTextArea text = new JTextArea();
        text.setText("Filtering copies wanted levels\nof information from Didapi.log\nand saves the result to\nFilteredDidapi.log.");
        text.setBackground(Color.WHITE);
        text.setEditable(false);
        text.setBorder(null);
        text.setBounds(230, 50, 200, 80);
        text.setColumns(10);
        text.setFocusable(false);

        return text;
    }

    private void createWorkstationId(final JLayeredPane logFilePane) {
        // Workstation ID label and edit field
        JTextField txtWorkstationId = new JTextField();
        txtWorkstationId.setEditable(false);
        txtWorkstationId.setFocusable(false);
        txtWorkstationId.setBorder(null);
        txtWorkstationId.setBackground(Color.WHITE);
        txtWorkstationId.setText("Workstation ID:");
        txtWorkstationId.setBounds(50, 271, 250, 22);
        logFilePane.add(txtWorkstationId);
        txtWorkstationId.setColumns(10);

        final JTextField workstationId = new JTextField();
        // The text is set before the listener is attached, so showing the stored ID does not mark
        // the panel dirty.
        workstationId.setText(Ini_WorkstationID);
        workstationId.setBounds(70, 296, 470, 22);
        logFilePane.add(workstationId);
        workstationId.setColumns(10);

        // Edits update Ini_WorkstationID but not m_logFileName, which is rebuilt only by
        // saveAllIniValues or readLogIniValues. Until then, getDidapiLogPath keeps the old file
        // name.
        workstationId.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void changedUpdate(DocumentEvent e) {
                Footer.enableApplyButton();
                m_isDirty = true;
                Ini_WorkstationID = workstationId.getText();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                Footer.enableApplyButton();
                m_isDirty = true;
                Ini_WorkstationID = workstationId.getText();
            }

            @Override
            public void insertUpdate(DocumentEvent e) {
                Footer.enableApplyButton();
                m_isDirty = true;
                Ini_WorkstationID = workstationId.getText();
            }
        });
    }

    private void createCalibPanel() {
        // Calibpane, for calibration files path
        JLayeredPane calibPane = new JLayeredPane();
        calibPane.setBounds(10, 360, 760, 130); // X, Y, w, h
        calibPane.setBorder(new TitledBorder(null, "Calibration", TitledBorder.LEADING, TitledBorder.TOP, null, null));
        this.add(calibPane);

        // The editable calibration path field is shared by the Browse and Default location
        // buttons, which write into it.
        JTextField pathCalib = createCalibFilePathTextfields(calibPane);

        // Create buttons functions
        createBrowseCalibFilesBtn(calibPane, pathCalib);
        createDefaultLocationButton(calibPane, pathCalib);
        createInstallCalibrationFilesButton(calibPane);
    }

    private JTextField createCalibFilePathTextfields(final JLayeredPane calibPane) {
        // Edit field calibration files path info
        JTextField txtPathCalib = new JTextField();
        txtPathCalib.setEditable(false);
        txtPathCalib.setFocusable(false);
        txtPathCalib.setBorder(null);
        txtPathCalib.setBackground(Color.WHITE);
        txtPathCalib.setText("Calibration file path:");
        txtPathCalib.setBounds(50, 25, 158, 22);
        calibPane.add(txtPathCalib);
        txtPathCalib.setColumns(10);

        // Edit field for calibration files path
        final JTextField pathCalib = new JTextField();
        // Shows BasePage's current calibration path; it is set before the listener is attached, so
        // the panel is not marked dirty.
        pathCalib.setText(BasePage.getCalibFiles());
        pathCalib.setBounds(70, 50, 470, 22);
        pathCalib.setColumns(10);
        pathCalib.getDocument().addDocumentListener(new DocumentListener() {                        // DocumentListener enables apply button and stores the new path
            @Override
            public void changedUpdate(DocumentEvent e) {
                Footer.enableApplyButton();
                m_isDirty = true;
                m_newCalibPath = pathCalib.getText();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                Footer.enableApplyButton();
                m_isDirty = true;
                m_newCalibPath = pathCalib.getText();
            }

            @Override
            public void insertUpdate(DocumentEvent e) {
                Footer.enableApplyButton();
                m_isDirty = true;
                m_newCalibPath = pathCalib.getText();
            }
        });
        calibPane.add(pathCalib);

        return pathCalib;
    }

    private void createBrowseCalibFilesBtn(final JLayeredPane calibPane, final JTextField pathCalib) {
        // Button to open file browser and choose a new calibration files path
        JButton btnBrowseCalibPath = new JButton("Browse...");
        btnBrowseCalibPath.setToolTipText("Browse alternative location for sensor calibration files");
        btnBrowseCalibPath.setBounds(570, 49, 155, 23);

        // Check if the Desktop.Action.BROWSE is supported. If is set it to enabled, and if it is not, set button disabled.
        Desktop desktop = Desktop.getDesktop();
        // The Browse button is enabled only when the desktop supports the BROWSE action, although
        // the chooser below does not use that action.
        if (desktop.isSupported(Desktop.Action.BROWSE)) {
            btnBrowseCalibPath.setEnabled(true);
        } else {
            btnBrowseCalibPath.setEnabled(false);
        }

        final JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY); // Takes/selects only directories as calib. file path
        fc.setDialogTitle("Browse calibration file path");
        fc.setCurrentDirectory(File.listRoots()[0]);
        fc.setApproveButtonText("Select path");

        btnBrowseCalibPath.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int returnVal = fc.showOpenDialog(pathCalib);
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    Footer.enableApplyButton();
                    m_isDirty = true;
                    // The setText call below fires the field's listener, which stores the same
                    // text into m_newCalibPath again.
                    m_newCalibPath = fc.getSelectedFile().toString();
                    pathCalib.setText(m_newCalibPath);
                }
            }
        });

        calibPane.add(btnBrowseCalibPath);
    }

    private void createDefaultLocationButton(final JLayeredPane calibPane, final JTextField pathCalib) {
        JButton btnDefaultLocation = new JButton("Default location");
        btnDefaultLocation.setToolTipText("Sets path to Didapi default folder");
        btnDefaultLocation.setBounds(570, 77, 155, 23);

        btnDefaultLocation.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {

                // As with the log path default, setText fires the listener and stores the default
                // text as pending. Assigning an empty string afterwards overrides it, and
                // updateCalibPath saves that at once and clears the pending value.
                pathCalib.setText(BasePage.getCalibFilesDefault());
                m_newCalibPath = "";
                updateCalibPath();
                Footer.disableApplyButton();
            }
        });

        calibPane.add(btnDefaultLocation);
    }

    private void createInstallCalibrationFilesButton(final JLayeredPane calibPane) {
        /** File chooser to select and install Calibration files to the
        * calibration files folder
        */
        JButton btnInstallCalib = new JButton("Install calibration files");
        btnInstallCalib.setToolTipText("Copies selected calibration file(s) to correct folder");
        btnInstallCalib.setBounds(70, 77, 170, 23);

        final JFileChooser fc = new JFileChooser();
        fc.setDialogTitle("Select Planmeca calibration file(s) to install");
        fc.addChoosableFileFilter(new PmCalibrationFileFilter());
        fc.setCurrentDirectory(File.listRoots()[0]);
        fc.setMultiSelectionEnabled(true); // Allow multiple files to select to be selectable

        btnInstallCalib.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                int retVal = fc.showDialog(LogPanel.this, "Install");
                if (retVal == JFileChooser.APPROVE_OPTION) {
                    // Files go into BasePage's current calibration path, not into a pending path
                    // that has not been saved. A path such as "C:\calib" gets a separator added,
                    // and each file keeps its own name.
                    String path = BasePage.getCalibFiles();
                    if (!path.endsWith("\\") && !path.endsWith("/")) {
                        path += File.separatorChar;
                    }
                    File[] files = fc.getSelectedFiles();
                    Footer.clearStatusMsg();
                    // Every selected file is tried even after a failure, and a status message is
                    // posted for each failed copy.
                    for (int ii = 0; ii < files.length; ii++) {
                        if (!Utils.copyfile(files[ii].toString(), path + files[ii].getName())) {
                            Footer.statusMsg("Installing calibration file failed: " + files[ii], "Calibration file path: " + path);
                        }
                    }
                    // Reset the selection
                    fc.setSelectedFile(null);
                } else if (retVal == JFileChooser.CANCEL_OPTION) {
                    // Cancel button pressed
                    System.out.println("Operation cancelled");
                }
            }
        });

        calibPane.add(btnInstallCalib);
    }

    /**
     * Overwrites all three Ini_ fields from the ini, which discards unsaved edits, and rebuilds
     * m_logFileName the same way saveAllIniValues does.
     */
    private static void readLogIniValues() {
        if (m_iniHandler == null) {
            return;
        }
        Ini_LogLevel = readLogLevel();
        Ini_LogFilePath = readLogFilePath("LOGFILE");
        Ini_WorkstationID = readWorkstationID("LOGFILE");
        if (!Ini_WorkstationID.replaceAll("\\s", "").isEmpty()) {
            m_logFileName = "Didapi_" + Ini_WorkstationID.replaceAll("\\s", "") + ".log";
        } else {
            m_logFileName = "Didapi.log";
        }
    }

    /**
     * A missing key, an empty value or any value outside 0..1 gives defIni_LogLevel, which is 1.
     */
    private static int readLogLevel() {
        int retVal = 0;
        String sect = "LOGFILE";
        String key = "LogLevel";
        if (m_iniHandler.isKey(sect, key)) {
            try {
                retVal = m_iniHandler.getIntKeyValue(sect, key);
                if (retVal < 0 || retVal > 1) {
                    retVal = defIni_LogLevel;
                }
            } catch (EmptyIniStringException e) {
                System.out.println(e.getMessage());
                retVal = defIni_LogLevel;
            }
        } else {
            retVal = defIni_LogLevel;
        }
        return retVal;
    }

    /**
     * An EmptyIniStringException turns into the default folder; any other value is returned
     * exactly as read.
     */
    private static String readLogFilePath(String sect) {
        String retVal = "";
        String key = "LogFilePath";
        try {
            retVal = m_iniHandler.getStringKeyValue(sect, key);
        } catch (EmptyIniStringException ex) {
            retVal = defIni_LogFilePath;
        }
        return retVal;
    }

    /**
     * An EmptyIniStringException gives defIni_WorkstationID, the empty string, which leads to the
     * plain "Didapi.log" name.
     */
    private static String readWorkstationID(String sect) {
        String retVal = "";
        String key = "WorkstationID";
        try {
            retVal = m_iniHandler.getStringKeyValue(sect, key);
        } catch (EmptyIniStringException ex) {
            retVal = defIni_WorkstationID;
        }
        return retVal;
    }

    /**
     * Unlike getDidapiLogPath, this ignores the dirty flag and uses the in-memory path even when
     * it is unsaved, and it makes sure the folder and an empty log file exist. It returns an empty
     * string if the file cannot be created. An existing file without read or write rights triggers
     * the access prompt, but its path is still returned.
     */
    private String createLogFilePath() {
        String path = Utils.trimPath(Ini_LogFilePath);
        if (path.isEmpty()) {
            path = Utils.trimPath(defIni_LogFilePath);
        }
        File newFolder = new File(path);
        if (!newFolder.exists()) { // Create Didapi log file folder if... Not exists
            newFolder.mkdirs();
        }
        // The name is still empty only if the ini was never read, for example when the panel was
        // built without a handler; in that case readLogIniValues returns early and the name stays
        // empty.
        if (m_logFileName.isEmpty()) {
            readLogIniValues();
        }
        path = Utils.addFilenameToEndOfPath(path, m_logFileName);
        File newLogFile = new File(path);
        if (!newLogFile.exists()) { // Create Didapi log file if... Not exists
            try {
                newLogFile.createNewFile();
            }
            catch (IOException e) {
                System.out.println("ERROR: cannot create new log file: " + path);
                System.out.println("Throws: " + e.getMessage());
                path = "";
            }
        } else {
            if ( (!newLogFile.canRead()) || (!newLogFile.canWrite()) ) {
                Utils.accessRightsPromt(newLogFile.getPath());
            }
        }

        return path;
    }

    /**
     * A null pending path means there is nothing to save. Setting it back to null after saving
     * keeps a later save from writing the same value again.
     */
    private static void updateCalibPath() {
        if (m_newCalibPath != null) {
            BasePage.saveCalibFilesPath(m_newCalibPath);
            m_newCalibPath = null;
        }
    }
}
