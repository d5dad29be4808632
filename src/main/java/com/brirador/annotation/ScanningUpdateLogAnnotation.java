/*
 * Fills UpdateLogMapping at start-up from entity classes annotated with @UpdateLog. Each class
 * file under the entity package on the classpath is loaded; for each one carrying the annotation,
 * its lower-cased table name is flagged as logged, and each public field with @XmlElement maps the
 * lower-cased field name to the element name under that table. Spring calls the public scanning
 * method once after creating the bean, and class names come from resource URLs through
 * getClassName.
 */
package com.brirador.annotation;

import com.brirador.constant.UpdateLogMapping;

import java.io.IOException;
import java.lang.reflect.Field;

import javax.annotation.PostConstruct;
import javax.xml.bind.annotation.XmlElement;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;

@Component // 如果要把类的实例加入到 spring容器里，需要加上 @component这个注解
public final class ScanningUpdateLogAnnotation {
 
	private final static String PACKAGE_NAME = "com.brirador.entity";
	private final static String RESOURCE_PATTERN = "/**/*.class";
	
	/***
	 * 
	 * @description 开始加载从工程启动开始加载
	 * @throws IOException
	 * @throws SecurityException
	 * @throws ClassNotFoundException 
	 */
	@PostConstruct // 该注解用来指定bean的init-method
	public void scanning() throws IOException, SecurityException, ClassNotFoundException {
	    scanning(PACKAGE_NAME);
	}
	
	/***
	 * 
	 * @param pack 包名
	 * @throws ClassNotFoundException 
	 * @throws SecurityException 
	 * @throws IOException 
	 */
	@SuppressWarnings("all")
	private void scanning(String pack) throws IOException, SecurityException, ClassNotFoundException {
		String pattern = ResourcePatternResolver.CLASSPATH_ALL_URL_PREFIX +
				ClassUtils.convertClassNameToResourcePath(pack) + RESOURCE_PATTERN;
		
		ResourcePatternResolver resourcePatternResolver = new PathMatchingResourcePatternResolver();
		Resource[] resources = resourcePatternResolver.getResources(pattern);
		
		for(Resource resource :resources) {
			if(resource.isReadable()) {
				String className = getClassName(resource.getURL().toString());
				
				Class cls = ScanningUpdateLogAnnotation.class.getClassLoader().loadClass(className);
				// UpdateLog is not marked @Inherited, so only classes annotated directly are
				// picked up, not their subclasses.
				UpdateLog updateLog = (UpdateLog)cls.getAnnotation(UpdateLog.class);
                if(updateLog != null) {
                    if(updateLog.value() != null) {
                        // Keys are stored in lower case, e.g. table Orders and field orderNo are
                        // stored as orders and orderno.
                        String tableName = updateLog.value().toLowerCase();
                        UpdateLogMapping.addTableNameIsLog(tableName, true);
                        
                        // getFields covers only public fields, inherited ones included, so
                        // non-public fields with @XmlElement are not mapped.
                        for(Field field : cls.getFields()) {
                            String fieldName = field.getName().toLowerCase();
                            XmlElement xmlE = field.getAnnotation(XmlElement.class);
                            if(xmlE != null) {
                                // XmlElement.name defaults to "##default", so a field annotated
                                // without a name is stored with that literal.
                                if(xmlE.name() != null) {
                                    UpdateLogMapping.addTableNameMap(tableName, fieldName, xmlE.name());
                                }
                            }
                        }
                    }
                }
			}
		}
	}
	
	/***
	 * 
	 * @description 对类名进行处理，把/替换成.
	 * @param resourceUrl 类资源路径
	 * @return 返回类名
	 */
	private String getClassName(String resourceUrl) {
		// Same conversion as the cache scanner: .../classes/com/brirador/entity/Order.class yields
		// com.brirador.entity.Order.
		String url = resourceUrl.replace("/", ".");
		url = url.replace("\\", ".");
		url = url.split("com.brirador")[1];
		url = url.replace(".class", "");
		return "com.brirador" + url.trim();
	}
}
