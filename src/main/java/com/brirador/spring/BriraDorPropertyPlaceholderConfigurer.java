/*
 * Spring placeholder configurer that chooses which properties file to load from the web
 * application's deployed root path. It looks first in a conf directory inside the root's
 * grandparent, then in WEB-INF/classes, and otherwise falls back to the locations configured on
 * the superclass. The file name is the root directory's name plus .properties.
 */
package com.brirador.spring;

import com.brirador.listener.WebAppRootListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

public class BriraDorPropertyPlaceholderConfigurer extends PropertyPlaceholderConfigurer {
    private Logger logger = LoggerFactory.getLogger(BriraDorPropertyPlaceholderConfigurer.class);

    @Override
    protected void loadProperties(Properties props) throws IOException {
        // The context path is read from a static field, so WebAppRootListener must have set it
        // before Spring loads properties; a null value goes straight to the superclass.
        Object obj= WebAppRootListener.contextPath;
        try {
            if (obj != null) {
                String root= obj.toString();
                File webappRoot= new File(root);
                String configFileName= webappRoot.getName() + ".properties";
                // With root /srv/tomcat/webapps/shop/ this gives conf path /srv/tomcat/conf and
                // file name shop.properties.
                String configFilePath= webappRoot.getParentFile().getParent() + File.separator + "conf";
                File outConfigFile= new File(configFilePath + File.separator + configFileName);
                //找不到时再尝试小写的文件名
                if (!outConfigFile.exists()) {
                    outConfigFile = new File(configFilePath + File.separator + configFileName.toLowerCase());
                }
                if (outConfigFile.exists()) {
                    logger.info("加载外部配置文件:" + outConfigFile.getAbsolutePath());
                    try (FileInputStream in = new FileInputStream(outConfigFile)) {
                        props.load(in);
                    }
                } else {
                    // root is concatenated without a separator, so it must already end with one,
                    // as in /srv/tomcat/webapps/shop/WEB-INF/classes/shop.properties.
                    String configFileInProject= root + "WEB-INF" + File.separator + "classes" + File.separator + configFileName;
                    File fileInProject= new File(configFileInProject);
                    if (fileInProject.exists()) {
                        logger.info("加载内部配置文件:" + fileInProject.getAbsolutePath());
                        try (FileInputStream in = new FileInputStream(fileInProject)) {
                            props.load(in);
                        }
                    } else {
                        logger.info("加载内部配置文件:" + "server.properties");
                        super.loadProperties(props);
                    }
                }
            } else {
                logger.info("加载内部配置文件:" + "server.properties");
                super.loadProperties(props);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

}
