/*
 * Builds the Swing window from etc/web.properties under the working directory, falling back to the
 * field defaults for any key that is absent. The constructor first reads each setting into its
 * field and only then applies title, size, resizability, location and background, so the window is
 * built even when the file cannot be read.
 */
package com.belnenor.jetty;

import java.awt.Color;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.JFrame;

class HelloFrame extends JFrame {
	// 窗口标题
	private String title = "打印监控助手";
	// 窗口大小
	public int width = 800;
	public int height = 600;
	// 窗口坐标
	public int x = 200;
	public int y = 100;
	// 窗口大小是否可以调整
	public boolean resizable = false;
	// 窗口背景颜色
	public int color1 = 255;
	/**
	 * color1 to color3 are the red, green and blue parts of the background, each 0 to 255; Color's
	 * constructor rejects other values outside the try.
	 */
	public int color2 = 255;
	public int color3 = 255;

	public HelloFrame() {
		// 读取配置文件
		Properties prop = new Properties();
		System.out.println("user.dir=" + System.getProperty("user.dir"));
		try {
			// A missing file or bad number lands in the catch: keys read before it keep new
			// values, later ones stay default.
			InputStream in = new FileInputStream(System.getProperty("user.dir") + "/etc/web.properties");
			prop.load(in);
			if (prop.containsKey("title")) {
				this.title = prop.getProperty("title").trim();
				if (prop.containsKey("code1") && prop.containsKey("code2")) {
					// Properties.load reads bytes as ISO-8859-1, so encoding with code1 and
					// decoding with code2 reinterprets the title's raw bytes.
					this.title = new String(this.title.getBytes(prop.getProperty("code1").trim()),
							prop.getProperty("code2").trim());
				} else {
					this.title = new String(this.title.getBytes("ISO-8859-1"), "GB2312");
				}
			}
			if (prop.containsKey("height")) {
				this.height = Integer.parseInt(prop.getProperty("height").trim());
			}
			if (prop.containsKey("width")) {
				this.width = Integer.parseInt(prop.getProperty("width").trim());
			}
			if (prop.containsKey("x")) {
				this.x = Integer.parseInt(prop.getProperty("x").trim());
			}
			if (prop.containsKey("y")) {
				this.y = Integer.parseInt(prop.getProperty("y").trim());
			}
			if (prop.containsKey("color1")) {
				this.color1 = Integer.parseInt(prop.getProperty("color1").trim());
			}
			if (prop.containsKey("color2")) {
				this.color2 = Integer.parseInt(prop.getProperty("color2").trim());
			}
			if (prop.containsKey("color3")) {
				this.color3 = Integer.parseInt(prop.getProperty("color3").trim());
			}
			if (prop.containsKey("resizable")) {
				this.resizable = Boolean.parseBoolean(prop.getProperty("resizable").trim());
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 设置窗口属性
		// 窗口标题
		this.setTitle(title);
		// 窗口大小
		this.setSize(width, height);
		// 窗口大小是否可变
		this.setResizable(resizable);
		// 窗口坐标
		this.setLocation(x, y);
		// 窗口背景颜色
		this.getContentPane().setBackground(new Color(color1, color2, color3));
	}

}
