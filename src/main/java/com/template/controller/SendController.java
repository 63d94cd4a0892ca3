/*
 * Under /send/sms, makes a verification code with ValidateCode and sends it by SMS through
 * SendSms. It returns the SendStatus array from the Tencent Cloud SMS models. The code is not
 * stored here.
 */
package com.template.controller;

import com.template.api.SendControllerAPI;
import com.tencentcloudapi.sms.v20210111.models.SendStatus;

import common.utils.SendSms;
import common.utils.ValidateCode;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/send/sms")
@Api(tags = "SendController", value = "短信发送接口")
public class SendController implements SendControllerAPI {

    @Override
    public SendStatus[] sendCodeAgain(@RequestBody String phone){
        //生成验证码
        String code = String.valueOf(ValidateCode.generateValidateCode(6));
        // 设置手机号码格式
        phone = "+86" + phone;
        // 发送短信并返回发送状态
        return SendSms.sendSms(phone, code);
    }
}
