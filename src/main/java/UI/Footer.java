/*
 * Builds the footer panel of the main window and exposes its two status lines and its Apply button
 * through static methods, so that BasePage and the pages can reach them without holding a
 * reference. The static widget fields are set only in the constructor, so a Footer must be built
 * before any static method runs; BasePage does this before its first showPage. Apply and OK call
 * saveChanges, which picks its save steps from BasePage.currentPage, then clears the changed state
 * of every page and disables Apply again.
 */
package UI;

import ini.DimaxImageProcessingTabIni;
import ini.DixiIni;
import ini.ProsensorIni;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import res.Resources;

/**
 * Footer of the main window: two status lines and the buttons
 * OK, Back, Apply and Close.
 */
public class Footer extends JPanel {

	private static final long serialVersionUID = 1925871044338411052L;

	/**
	 * These are static so the static methods below can reach them. They stay null until a Footer
	 * is constructed, and each new Footer replaces them.
	 */
	private static JButton m_applyBtn = null;
	private static JLabel m_statusLine1 = null;
	private static JLabel m_statusLine2 = null;

	public Footer(final BasePage basePage) {
		setLayout(null);
		// A y of 660 and a height of 80 place the footer below the 120-high header and the
		// 540-high page area, filling the 800x740 content pane: 120 + 540 = 660 and 660 + 80 =
		// 740.
		setBounds(0, 660, 800, 80);
		setBackground(Resources.BACKGROUND_COLOR_FOOTER);

		m_statusLine1 = new JLabel();
		m_statusLine1.setBounds(15, 8, 520, 20);
		add(m_statusLine1);
		m_statusLine2 = new JLabel();
		m_statusLine2.setBounds(15, 28, 520, 20);
		add(m_statusLine2);

		JButton btnOk = new JButton("OK");
		btnOk.setToolTipText("Save and exit program");
		btnOk.setBounds(15, 50, 90, 23);
		btnOk.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// OK saves the current page before exiting, while Close exits at once and drops
				// any unsaved changes.
				saveChanges();
				System.exit(0);
			}
		});
		add(btnOk);

		JButton btnBack = new JButton("Back");
		btnBack.setToolTipText("Cancel made changes and returns to front page");
		btnBack.setBounds(115, 50, 90, 23);
		btnBack.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// Back discards edits by rebuilding the front page, because showPage clears the
				// changed state of every page and disables Apply.
				basePage.showPage(BasePage.page.FRONT);
			}
		});
		add(btnBack);

		m_applyBtn = new JButton("Apply");
		m_applyBtn.setToolTipText("Saves made changes, don't exit program");
		m_applyBtn.setBounds(590, 50, 90, 23);
		// Apply starts disabled and stays so until enableApplyButton is called. saveChanges and
		// showPage both disable it again.
		m_applyBtn.setEnabled(false);
		m_applyBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				saveChanges();
			}
		});
		add(m_applyBtn);

		JButton btnClose = new JButton("Close");
		btnClose.setToolTipText("Exit program");
		btnClose.setBounds(690, 50, 90, 23);
		btnClose.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				System.exit(0);
			}
		});
		add(btnClose);
	}

	public static void enableApplyButton() {
		m_applyBtn.setEnabled(true);
	}

	public static void disableApplyButton() {
		m_applyBtn.setEnabled(false);
	}

	public static void statusMsg(String line1, String line2) {
		m_statusLine1.setText(line1);
		m_statusLine2.setText(line2);
	}

	public static void clearStatusMsg() {
		statusMsg("", "");
	}

	/**
	 * Clears the changed state of every page.
	 */
	static void cleanAllDirty() {
		// This one DimaxPage call covers ProMax, ProOne and Proline, because all three pages
		// extend DimaxPage.
		ProsensorPage.cleanDirty();
		DixiPage.cleanDirty();
		DimaxPage.cleanDirty();
		DimaxImageProcessingTab.cleanDirty();
		LogPanel.cleanDirty();
	}

	/**
	 * Saves the changes of the current page: its values read from the UI
	 * into Didapi.ini, and its IP address into its ethernet configuration file.
	 */
	private static void saveChanges() {
		// For each device the update calls come before its Ini class's saveAllIniValues, which
		// writes whatever its static fields hold at that moment. FRONT and LOG fall through to
		// default and save no device values.
		switch (BasePage.currentPage) {
		case PROSENSOR:
			ProsensorPage.updateWhite();
			ProsensorPage.updateBlack();
			ProsensorPage.updateGamma();
			ProsensorPage.updateBrightness();
			ProsensorIni.saveAllIniValues();
			ProsensorPage.updateConfigPath();
			ProsensorPage.updateIpAddress();
			break;
		case DIXI:
			DixiPage.updateWhiteDixi1();
			DixiPage.updateBlackDixi1();
			DixiPage.updateMidDixi1();
			DixiPage.updateWhiteDixi23();
			DixiPage.updateBlackDixi23();
			DixiPage.updateMidDixi23();
			DixiPage.updateBrightness();
			DixiIni.saveAllIniValues();
			DixiPage.updateConfigPath();
			DixiPage.updateIpAddress();
			break;
		case PROMAX:
		case PROONE:
		case PROLINE:
			DimaxImageProcessingTab.updateWhite_D2P();
			DimaxImageProcessingTab.updateBlack_D2P();
			DimaxImageProcessingTab.updateMid_D2P();
			DimaxImageProcessingTab.updateBrightness_D2P();
			DimaxImageProcessingTab.updateWhite_D2B();
			DimaxImageProcessingTab.updateBlack_D2B();
			DimaxImageProcessingTab.updateMid_D2B();
			DimaxImageProcessingTab.updateBrightness_D2B();
			DimaxImageProcessingTab.updateWhite_D2T();
			DimaxImageProcessingTab.updateBlack_D2T();
			DimaxImageProcessingTab.updateMid_D2T();
			DimaxImageProcessingTab.updateBrightness_D2T();
			// only the tabs this device shows (see DimaxImageProcessingTab.createImagepTab):
			// the fields of another device's tabs are left over from its page
			if (BasePage.currentPage != BasePage.page.PROONE) {
				DimaxImageProcessingTab.updateWhite_D2C();
				DimaxImageProcessingTab.updateBlack_D2C();
				DimaxImageProcessingTab.updateMid_D2C();
				DimaxImageProcessingTab.updateSoftTissueScale();
				DimaxImageProcessingTab.updateBrightness_D2C();
			}
			// For example, PROONE runs only the PAN, BITEW and TOMO updates, PROMAX adds CEPH and
			// PROCEPH, and PROLINE adds CEPH and DIMAX1.
			if (BasePage.currentPage == BasePage.page.PROMAX) {
				DimaxImageProcessingTab.updateWhite_PC();
				DimaxImageProcessingTab.updateBlack_PC();
				DimaxImageProcessingTab.updateMid_PC();
				DimaxImageProcessingTab.updateSoftTissueScalePC();
				DimaxImageProcessingTab.updateBrightness_PC();
			}
			if (BasePage.currentPage == BasePage.page.PROLINE) {
				DimaxImageProcessingTab.updateWhite_D();
				DimaxImageProcessingTab.updateBlack_D();
				DimaxImageProcessingTab.updateMid_D();
			}
			DimaxImageProcessingTabIni.saveAllIniValues();
			DimaxPage.updateConfigPath();
			DimaxPage.updateIpAddress();
			break;
		default:
			break;
		}
		// The Log values are saved from every page except the front page. On FRONT nothing is
		// written, but the changed state and the Apply button are still reset.
		if (BasePage.currentPage != BasePage.page.FRONT) {
			LogPanel.saveAllIniValues();
		}
		cleanAllDirty();
		disableApplyButton();
	}
}
