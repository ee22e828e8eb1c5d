/*
 * Starts an embedded Jetty server for the WebRoot directory under the working directory, then
 * opens a HelloFrame window. main runs the constructor, which loads etc/web.properties, then
 * startServer, which reads port and icon from it, then show. Closing the window exits the JVM.
 */
package com.belnenor.jetty;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.mortbay.jetty.Connector;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.nio.SelectChannelConnector;
import org.mortbay.jetty.webapp.WebAppContext;

public class MyJettyServer {
	Server server;
	Connector connector;
	HelloFrame frame;
	
	//Jetty Server配置信息
	Properties prop = null;
	private int port = 10023;
	private String root = "/WebRoot";
	private String icon = "logo.jpg";
	
	//构造函数，加载配置文件
	public MyJettyServer() {
		try {
			// Created before loading, so a missing file leaves an empty table and the default port
			// and icon are used.
			prop = new Properties();
			InputStream in = new FileInputStream(System.getProperty("user.dir") + "/etc/web.properties");
			prop.load(in);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startServer() throws Exception {
		//设置Server开启端口
		System.out.println("user.dir=" + System.getProperty("user.dir"));
		try {
			String sport = prop.getProperty("port");
			System.out.println("sport=" + sport);
			if(prop.containsKey("port")){
				// A bad number leaves port at 10023 and skips reading icon.
				port = Integer.parseInt(sport.trim());
			}
			if(prop.containsKey("icon")){
				icon = prop.getProperty("icon");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		server = new Server();
		connector = new SelectChannelConnector();
		connector.setPort(port);
		server.setConnectors(new Connector[] {connector});
		
		WebAppContext webapp = new WebAppContext();
		webapp.setContextPath("/");
		webapp.setWar(System.getProperty("user.dir") + root);
	
		// Stops Jetty when the JVM exits, as it does when the frame closes.
		server.setStopAtShutdown(true);
		server.setHandler(webapp);
		server.start();
	}

	public void show() throws Exception {
		frame = new HelloFrame();
		System.out.println("image="+System.getProperty("user.dir")+"/image/logo.jpg");
		frame.setIconImage(frame.getToolkit().getImage(System.getProperty("user.dir")+"/image/"+icon));
		
		frame.setDefaultCloseOperation(HelloFrame.EXIT_ON_CLOSE);
		frame.show();
	}

	public static void main(String[] args) throws Exception {
		MyJettyServer server = new MyJettyServer();
		// 启动Web服务
		server.startServer();
		// 开启窗口管理
		server.show();
	}
}
