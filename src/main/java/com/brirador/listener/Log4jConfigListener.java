/*
 * At web app startup, picks a Log4j 2 configuration file and reconfigures the logger context with
 * it. The search order is <dir two levels above the webapp root>/conf/<webapp dir
 * name>-log4j2.xml, then that name lowercased, then WEB-INF/classes/<name>-log4j2.xml, then
 * WEB-INF/classes/log4j2.xml. After reconfiguring, it schedules periodic memory logging, but only
 * for one webapp directory name.
 */
package com.brirador.listener;

import com.brirador.monitor.MemoryMonitorThread;

import java.io.File;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;
import org.apache.logging.log4j.core.LoggerContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 监听器 - 通过外部的log4j配置文件，覆盖项目内的日志配置
 */
public class Log4jConfigListener implements ServletContextListener {
	private Logger logger = LoggerFactory.getLogger(Log4jConfigListener.class);

	@Override
	public void contextInitialized(ServletContextEvent event) {
		ServletContext servletContext = event.getServletContext();
		String root = servletContext.getRealPath("/");
		File webappRoot = new File(root);
		String configFileName = webappRoot.getName() + "-log4j2.xml";
		// Example: root /srv/server/webapps/app/ gives the name app and the conf path
		// /srv/server/conf, so the first file tried is /srv/server/conf/app-log4j2.xml.
		String configFilePath = webappRoot.getParentFile().getParent() + File.separator + "conf";
		File outConfigFile = new File(configFilePath + File.separator + configFileName);
		if (!outConfigFile.exists()) {
			outConfigFile = new File(configFilePath + File.separator + configFileName.toLowerCase());
		}
		LoggerContext loggerContext = LoggerContext.getContext(false);
		if (outConfigFile.exists()) {
			logger.info("加载外部日志配置文件:" + outConfigFile.getAbsolutePath());
			loggerContext.setConfigLocation(outConfigFile.toURI());
		} else {
			String configFileInProject = root + "WEB-INF" + File.separator + "classes" + File.separator + configFileName;
			File file = new File(configFileInProject);
			if (!file.exists()) {
				configFileInProject = root + "WEB-INF" + File.separator + "classes" + File.separator + "log4j2.xml";
				file = new File(configFileInProject);
			}
			logger.info("加载内部日志配置文件:" + configFileInProject);
			loggerContext.setConfigLocation(file.toURI());
		}
		// Only this call applies the location set above; setConfigLocation alone does not reload
		// the configuration.
		loggerContext.reconfigure();

		// 以下代码开启定时的内存监控日志
		String sysName = "ns-face-sys";
		if (sysName.equals(webappRoot.getName())) {
			// Runs only when the webapp directory is named exactly ns-face-sys; the daemon thread
			// keeps the scheduler from holding the JVM open.
			ScheduledExecutorService scheduledThreadPool = new ScheduledThreadPoolExecutor(1, new BasicThreadFactory.Builder().namingPattern("memory-schedule-pool-%d").daemon(true).build());
			// 延迟60分钟后，每10分钟执行一次的定时任务
			scheduledThreadPool.scheduleAtFixedRate(new MemoryMonitorThread(), 60, 10, TimeUnit.MINUTES);
		}
	}

	@Override
	public void contextDestroyed(ServletContextEvent sce) {
	}
}
