/*
 * Fetches a remote text config once, when the class is first initialized, and keeps two
 * bracket-tagged sections of it: a server list and a notice text. cinitclone sets the constants,
 * fetches from the URL that ConfigLocator.locate returns, and stores the sections in shared static
 * fields. If anything fails, those fields stay unset. useServer later reads serverContent to set
 * GameMidlet's host and port, and refresh sends notifyContent through Sender at most once. clears
 * nulls every static field, so cinitclone must run again before the other methods find their data.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import main.AppContext;

/**
 * 远程配置。
 * 通过http请求获取内容，从中解析 server 与 notify 两段。
 */
public final class RemoteConfig {

    /** server标签名 */
    private static String serverTag;

    /** notify标签名 */
    private static String notifyTag;

    private static String REQUEST_METHOD;

    private static String ENCODING;

    /**
     * Stays null until a fetch succeeds, and useServer treats null as "keep the current address".
     */
    public static String serverContent;

    private static String notifyContent;

    /**
     * Blocks refresh from sending the notice more than once; only clears sets it back to false.
     */
    private static boolean loaded;

    static {
        Static.regClass(38);
        cinitclone();
    }

    public static void cinitclone() {
        serverTag = new String(new byte[]{115, 101, 114, 118, 101, 114});
        notifyTag = new String(new byte[]{110, 111, 116, 105, 102, 121});
        REQUEST_METHOD = new String(new byte[]{71, 69, 84});
        ENCODING = new String(new byte[]{85, 84, 70, 45, 56});

        try {
            String reply = fetch(ConfigLocator.locate(ConfigLocator.source));
            // fetch reports any failure as the "[error]" marker, so this check rejects failed
            // requests as well as error replies.
            if (reply == null || reply.equals("") || reply.indexOf("[error]") != -1) {
                return;
            }
            serverContent = extractTag(reply, serverTag);
            // A missing tag gives an empty string rather than null, so replace is safe here; each
            // ';' in the notice becomes a line break.
            notifyContent = extractTag(reply, notifyTag).replace(';', '\n');
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 读取类路径资源内容，失败时返回空串
     */
    public static String readResource(String resource) {
        String url = "/".concat(resource);
        // A missing resource leaves input null, and the catch blocks turn the resulting exception
        // into an empty result.
        InputStream input = ("").getClass().getResourceAsStream(url);
        String resources = "";
        try {
            byte[] all = new byte[input.available()];
            input.read(all);
            resources = new String(all, ENCODING);
        } catch (Exception e) {
            resources = "";
        } finally {
            try {
                input.close();
            } catch (Exception e) {
            }
        }
        return resources;
    }

    private static String extractTag(String content, String tag) {
        if (content.indexOf("[" + tag + "]") == -1 || content.indexOf("[/" + tag + "]") == -1) {
            return "";
        }
        String openTag = "[" + tag + "]";
        String closeTag = "[/" + tag + "]";
        // Example: content "[a]x[/a]" with tag "a" gives s = 0 + 3 = 3 and e = 4, so the result is
        // "x".
        int s = content.indexOf(openTag) + openTag.length();
        int e = content.indexOf(closeTag);

        return content.substring(s, e);
    }

    /**
     * Points the game at the first server of the [server] part ("name:host:port:flag", entries
     * split by ','); without a fetched config the address stays as set. The loader calls it
     * before it connects.
     */
    public static void useServer() {
        if (serverContent == null || serverContent.indexOf(':') == -1) {
            return;
        }
        // Only the text before the first ',' is used.
        String entry = serverContent;
        if (entry.indexOf(',') != -1) {
            entry = entry.substring(0, entry.indexOf(','));
        }
        // Example: "a:h:9000:1" gives nameEnd=1, hostEnd=3, portEnd=8, so the host is "h" and the
        // port is "9000". Without a third ':', the port runs to the end of the entry.
        int nameEnd = entry.indexOf(':');
        int hostEnd = entry.indexOf(':', nameEnd + 1);
        int portEnd = entry.indexOf(':', hostEnd + 1);
        // The game.host / game.port properties still win, as in GameMidlet.cinitclone.
        main.GameMidlet.serverHost = System.getProperty("game.host", entry.substring(nameEnd + 1, hostEnd));
        main.GameMidlet.serverPort = Integer.parseInt(System.getProperty("game.port", portEnd == -1 ? entry.substring(hostEnd + 1) : entry.substring(hostEnd + 1, portEnd)));
    }

    public static void refresh() {
        // Runs only while some screen other than Sender.view is shown, and only on ticks divisible
        // by 50.
        if (GameScreen.current != Sender.view && GameScreen.current != null) {
            if (!loaded && AppContext.tick % 50 == 0) {
                AppContext.resetInput();
                RequestState req = new RequestState(-1, 0, 0, 0, 0, 0);
                req.code = 1139;
                Sender.send(notifyContent, req);
                Sender.view.middleButton = new MenuItem(Strings.ok, Sender.view, 1001, null);
                // Centers a button about 70 px wide, placed 35 px above the bottom edge; for a
                // width of 240, x = 85.
                Sender.view.middleButton.x = AppContext.screenWidth / 2 - 35;
                Sender.view.middleButton.y = AppContext.screenHeight - 35;
                loaded = true; // 标记已显示，不再重复
            }
        }
    }

    private static String fetch(String requestUrl) {
        try {
            URL url = new URL(requestUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(REQUEST_METHOD);
            // A one-second connect timeout keeps a slow host from delaying class initialization
            // for long.
            connection.setConnectTimeout(1000);
            connection.setDoOutput(true);
            connection.connect();
            StringBuilder result = new StringBuilder();
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), ENCODING));
            try {
                String temp;
                while ((temp = in.readLine()) != null)
                {
                    // Lines are joined with no separator, so extractTag sees the whole reply as
                    // one line.
                    result.append(temp);
                }
            } finally {
                in.close();
            }
            connection.disconnect();
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "[error]";
        }
    }

    public static void clears() {
        // After this, REQUEST_METHOD and ENCODING are null until cinitclone runs again.
        REQUEST_METHOD = null;
        notifyContent = null;
        serverContent = null;
        serverTag = null;
        notifyTag = null;
        ENCODING = null;
        loaded = false;
    }
}
