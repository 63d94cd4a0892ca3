/*
 * Holds the Tencent Cloud SMS settings bound from tencentcloud-prefixed properties; Lombok's
 * generated setters let Spring fill each field.
 */
package com.template.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 腾讯短信服务接口配置
 */
@Data
@Component
@ConfigurationProperties(prefix = "tencentcloud")
public class smsConfig {
    private String secretID;
    private String secretKey;
    private String sdkAppid;
    private String signName;
    private String templateId;
    private String smsMin;
}
