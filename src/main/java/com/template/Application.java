/*
 * Starts the Spring Boot application, scanning beans in both com.template and common and
 * registering the interfaces in com.template.mapper as MyBatis mappers.
 */
package com.template;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 启动类
 */
@SpringBootApplication(scanBasePackages = {"com.template", "common"})
@MapperScan("com.template.mapper")
public class Application {
    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }
}
