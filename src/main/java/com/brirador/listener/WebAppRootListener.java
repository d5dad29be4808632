/*
 * At startup, stores the webapp's real filesystem root in a static field and logs it along with
 * the JVM default charset. At shutdown, it clears the field and deregisters the first JDBC driver
 * that DriverManager reports.
 */
package com.brirador.listener;

import com.brirador.exception.BaseException;

import java.nio.charset.Charset;
import java.sql.DriverManager;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 监听器 - 获取Web应用程序根路径
 */
public class WebAppRootListener implements ServletContextListener {
	
	/**
	 * Static so other code can read the root without a servlet context; it is null before startup
	 * and after shutdown.
	 */
	public static String contextPath = null;
	
	private Logger logger = LoggerFactory.getLogger(WebAppRootListener.class);

	@Override
	public void contextInitialized(ServletContextEvent event) {
		ServletContext servletContext = event.getServletContext();
		String root = servletContext.getRealPath("/");
		contextPath = root;
		logger.info("ContextPath : " + root);
		String charset = Charset.defaultCharset().name();
		logger.info("Default Charset : " + charset);
	}

	// 释放加载的驱动，只注销第一个驱动
	@Override
	public void contextDestroyed(ServletContextEvent event) {
		contextPath = null;
		try{
			// nextElement throws when no drivers are registered, and that exception surfaces
			// wrapped in BaseException.
			DriverManager.deregisterDriver(DriverManager.getDrivers().nextElement());
		}catch(Exception e){
			throw new BaseException(e);
		}
	}
}
