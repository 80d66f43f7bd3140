/*
 * Sends form-encoded POST requests straight to the local test server the app talks to, so tests
 * can set up or read server state without the UI. post builds the body, opens a connection on the
 * server's port with the action in the query string, and parses the JSON reply.
 */
package controllers.marham.marhammed.jobs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import controllers.marham.marhammed.application.HostApplication;

/** Posts a form to an action of the API server stand-in, as a doctor's side or another device would. */
final class StubCalls {

    private StubCalls() {
    }

    static JsonObject post(String action, String... keysAndValues) {
        StringBuilder form = new StringBuilder();
        // Arguments must alternate key, value; an odd count fails at i + 1 with an index error.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Each key and value is URL-encoded as UTF-8, and "&" goes only between pairs.
            form.append(i == 0 ? "" : "&").append(URLEncoder.encode(keysAndValues[i], StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(keysAndValues[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + HostApplication.server().port()
                    + "/index.php?action=" + action).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The reply must be a JSON object; an error HTTP status makes getInputStream throw an
            // IOException.
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            // Rethrown unchecked, so test methods calling post need no throws clause for it.
            throw new UncheckedIOException(e);
        }
    }
}
