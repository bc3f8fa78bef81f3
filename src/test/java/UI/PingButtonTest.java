/*
 * Builds a ping button on its own layered pane, clicks it for the loopback address and then for an
 * empty address, and waits for the result it posts to the window's footer.
 */
package UI;

import static org.junit.Assert.assertTrue;

import javax.swing.JLayeredPane;

import org.junit.Test;

import res.PingButton;

public class PingButtonTest extends WindowTest {

    @Test
    public void pingTellsReachableAndFailure() throws Exception {
        final JLayeredPane pane = new JLayeredPane();
        final PingButton[] ping = new PingButton[1];
        // The button is built on the event thread; the one-slot array lets the lambda hand it
        // back.
        onEdt(() -> ping[0] = new PingButton(0, 0, pane, "127.0.0.1"));
        click(pane, "Ping IP");
        assertTrue(texts(window).toString(), shown("Ping 127.0.0.1: reachable"));

        // An empty address skips the lookup and fails with its own reason.
        ping[0].setNewIp("");
        click(pane, "Ping IP");
        assertTrue(shown("No IP address given"));
        assertTrue(texts(window).contains("Ping failed: "));
    }

    /** The ping runs beside the event thread: waits for its answer in the footer. */
    private boolean shown(String text) throws Exception {
        // Polls up to 100 times every 50 ms, about five seconds, longer than the ping's 2000 ms
        // timeout.
        for (int ii = 0; ii < 100 && !texts(window).contains(text); ii++) {
            Thread.sleep(50);
        }
        return texts(window).contains(text);
    }
}
