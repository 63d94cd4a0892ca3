/*
 * Spring binds the my-security properties into these two strings; SmsTest encrypts with the public
 * key, so it must pair with the private key.
 */
package com.template.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * RSA密钥对配置（base64）
 */
@Data
@Component
@ConfigurationProperties(prefix = "my-security")
public class MySecurity {
    private String privateKey;
    private String publicKey;
}
