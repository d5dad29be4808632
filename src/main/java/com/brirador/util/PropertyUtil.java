package com.brirador.util;

import com.brirador.spring.BriraDorPropertyPlaceholderConfigurer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.ClassPathResource;

import java.io.IOException;
import java.util.Properties;

/**
 * 配置文件读取工具
 * 静态初始化块会在 Spring 启动前调用, 所以自己加载配置文件, 用 BriraDorPropertyPlaceholderConfigurer 的查找顺序:
 * 1. &lt;base&gt;/conf/&lt;应用名&gt;.properties (找不到再试小写文件名), base 为 webapp 目录的上上级
 * 2. &lt;webapp&gt;/WEB-INF/classes/&lt;应用名&gt;.properties
 * 3. classpath 下的 server.properties
 * 第一次取值时加载, 之后不再重新读取
 */
public class PropertyUtil {

    private static final Logger logger = LoggerFactory.getLogger(PropertyUtil.class);

    /**
     * classpath 下的默认配置文件
     */
    public static final String DEFAULT_CONFIG_FILE = "server.properties";

    /**
     * volatile lets the double-checked locking in getProperties see only a fully loaded object.
     */
    private static volatile Properties properties;

    private static Properties getProperties() {
        Properties props = properties;
        if (props == null) {
            synchronized (PropertyUtil.class) {
                props = properties;
                if (props == null) {
                    props = load();
                    // Published only after loading. A failed load still caches the empty
                    // Properties, and nothing is reloaded afterwards.
                    properties = props;
                }
            }
        }
        return props;
    }

    /**
     * 用 BriraDorPropertyPlaceholderConfigurer 自己的查找顺序读取配置文件
     */
    private static Properties load() {
        Loader loader = new Loader();
        loader.setLocation(new ClassPathResource(DEFAULT_CONFIG_FILE));
        loader.setFileEncoding("UTF-8");
        return loader.load();
    }

    /**
     * Subclassing gives access to the protected loadProperties, which reads the locations this
     * configurer resolves.
     */
    private static final class Loader extends BriraDorPropertyPlaceholderConfigurer {
        Properties load() {
            Properties props = new Properties();
            try {
                loadProperties(props);
            } catch (IOException e) {
                logger.error("加载配置文件失败", e);
            }
            return props;
        }
    }

    /**
     * 取配置值(去掉首尾空白), 没有该配置时返回 null
     */
    public static String getValue(String key) {
        // a system property of the same name overrides the file, as in the Spring placeholders
        String value = System.getProperty(key, getProperties().getProperty(key));
        return value == null ? null : value.trim();
    }

    /**
     * 取配置值, 没有该配置或为空时返回默认值
     */
    public static String getValue(String key, String defaultValue) {
        String value = getValue(key);
        // A value that is present but blank also yields the default.
        return StringUtil.isBlank(value) ? defaultValue : value;
    }

    /**
     * 取 long 型配置值, 没有该配置、为空或不是数字时返回默认值
     */
    public static long getValueLong(String key, long defaultValue) {
        String value = getValue(key);
        if (StringUtil.isBlank(value)) {
            return defaultValue;
        }
        try {
            // Decimals and values outside the long range fall back to the default with a warning.
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            logger.warn("配置项 " + key + " 不是数字: " + value);
            return defaultValue;
        }
    }
}
