package com.brirador.annotation;

import com.brirador.constant.LoginVerifyMapping;
import com.brirador.constant.RequestCodeMapping;

import java.lang.reflect.Method;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;

/**
 * 工程启动时扫描所有 Spring bean 上带 @RequestCode 的方法，登记 请求码 → 类、bean、方法 的映射；
 * 带 @LoginVerify 的方法登记为需要登录校验
 */
@Component
public final class ScanningRequestCodeAnnotation implements SmartInitializingSingleton {

	private static final Logger logger = LoggerFactory.getLogger(ScanningRequestCodeAnnotation.class);

	@Resource
	private ApplicationContext applicationContext;

	@Override
	public void afterSingletonsInstantiated() {
		// Runs once all non-lazy singletons exist, so the scan sees every bean definition in the
		// context.
		for (String beanName : applicationContext.getBeanDefinitionNames()) {
			// A definition whose type cannot be resolved yields null and is skipped.
			Class<?> type = applicationContext.getType(beanName);
			if (type == null) {
				continue;
			}
			// 代理类取其原始类，FaceEntrance 按原始类名反射取方法
			Class<?> userClass = ClassUtils.getUserClass(type);
			// getMethods sees public methods only, inherited ones included.
			for (Method method : userClass.getMethods()) {
				RequestCode requestCode = method.getAnnotation(RequestCode.class);
				if (requestCode == null || requestCode.value().isEmpty()) {
					continue;
				}
				String code = requestCode.value();
				String className = RequestCodeMapping.getClassName(code);
				// A second class claiming the same code only logs a warning; the registration
				// below still runs for it.
				if (className != null && !className.equals(userClass.getName())) {
					logger.warn("请求码重复：" + code + "，" + className + " 与 " + userClass.getName());
				}
				RequestCodeMapping.addCodeClassNameMapping(code, userClass.getName());
				RequestCodeMapping.addCodeBeanNameMapping(code, beanName);
				RequestCodeMapping.addCodeFunctionNameMapping(code, method.getName());
				if (method.getAnnotation(LoginVerify.class) != null) {
					// The key is the class name, a dot and the method name, so overloads of one
					// method share a key.
					LoginVerifyMapping.add(userClass.getName() + "." + method.getName(), true);
				}
			}
		}
	}
}
