/*
 * Logs JVM max heap, JVM total heap, and total and free physical memory, all in megabytes. Each
 * value is divided by 1024 twice, so 536870912 bytes prints as 512 MB.
 */
package com.brirador.monitor;

import com.sun.management.OperatingSystemMXBean;

import java.lang.management.ManagementFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 工具类 - 监测器 - 内存信息监测器
 */
public class MemoryMonitorThread extends Thread {
	
	private Logger logger = LoggerFactory.getLogger(MemoryMonitorThread.class);

	@Override
	public void run() {
		logger.info("Java虚拟机最大内存:" + (Runtime.getRuntime().maxMemory() / 1024 / 1024) + " MB");
		logger.info("Java虚拟机已用内存:" + (Runtime.getRuntime().totalMemory() / 1024 / 1024) + " MB");
		// The cast to the com.sun.management interface gives the physical memory getters; it
		// throws ClassCastException on a JVM whose bean lacks that interface.
		OperatingSystemMXBean osmb = (OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
		logger.info("系统物理内存总计：" + (osmb.getTotalPhysicalMemorySize() / 1024 / 1024) + " MB");
		logger.info("系统物理可用内存总计：" + (osmb.getFreePhysicalMemorySize() / 1024 / 1024) + " MB");
	}

}
