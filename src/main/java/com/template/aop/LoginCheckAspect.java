/*
 * Intercepts every method annotated with UserLoginCheck and prints console messages around the
 * call without ever blocking it; Order 0 runs it ahead of aspects with higher order values.
 */
package com.template.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * 登录验证AOP
 */
@Aspect
@Component
@Order(value = 0)
public class LoginCheckAspect {
    @Around(value = "@annotation(com.template.annotation.UserLoginCheck)")
    public Object userLoginCheck(ProceedingJoinPoint process) throws Throwable {
        System.out.println("用户登录检测机制");
        // Returns the target's result unchanged and lets its exceptions propagate, so this advice
        // never refuses a call.
        return process.proceed();
    }

    @After(value = "@annotation(com.template.annotation.UserLoginCheck)")
    public void test(){
        System.out.println("测试After");
    }

    @Before(value = "@annotation(com.template.annotation.UserLoginCheck)")
    public void test1(){
        System.out.println("测试Before");
    }
}
