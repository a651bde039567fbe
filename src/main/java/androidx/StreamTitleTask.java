/*
 * Each run makes a new HTTP request to the stream address asking for ICY metadata, skips the audio
 * before the first metadata block and matches StreamTitle inside that block. The artist and title
 * it finds are posted to the service's handler, which updates the screen if one is attached and
 * then the notification. Any exception, or a block with no title, ends the run with nothing
 * changed.
 */
package androidx;

import java.io.DataInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import radio.vida.play.R;
import radio.vida.play.service.media.MediaPlayerService;

/**
 * Reads the stream's now-playing title from its ICY metadata and shows it on the screen and in
 * the notification.
 */
public final class StreamTitleTask extends TimerTask {

    public static final Pattern STREAM_TITLE = Pattern.compile("StreamTitle='(.*?)';");

    public final MediaPlayerService service;

    public StreamTitleTask(MediaPlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        String streamTitle;
        try {
            streamTitle = readStreamTitle();
        } catch (Exception e) {
            return;
        }
        if (streamTitle == null) {
            return;
        }
        int dash = streamTitle.indexOf(" - ");
        String artist = dash < 0 ? "" : streamTitle.substring(0, dash);
        // Splits at the first " - ": "Some Artist - Some Title" gives artist "Some Artist" and
        // title "Some Title"; with no separator the artist is empty and the whole string becomes
        // the title.
        String title = dash < 0 ? streamTitle : streamTitle.substring(dash + 3);
        service.handler.post(() -> {
            if (service.playerUi != null) {
                service.playerUi.showTrack(artist, title);
            }
            service.updateNotificationText(title, artist);
        });
    }

    public String readStreamTitle() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(service.getString(R.string.streaming)).openConnection();
        connection.setRequestProperty("Icy-MetaData", "1");
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (DataInputStream in = new DataInputStream(connection.getInputStream())) {
            // icy-metaint gives the number of audio bytes before the metadata; if the header is
            // missing, parseInt throws and run returns quietly.
            in.readFully(new byte[Integer.parseInt(connection.getHeaderField("icy-metaint"))]);
            // The length byte counts 16-byte units, so 3 means 48 bytes, and 0 means an empty
            // block that cannot match.
            byte[] metadata = new byte[in.readUnsignedByte() * 16];
            in.readFully(metadata);
            Matcher matcher = STREAM_TITLE.matcher(new String(metadata, StandardCharsets.UTF_8));
            return matcher.find() ? matcher.group(1) : null;
        } finally {
            connection.disconnect();
        }
    }
}
