package UI;

import ini.IniHandler;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLibrary;

import exceptions.EmptyIniStringException;
import res.Resources;
import res.Utils;
import res.Version;

/**
 * Main window: device buttons in the header, the selected page below them
 * and the footer. Holds the access to the Didapi library and its paths.
 */
public class BasePage extends JFrame {

	private static final long serialVersionUID = -2389125570432427396L;

	public enum page { FRONT, PROMAX, PROONE, PROLINE, PROSENSOR, DIXI, LOG }

	public static page currentPage = page.FRONT;

	/** The calls made to the Didapi library */
	interface DidapiLibrary extends Library {
		String DIDAPI_GetVersion();
		short DIDAPI_FilterLog(String sourceLog, String filteredLog, int level);
	}

	private static DidapiLibrary m_didapi = null;
	private static File m_didapiFile = null;
	private static IniHandler m_iniHandler = null;
	private JPanel m_page = null;

	public static void main(String[] args) {
		Utils.initOsInfo();
		String libName = "Didapi";
		String noLibMsg = "Cannot find Didapi.dll or correct Java Runtime Environment. Check dll path and system JRE.";
		if (Utils.checkOs().equals("WIN") && Utils.checkOsArch().equals("64")) {
			libName = "Didapi_64";
			noLibMsg = "Cannot find Didapi_64.dll or correct Java Runtime Environment. Check dll path and system JRE.";
		}
		else if (Utils.checkOs().equals("MAC")) {
			noLibMsg = "Cannot find libDidapi.dylib or Java runtime. Check dylib path and system Java.";
		}
		try {
			m_didapi = Native.load(libName, DidapiLibrary.class);
			m_didapiFile = NativeLibrary.getInstance(libName).getFile();
		}
		catch (UnsatisfiedLinkError e) {
			System.out.println("ERROR: loading " + libName + " throws: " + e.getMessage());
			JOptionPane.showMessageDialog(null, noLibMsg, "ERROR", JOptionPane.ERROR_MESSAGE);
			return;
		}
		m_iniHandler = new IniHandler(getDidapiIniPath());
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				new BasePage().setVisible(true);
			}
		});
	}

	public BasePage() {
		setTitle(Resources.NAME + Resources.VER + Version.getApplicationVersion());
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setResizable(false);
		getContentPane().setLayout(null);
		getContentPane().setPreferredSize(new Dimension(800, 740));

		JPanel header = new JPanel();
		header.setLayout(null);
		header.setBounds(0, 0, 800, 120);
		header.setBackground(Resources.BACKGROUND_COLOR_HEADER);
		getContentPane().add(header);
		String[] names = { "ProMax", "ProOne", "Proline", "ProSensor", "Dixi1/2/3", "Log" };
		final page[] pages = { page.PROMAX, page.PROONE, page.PROLINE, page.PROSENSOR, page.DIXI, page.LOG };
		for (int ii = 0; ii < names.length; ii++) {
			final page selected = pages[ii];
			JButton button = new JButton(names[ii]);
			button.setBounds(15 + ii * 128, 45, 118, 30);
			button.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent event) {
					showPage(selected);
				}
			});
			header.add(button);
		}

		getContentPane().add(new Footer(this));
		// LogPanel keeps the Didapi.ini handler: the summaries show its log path before any Log tab is made
		new LogPanel(m_iniHandler);
		showPage(page.FRONT);
		pack();
		setLocationRelativeTo(null);
	}

	/**
	 * Shows the page of the given device, or the front page.
	 * Values not applied are read again from the files.
	 */
	public void showPage(page selected) {
		if (m_page != null) {
			getContentPane().remove(m_page);
		}
		currentPage = selected;
		switch (selected) {
		case PROMAX:
			m_page = new PromaxPage(m_iniHandler);
			break;
		case PROONE:
			m_page = new ProonePage(m_iniHandler);
			break;
		case PROLINE:
			m_page = new ProlinePage(m_iniHandler);
			break;
		case PROSENSOR:
			m_page = new ProsensorPage(m_iniHandler);
			break;
		case DIXI:
			m_page = new DixiPage(m_iniHandler);
			break;
		case LOG:
			m_page = new LogPanel(m_iniHandler);
			break;
		default:
			m_page = new JPanel();
			m_page.setBounds(0, 120, 800, 540);
			m_page.setBackground(Color.WHITE);
		}
		getContentPane().add(m_page);
		Footer.cleanAllDirty();
		if (selected == page.FRONT) {
			Footer.statusMsg("Please, select device or Log", "");
		}
		else {
			Footer.clearStatusMsg();
		}
		Footer.disableApplyButton();
		getContentPane().revalidate();
		getContentPane().repaint();
	}

	public static String getDidapiVersion() {
		return m_didapi.DIDAPI_GetVersion();
	}

	/**
	 * @return full path of the loaded Didapi library file
	 */
	public static String getDidapiDllPath() {
		return m_didapiFile.getAbsolutePath();
	}

	/**
	 * Didapi filters the given log by the given level into dstLog.
	 * @return Didapi's code, 1 = success
	 */
	public static short filterLog(String srcLog, String dstLog, int level) {
		return m_didapi.DIDAPI_FilterLog(srcLog, dstLog, level);
	}

	/**
	 * @return Didapi folder: the folder of the loaded library, that holds Didapi.ini
	 */
	public static String getConfigPath() {
		return m_didapiFile.getAbsoluteFile().getParent();
	}

	public static String getConfigPathDefault() {
		return getConfigPath();
	}

	public static String getDidapiIniPath() {
		return Utils.addFilenameToEndOfPath(getConfigPath(), "Didapi.ini");
	}

	/**
	 * @return folder of the ethernet configuration files, from Didapi.ini or the default
	 */
	public static String getConfigFiles() {
		return readPath("ConfigFiles", getConfigFilesDefault());
	}

	public static String getConfigFilesDefault() {
		return getConfigPathDefault();
	}

	public static void saveConfigFilesPath(String path) {
		m_iniHandler.addTo("PATHS", "ConfigFiles", path);
	}

	/**
	 * @return folder of the calibration files, from Didapi.ini or the default
	 */
	public static String getCalibFiles() {
		return readPath("CalibFiles", getCalibFilesDefault());
	}

	public static String getCalibFilesDefault() {
		return getConfigPathDefault();
	}

	public static void saveCalibFilesPath(String path) {
		m_iniHandler.addTo("PATHS", "CalibFiles", path);
	}

	public static String getDidapiLogPathDefault() {
		return Utils.addFilenameToEndOfPath(getConfigPath(), "Logs");
	}

	public static String getImageDirPath() {
		return Utils.addFilenameToEndOfPath(getConfigPath(), "images");
	}

	/**
	 * @return free space of the "images" folder in bytes; creates the folder if missing
	 */
	public static long getImagesFolderSize() {
		File images = new File(getImageDirPath());
		images.mkdirs();
		return images.getUsableSpace();
	}

	public static String getDocsPath() {
		return Utils.addFilenameToEndOfPath(getConfigPath(), "docs");
	}

	/**
	 * @return name of the remote desktop client, null when there is none
	 */
	public static String getClientName() {
		return System.getenv("CLIENTNAME");
	}

	private static String readPath(String key, String defaultPath) {
		try {
			return m_iniHandler.getStringKeyValue("PATHS", key);
		} catch (EmptyIniStringException e) {
			return defaultPath;
		}
	}
}
