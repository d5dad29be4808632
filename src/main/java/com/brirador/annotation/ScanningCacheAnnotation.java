/*
 * Builds the cache lookup tables at start-up by scanning each compiled class under the dao package
 * on the classpath. For every public method carrying @Cache, it records the method's qualified
 * name as cacheable in CacheMapping and links each table in the annotation value to that name.
 * Spring calls the public scanning method once after creating the bean; the private overload loads
 * each class by a name derived through getClassName.
 */
package com.brirador.annotation;

import com.brirador.constant.CacheMapping;

import java.io.IOException;
import java.lang.reflect.Method;

import javax.annotation.PostConstruct;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;

@Component // 如果要把类的实例加入到 spring容器里，需要加上 @component这个注解
public final class ScanningCacheAnnotation {
 
	private final static String PACKAGE_NAME = "com.brirador.dao";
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
				
				Class cls = ScanningCacheAnnotation.class.getClassLoader().loadClass(className);
				// getMethods returns only public methods, inherited ones included; the key below
				// uses the declaring class, which for an inherited method is the superclass.
				for(Method method : cls.getMethods()) {
					Cache cache = method.getAnnotation(Cache.class);
					if(cache != null) {
						String functionName = method.getDeclaringClass().getName() + "." + method.getName();
						CacheMapping.addDaoFunctionIsCache(functionName, true);
						
						// The value is split on commas without trimming, so "a,b" registers a and
						// b, while "a, b" registers " b" with a leading space.
						String[] tables = cache.value().split(",");
						for(String table : tables) {
							CacheMapping.addTableNameDaoFunctionMap(table, functionName);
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
		// Example: file:/x/classes/com/brirador/dao/UserDao.class becomes
		// file:.x.classes.com.brirador.dao.UserDao.class, the split leaves .dao.UserDao.class, and
		// the result is com.brirador.dao.UserDao.
		String url = resourceUrl.replace("/", ".");
		url = url.replace("\\", ".");
		// Takes text after the first "com.brirador"; if the path before the package also contains
		// it, the wrong segment is used.
		url = url.split("com.brirador")[1];
		url = url.replace(".class", "");
		return "com.brirador" + url.trim();
	}
}
