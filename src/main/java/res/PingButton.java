package res;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.InetAddress;

import javax.swing.JButton;
import javax.swing.JLayeredPane;

import UI.Footer;

/**
 * "Ping IP" button: sends a ping to the device's IP address
 * and tells the result in the footer.
 */
public class PingButton {

	/**
	 * This limits the wait for an answer; the name lookup is not included.
	 */
	private static final int TIMEOUT_MS = 2000;

	private JButton m_button = null;
	private String m_ip = null;

	public PingButton(int x, int y, JLayeredPane pane, String ip) {
		m_ip = ip;
		m_button = new JButton("Ping IP");
		m_button.setToolTipText("Sends Ping to device's IP address");
		m_button.setBounds(x, y, 100, 23);
		m_button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// the name lookup and the wait for an answer take seconds: not on the event thread
				new Thread(new Runnable() {
					@Override
					public void run() {
						ping();
					}
				}).start();
			}
		});
		pane.add(m_button);
	}

	public void enablePingButton(boolean enabled) {
		m_button.setEnabled(enabled);
	}

	public void setNewIp(String ip) {
		m_ip = ip;
	}

	private void ping() {
		boolean reachable = false;
		String reason = "";
		// An empty IP is reported without a lookup.
		if (m_ip == null || m_ip.trim().isEmpty()) {
			reason = "No IP address given";
		}
		else {
			try {
				// isReachable may use ICMP or a TCP attempt depending on privileges, so false does
				// not prove the device is off.
				reachable = InetAddress.getByName(m_ip.trim()).isReachable(TIMEOUT_MS);
				if (!reachable) {
					reason = "No answer in " + TIMEOUT_MS + " ms";
				}
			}
			catch (IOException e) {
				reason = e.getMessage();
			}
		}
		final String line1 = reachable ? "Ping " + m_ip + ": reachable" : "Ping failed: " + m_ip;
		final String line2 = reason;
		// Swing components are updated on the event thread only.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				Footer.statusMsg(line1, line2);
			}
		});
	}
}
