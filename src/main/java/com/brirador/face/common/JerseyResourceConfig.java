/*
 * Sets up the Jersey application by registering the request logging filter, the AbstractFace
 * resource and multipart upload support, then logs a startup line that includes application.name
 * when that property is set.
 */
package com.brirador.face.common;

import com.brirador.util.PropertyUtil;

import org.glassfish.jersey.filter.LoggingFilter;
import org.glassfish.jersey.media.multipart.MultiPartFeature;
import org.glassfish.jersey.server.ResourceConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JerseyResourceConfig extends ResourceConfig {

	/**
	 * Messages are logged under the ResourceConfig class name, not this class.
	 */
	private static final Logger log = LoggerFactory
			.getLogger(org.glassfish.jersey.server.ResourceConfig.class);

	public JerseyResourceConfig() {
		// 注册日志过滤器、接口资源和文件上传支持
		register(LoggingFilter.class);
		register(AbstractFace.class);
		register(MultiPartFeature.class);

		String name = PropertyUtil.getValue("application.name");
		if (name != null && name.length() > 0) {
			log.info(name + " 启动成功!");
		} else {
			log.info("启动成功!");
		}
	}
}
