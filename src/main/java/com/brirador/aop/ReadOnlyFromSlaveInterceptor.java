/*
 * Spring AspectJ aspect that sets a per-thread read-from-slave flag around each method annotated
 * @ReadOnlyFromSlave, so code running on that thread during the call can see it.
 */
package com.brirador.aop;

import com.brirador.util.ThreadLocalUtil;

import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.stereotype.Component;

/***
 *
 *
 *
 * @description ：Aop中标记@ReadOnlyFromSlave注释的方法，从从库中获取数据
 *
 * 方法执行前设置只读从库标记，方法执行后清除该标记
 *
 * @ClassName ReadOnlyFromSlaveInterceptor
 *
 */

@Aspect
@Component
public class ReadOnlyFromSlaveInterceptor {
	@Pointcut("@annotation(com.brirador.annotation.ReadOnlyFromSlave)") // 切点：加了@ReadOnlyFromSlave注解的方法
	public void myMethod() {
		
	}
	
	// 前置通知
	@Before("myMethod()")
	public void before() {
		ThreadLocalUtil.setReadOnlyFromSlave(true);
	}
	
	@After("myMethod()")
	public void after() {
		ThreadLocalUtil.setReadOnlyFromSlave(false);
	}
}
