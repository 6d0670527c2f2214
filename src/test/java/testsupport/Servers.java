/*
 * Sets up the local HTTP backend for the tests that need the network. start copies the data tree
 * and starts ReplacementServer on it. The constructor derives the base URL from the port actually
 * bound and sets the four freevpn URL properties before shared returns. shared is synchronized and
 * lazy, so concurrent first callers still get a single server.
 */
package testsupport;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import stubs.server.ReplacementServer;

/**
 * Starts the replacement server of stubs/server on a free port of 127.0.0.1, over a copy of
 * stubs/data that a test may change, and points the app's URL settings at it.
 */
public final class Servers {
    public final HttpServer server;
    public final File data;
    public final String base;

    private Servers(HttpServer server, File data) {
        this.server = server;
        this.data = data;
        this.base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("freevpn.adserver.url", base);
        System.setProperty("freevpn.backend.url", base);
        System.setProperty("freevpn.iplookup.url", base + "ip");
        System.setProperty("freevpn.speedtest.url", base);
    }

    private static Servers shared;

    /**
     * One server for the whole test run: ApiClient and other clients keep the base URL they were
     * first built with, so every test uses the same one.
     */
    public static synchronized Servers shared() throws IOException {
        if (shared == null) shared = start();
        return shared;
    }

    private static Servers start() throws IOException {
        Path copy = Files.createTempDirectory("freevpn-data");
        // A relative path, so it resolves against the working directory, which must be the project
        // root.
        Path from = new File("stubs/data").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = copy.resolve(from.relativize(p).toString());
                // Files.walk yields a directory before its contents, so each directory exists
                // before files are copied into it.
                if (Files.isDirectory(p)) Files.createDirectories(to);
                else Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Port 0 asks the system for any free port.
        return new Servers(ReplacementServer.start(0, copy.toFile()), copy.toFile());
    }
}
