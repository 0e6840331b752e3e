package com.dorrinex.dorrinex;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * Test helper: starts the server stand-in (stubs/server, stubserver.StubServer) once per test JVM and
 * points the app at it through the "dorrinex.host" property, which WebUrl reads once when it loads.
 * Call use(...) before anything loads WebUrl. The port is kept in a system property, so every
 * Robolectric sandbox (each has its own copy of this class) reuses the same server.
 */
public final class ServerStandIn {

    private static final String PORT = "dorrinex.stub.port";

    private ServerStandIn() {
    }

    /** Starts the stand-in if needed and reloads its data from dataFile (a path, or a name under src/test/resources). */
    public static synchronized void use(String dataFile) {
        File data = new File(dataFile);
        if (!data.isFile()) {
            data = new File("src/test/resources", dataFile);
        }
        try {
            if (System.getProperty(PORT) == null) {
                start(data);
            }
            HttpURLConnection c = (HttpURLConnection) new URL(
                    "http://127.0.0.1:" + System.getProperty(PORT) + "/__reset").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                String path = data.getAbsolutePath().replace("\\", "\\\\").replace("\"", "\\\"");
                out.write(("{\"data\":\"" + path + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200) {
                throw new IllegalStateException("stand-in could not load " + data);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** As use(dataFile), with its data as edit changed it (the file itself stays as it is). */
    public static void use(String dataFile, Consumer<JsonObject> edit) throws java.io.IOException {
        File data = new File("src/test/resources", dataFile);
        Gson gson = new Gson();
        JsonObject changed;
        try (Reader in = new FileReader(data)) {
            changed = gson.fromJson(in, JsonObject.class);
        }
        edit.accept(changed);
        // Every list stands in the copy, so the file is only the base that its own base is found from.
        changed.addProperty("base", data.getAbsolutePath());
        File copy = File.createTempFile("changed", ".json");
        copy.deleteOnExit();
        try (Writer out = new FileWriter(copy)) {
            gson.toJson(changed, out);
        }
        use(copy.getAbsolutePath());
    }

    /** A copy of member under the user id id and the reference number "R" + id. */
    public static JsonObject copy(JsonObject member, int id) {
        JsonObject copy = member.deepCopy();
        copy.addProperty("user_id", String.valueOf(id));
        copy.addProperty("refno", "R" + id);
        return copy;
    }

    private static void start(File data) throws java.io.IOException {
        File log = File.createTempFile("stubserver", ".log");
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "stubserver.StubServer", "0", data.getAbsolutePath())
                .redirectError(log).start();
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        String line = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8)).readLine();
        if (line == null || !line.startsWith("LISTENING ")) {
            throw new IllegalStateException("stand-in did not start; see " + log);
        }
        String port = line.substring("LISTENING ".length()).trim();
        System.setProperty(PORT, port);
        System.setProperty("dorrinex.stub.log", log.getPath());
        System.setProperty("dorrinex.host", "http://127.0.0.1:" + port);
    }
}
