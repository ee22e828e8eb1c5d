/*
 * Starts MyJettyServer, which reads etc/web.properties under user.dir, and checks over HTTP that
 * it serves WebRoot/index.html on the configured port, or listens on 10023 when the file has no
 * port. useConfig is shared with MonitorWindowTest. tearDown puts user.dir back and stops the
 * server, so every test must assign jetty.
 */
package com.belnenor.jetty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

public class WebServiceTest {
	private final String root = System.getProperty("user.dir");
	private MyJettyServer jetty;

	// Points user.dir at a new directory whose etc/web.properties holds these bytes.
	static void useConfig(byte[] properties) throws IOException {
		// A fresh temporary directory per call keeps tests from sharing a config file.
		File etc = new File(Files.createTempDirectory("config").toFile(), "etc");
		etc.mkdir();
		Files.write(new File(etc, "web.properties").toPath(), properties);
		// The parent is the temporary directory, so etc/web.properties resolves against it.
		System.setProperty("user.dir", etc.getParent());
	}

	@After
	public void tearDown() throws Exception {
		System.setProperty("user.dir", root);
		jetty.server.stop();
	}

	@Test
	public void servesWebRootOnTheConfiguredPort() throws Exception {
		jetty = new MyJettyServer();
		jetty.startServer();
		int port = Integer.parseInt(jetty.prop.getProperty("port").trim());
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + "/").openConnection();
		assertEquals(200, c.getResponseCode());
		// This test leaves user.dir alone, so the expected page is read from the project root.
		byte[] page = Files.readAllBytes(new File(root, "WebRoot/index.html").toPath());
		byte[] body = new byte[c.getContentLength()];
		new DataInputStream(c.getInputStream()).readFully(body);
		assertArrayEquals(page, body);
	}

	// Without a "port" key the server keeps its default port.
	@Test
	public void listensOn10023WhenPortIsAbsent() throws Exception {
		useConfig("icon=logo.jpg\n".getBytes("ISO-8859-1"));
		jetty = new MyJettyServer();
		jetty.startServer();
		assertEquals(10023, jetty.connector.getLocalPort());
	}
}
