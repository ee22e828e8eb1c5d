/*
 * Checks that the window built from etc/web.properties under user.dir takes its title, size,
 * position, colour, icon and close action from that file, whether shown through MyJettyServer or
 * built directly. Two tests swap in their own file through WebServiceTest.useConfig. Each test
 * stores its window in frame, and tearDown then restores user.dir and disposes the window.
 */
package com.belnenor.jetty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.io.ByteArrayOutputStream;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

public class MonitorWindowTest {
	private final String root = System.getProperty("user.dir");
	private HelloFrame frame;

	/**
	 * Trims before parsing, so stray spaces in the file don't break the comparison; a missing key
	 * gives null from getProperty and fails the test.
	 */
	private static int value(Properties prop, String key) {
		return Integer.parseInt(prop.getProperty(key).trim());
	}

	@After
	public void tearDown() {
		// useConfig moved user.dir, and later tests would otherwise read the temporary file.
		System.setProperty("user.dir", root);
		frame.dispose();
	}

	@Test
	public void showsTheConfiguredWindow() throws Exception {
		MyJettyServer jetty = new MyJettyServer();
		jetty.show();
		frame = jetty.frame;
		Properties prop = jetty.prop;
		assertEquals("打印监控助手", frame.getTitle());
		assertEquals(new Dimension(value(prop, "width"), value(prop, "height")), frame.getSize());
		assertEquals(new Point(value(prop, "x"), value(prop, "y")), frame.getLocation());
		assertEquals(Boolean.parseBoolean(prop.getProperty("resizable").trim()), frame.isResizable());
		assertEquals(new Color(value(prop, "color1"), value(prop, "color2"), value(prop, "color3")),
				frame.getContentPane().getBackground());
		assertTrue(new ImageIcon(frame.getIconImage()).getIconWidth() > 0);
		assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
	}

	// Without code1 and code2 the title is GB2312 bytes that were read as ISO-8859-1.
	@Test
	public void decodesATitleWithoutCodesAsGB2312() throws Exception {
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		// The key goes in as ISO-8859-1 and the value as raw GB2312 bytes, as in a file saved in
		// that encoding.
		file.write("title=".getBytes("ISO-8859-1"));
		file.write("打印监控助手".getBytes("GB2312"));
		WebServiceTest.useConfig(file.toByteArray());
		frame = new HelloFrame();
		assertEquals("打印监控助手", frame.getTitle());
	}

	// A non-numeric value stops reading: keys before it keep the file's values, the rest their defaults.
	@Test
	public void stopsReadingAtANonNumericValue() throws Exception {
		WebServiceTest.useConfig("height=300\nwidth=wide\nx=5\n".getBytes("ISO-8859-1"));
		frame = new HelloFrame();
		// Width falls back to 800 and x to 200, although x=5 appears later in the file.
		assertEquals(new Dimension(800, 300), frame.getSize());
		assertEquals(200, frame.getX());
	}
}
