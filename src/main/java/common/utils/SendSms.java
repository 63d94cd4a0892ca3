/*
 * Sends a code SMS through the Tencent Cloud SMS SDK. Spring builds the single bean, and its
 * constructor copies the config, endpoint and protocol into static fields that the static sendSms
 * reads, so sendSms works only after that bean exists. Each call builds a fresh client and request
 * for one phone number and returns the per-number send statuses.
 */
package common.utils;

import com.template.config.smsConfig;
import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.exception.TencentCloudSDKException;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.common.profile.HttpProfile;
import com.tencentcloudapi.sms.v20210111.SmsClient;
import com.tencentcloudapi.sms.v20210111.models.SendSmsRequest;
import com.tencentcloudapi.sms.v20210111.models.SendStatus;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 腾讯云短信发送
 */
@Component
public class SendSms {

    /**
     * These fields are static so the static sendSms can reach them; they stay null until Spring
     * runs the constructor.
     */
    private static smsConfig config;
    private static String endpoint;
    private static String protocol;

    public SendSms(smsConfig config, @Value("${tencentcloud.endpoint}") String endpoint,
                   @Value("${tencentcloud.protocol}") String protocol) {
        SendSms.config = config;
        SendSms.endpoint = endpoint;
        SendSms.protocol = protocol;
    }

    //发送验证码短信，模板参数：验证码、有效分钟数
    public static SendStatus[] sendSms(String phone, String code) {
        HttpProfile httpProfile = new HttpProfile();
        httpProfile.setEndpoint(endpoint);
        httpProfile.setProtocol(protocol);
        ClientProfile clientProfile = new ClientProfile();
        clientProfile.setHttpProfile(httpProfile);
        Credential credential = new Credential(config.getSecretID(), config.getSecretKey());
        // The region is fixed in code; only endpoint and protocol come from configuration, which
        // is how the tests send these calls to a local server.
        SmsClient client = new SmsClient(credential, "ap-guangzhou", clientProfile);

        SendSmsRequest req = new SendSmsRequest();
        req.setPhoneNumberSet(new String[]{phone});
        req.setSmsSdkAppId(config.getSdkAppid());
        req.setSignName(config.getSignName());
        req.setTemplateId(config.getTemplateId());
        // The code goes first, which is the value ApiTest.lastCode takes before the first comma.
        req.setTemplateParamSet(new String[]{code, config.getSmsMin()});
        try {
            return client.SendSms(req).getSendStatusSet();
        } catch (TencentCloudSDKException e) {
            // SDK failures are rethrown as an unchecked IllegalStateException that keeps the SDK
            // message and cause.
            throw new IllegalStateException("短信发送失败: " + e.getMessage(), e);
        }
    }
}
