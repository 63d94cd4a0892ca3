package com.template.api;

import com.tencentcloudapi.sms.v20210111.models.SendStatus;

import org.springframework.web.bind.annotation.PostMapping;

/**
 * SendControllerAPI
 *
 */
public interface SendControllerAPI {

    /***
     * 发送短信接口
     * @param phone
     */
    @PostMapping
    SendStatus[] sendCodeAgain(String phone);

}
