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
        onEdt(() -> ping[0] = new PingButton(0, 0, pane, "127.0.0.1"));
        click(pane, "Ping IP");
        assertTrue(texts(window).toString(), texts(window).contains("Ping 127.0.0.1: reachable"));

        ping[0].setNewIp("");
        click(pane, "Ping IP");
        assertTrue(texts(window).contains("Ping failed: "));
        assertTrue(texts(window).contains("No IP address given"));
    }
}
