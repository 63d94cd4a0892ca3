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

    public String getSecretID() {
        return secretID;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getSdkAppid() {
        return sdkAppid;
    }

    public String getSignName() {
        return signName;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getSmsMin() {
        return smsMin;
    }

    public void setSecretID(final String secretID) {
        this.secretID = secretID;
    }

    public void setSecretKey(final String secretKey) {
        this.secretKey = secretKey;
    }

    public void setSdkAppid(final String sdkAppid) {
        this.sdkAppid = sdkAppid;
    }

    public void setSignName(final String signName) {
        this.signName = signName;
    }

    public void setTemplateId(final String templateId) {
        this.templateId = templateId;
    }

    public void setSmsMin(final String smsMin) {
        this.smsMin = smsMin;
    }
}
